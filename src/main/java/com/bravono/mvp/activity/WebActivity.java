/*
 * Shows a web page in a WebView screen. start() packs a title, a URL and a back-key mode into the
 * Intent, and init() reads them back, configures the view and calls onRetry(), which asks
 * UserService to resolve the URL before loading the result. The shared webViewClient then drives
 * the loading states: it sends links that UrlRouter accepts elsewhere, reveals the close button
 * once in-page navigation happens, and runs a page script after each page finishes. Back handling
 * either closes the screen at once or walks back through the WebView history, depending on
 * mIsBackFinish.
 */
package com.bravono.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.manager.UrlRouter;
import com.bravono.manager.UserService;
import com.bravono.g.callback.DataCallback;
import com.bravono.widget.MyWebView;

/**
 * web界面
 */

public class WebActivity extends BaseExtraActivity {
    /**
     * These extra keys are shared by start() and init(); renaming one side without the other
     * leaves the extras unread.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";
    private static final String KEY_BACK_FINISH = "key_back_finish";

    @BindView(R.id.web_toolbar_close_btn)
    ImageButton mCloseBtn;
    @BindView(R.id.web_view)
    MyWebView mWebView;

    private String mUrl;
    private String mTitle;
    /**
     * When true, the back key closes the screen even if the WebView has history. It also stays
     * false when the extra is missing, because Bundle.getBoolean defaults to false.
     */
    private boolean mIsBackFinish = false;


    /**
     * When ClickUtil.isFastClick() returns true, the call returns without starting anything.
     */
    public static void start(Context context, String title, String url, boolean isBackFinish) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_BACK_FINISH, isBackFinish);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String url) {
        start(context, title, url, false);
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_web_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Bundle savedInstanceState) {
        // With no extras, finish() is called but init continues. mTitle is then null, and mTitle +
        // "" shows the text "null" as the title.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mUrl = extras.getString(KEY_URL);
            mTitle = extras.getString(KEY_TITLE);
            mIsBackFinish = extras.getBoolean(KEY_BACK_FINISH);
            LogUtils.info(TAG, "title:" + mTitle + "   Url:" + mUrl);
        } else {
            Log.e(TAG, "请检查参数");
            finish();
        }

        setBarTitle(mTitle + "");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setActivity(this);
        // webViewClient is an instance field, so its initializer has already run and it is
        // non-null here.
        mWebView.setWebViewClient(webViewClient);

        onRetry();
    }

    @Override
    public void onRetry() {
        // When offline, no request is made; the no-network view and a toast are shown instead.
        if (NetworkUtils.isConnected()) {
            showLoading();
            LogUtils.info(TAG, "getH5 url:" + mUrl);
            UserService.getInstance().fetchH5Url(mUrl, new DataCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    LogUtils.info(TAG, "checkH5 loadSuccess url:" + url);
                    // Loads the URL delivered by fetchH5Url, which may differ from mUrl; mUrl
                    // itself is never loaded directly here.
                    mWebView.loadUrl(url);
                }

                @Override
                public void onError2(Throwable t) {
                    showNoWifi();
                    ToastUtils.showToast(R.string.network_not_work);
                }
            });
        } else {
            showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWebView.onActivityResult(requestCode, resultCode, data);
    }

    private void operateJs(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                LogUtils.info(TAG, "operateJs url:" + url);
                // The script removes the element with id content only when the page URL contains
                // the host string checked here; other pages are left as they are.
                if (url.contains("item.m.jd.com")) {//京东商品详情页,移除id为content的元素
                    mWebView.loadUrl("javascript:var home_notice = document.getElementById('content');" +
                        "if(home_notice != null)home_notice.parentNode.removeChild(home_notice);");
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }

    @Override
    public void onCustomBackPressed() {
        LogUtils.info(TAG, "onCustomBackPressed mIsBackFinish:" + mIsBackFinish);

        // Trace with mIsBackFinish false and one page of history: the first back goes back and
        // shows the close button, and the next back finds no history and calls onBackPressed.
        if (mIsBackFinish) {
            finish();
        } else {
            if (mWebView.canGoBack()) {
                mCloseBtn.setVisibility(View.VISIBLE);
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed here, so back handling only happens through
        // onCustomBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onCustomBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.web_toolbar_close_btn)
    public void onCloseClicked() {
        // Close always calls onBackPressed, skipping the WebView history that the back key would
        // walk through.
        onBackPressed();
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.info(TAG, "url:" + url);
            // URLs that UrlRouter handles are not loaded in the WebView; returning true tells the
            // WebView the load was already handled.
            if (UrlRouter.getInstance().handleUrl(self, url)) {
                return true;
            } else {
                // Other URLs are loaded in this same WebView, and the close button becomes
                // visible.
                view.loadUrl(url);
                mCloseBtn.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError: " + errorCode + " " + description + " " + failingUrl);
            showError(description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels that load.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showContent();
            // operateJs runs after every finished page, so the removal script is applied again on
            // each matching navigation.
            operateJs(url);
            if (isFinishing()) {
                Log.i(TAG, "当前界面已经销毁，忽略...");
            }
        }
    };
}
