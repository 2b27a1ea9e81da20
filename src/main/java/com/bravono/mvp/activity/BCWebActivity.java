package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.common.util.ClickUtil;
import com.common.util.LogUtils;
import com.bravono.R;
import com.bravono.manager.TradeManager;

public class BCWebActivity extends BaseExtraActivity {

    @BindView(R.id.bc_webView)
    WebView mWebView;

    /**
     * A fast repeated tap is ignored, so only one screen opens.
     */
    public static void start(Context context) {
        if (ClickUtil.isFastClick()){
            return;
        }
        Intent intent = new Intent(context, BCWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bc_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        WebViewClient client = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.debug(TAG,"shouldOverrideUrlLoading url:"+url);
                // Returning true marks the URL as handled, so nothing loads; every other URL falls
                // through to the default behaviour.
                if (url.contains("tbopen://")){
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };

        // Set before the TradeManager call so the view already has this client when loading
        // starts.
        mWebView.setWebViewClient(client);

        TradeManager.getInstance().showMyOrdersInWebView(self,mWebView,client,null);

    }

}
