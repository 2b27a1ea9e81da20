/*
 * Hosts a web-page login screen. init reads the request code from the intent, installs the
 * WebViewClient and calls onRetry. onRetry asks UserService to resolve the presenter's login URL
 * into the page URL and loads that page. After the first page finishes, the last stored login is
 * injected into the page through a javascript: URL. Third-party sign-in results come in through
 * onActivityResult or as EventBus events, and each is handed to the matching presenter login call;
 * skipAndFinish or showLastLoginDialog then opens the screen chosen by the request code and closes
 * this one.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.common.dialog.SimpleDialog;
import com.common.util.ClickUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.text.link.span.SpanItem;
import com.text.link.span.SpannableBuilder;
import com.qqauth.QqLogin;
import com.qqauth.QqLoginEvent;
import com.weibo.WeiboLogin;
import com.weibo.WeiboLoginEvent;
import com.wx.WeChatEvent;
import com.bravono.R;
import com.bravono.entity.UserInfo;
import com.bravono.event.LoginResultEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.g.callback.DataCallback;
import com.bravono.manager.UserInfoStore;
import com.bravono.manager.UserService;
import com.bravono.mvp.contract.LoginContract;
import com.bravono.mvp.presenter.LoginPresenter;
import com.bravono.widget.MyWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class LoginActivity extends BaseExtraActivity implements LoginContract.LoginView {

    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.login_web_view)
    MyWebView mWebView;

    /**
     * Intent extra key for the request code that skipAndFinish switches on.
     */
    private static final String KEY_LOGIN_CODE = "key_login_code";

    /**
     * Read once in init. A value of 0, which the one-argument start passes, matches no case in
     * skipAndFinish, so a successful login then only closes this screen.
     */
    private int mLoginCode;

    public static void start(Context context) {
        // Code 0 opens no follow-up screen after login.
        start(context, 0);
    }

    /**
     * @param context
     * @param login_code 登录成功后跳转的请求码
     */
    public static void start(Context context, int login_code) {
        // Nothing is started when ClickUtil.isFastClick() returns true, so a quick repeated tap
        // does not launch the screen again.
        if (!ClickUtil.isFastClick()) {
            Intent mIntent = new Intent(context, LoginActivity.class);
            mIntent.putExtra(KEY_LOGIN_CODE, login_code);
            context.startActivity(mIntent);
        }
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen is finished and mLoginCode stays 0.
        if (bundle != null) {
            mLoginCode = bundle.getInt(KEY_LOGIN_CODE);
        } else {
            LogUtils.error(TAG, "请检查参数");
            finish();
        }
        setBarTitle("");
        mWebView.setShowProgressBar(false);
        // The client is set before onRetry loads the page, so the start, finish and error
        // callbacks below also cover the first load.
        mWebView.setWebViewClient(webViewClient);
        onRetry();
    }

    @Override
    public void onRetry() {
        // With no connection, the no-network state and a toast are shown and nothing is requested.
        if (NetworkUtils.isConnected()) {
            // The loading state stays until onPageFinished calls showContent or an error callback
            // replaces it.
            showLoading();
            LogUtils.info(TAG, "getH5 url:" + mPresenter.getLoginUrl());
            // UserService resolves the presenter's login URL into the real page URL, and only a
            // successful result is loaded; a failure shows the same no-network state as having no
            // connection.
            UserService.getInstance().fetchH5Url(mPresenter.getLoginUrl(), new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    mWebView.loadUrl(data);
                }

                @Override
                public void onError2(Throwable throwable) {
                    showNoWifi();
                    ToastUtils.showToast(R.string.network_not_work);
                }
            });
        } else {
            showNoWifi();

            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    /**
     * Limits the last-login injection to the first finished page load, so later navigations in the
     * same WebView do not repeat it.
     */
    private boolean isFirstTime = true;

    private final WebViewClient webViewClient = new WebViewClient() {

        // This overrides the older overload that takes an int error code, hence the deprecation
        // suppression. Unless the activity is finishing, the description is shown through
        // showError.
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.error(TAG, "onReceivedError: " + errorCode + " " + description + " " + failingUrl);
            if (!isFinishing()) {
                showError(description);
            } else {
                Log.i(TAG, "当前界面已经销毁，忽略...");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.info(TAG, "shouldOverrideUrlLoading url:" + url);
            // The URL is loaded in this same WebView before the default return value is given
            // back.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.info(TAG, "onPageStarted url:" + url);
            // The WebView becomes visible as soon as any page starts loading.
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.info(TAG, "onPageFinished url:" + url);
            // Every finished page clears the loading state, not only the first one.
            showContent();
            // isFirstTime is cleared before the injection, so later page finishes skip it.
            if (!isFinishing() && isFirstTime) {
                isFirstTime = false;
                showLastLoginInfo();
            } else {
                Log.i(TAG, "当前界面已经销毁，忽略...");
            }
        }
    };

    /**
     * 显示上次登录信息
     */
    private void showLastLoginInfo() {
        // 上次登录类型 login_type = 1 // 登录类型（1本站，2淘宝，3QQ，4微博，5微信)
        String loginName;
        // Login type values follow the list in the comment above: 1 is this site and 3 is QQ, for
        // example.
        String mobile;
        String loginType;
        // A non-empty last-login uid is the only sign that an earlier login was stored.
        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getLastLoginUid())) {
            loginName = UserInfoStore.getInstance().getLastLoginNickname();
            mobile = UserInfoStore.getInstance().getLastLoginMobile();
            loginType = UserInfoStore.getInstance().getLastLoginType();
            LogUtils.info(TAG, "登录类型login_type=" + loginType + "(1本站，2淘宝，3QQ，4微博，5微信)" + ",login_name=" + loginName + ",mobile=" + mobile);
            // For type "1" the stored mobile replaces the nickname as the shown name; any other
            // type, such as "3", keeps the nickname.
            loginName = loginType.equals("1") ? mobile : loginName;
            // Sets login_name, login_type and mobile as page variables and calls the page's
            // last_login_tip with them. The two strings pass through escapeJs because they sit
            // inside single quotes, while loginType is written as a bare value.
            mWebView.loadUrl("javascript:var login_name = '" + escapeJs(loginName) + "';var login_type = " + loginType + ";var mobile = '" + escapeJs(mobile) + "';last_login_tip(login_type,login_name,mobile);");
        } else {
            LogUtils.info(TAG, "showLastLoginInfo: 没有上次登录记录");
        }
    }

    /**
     * 转义后放入 JS 单引号字符串
     */
    private static String escapeJs(String value) {
        // A null value is returned unchanged; the caller's string concatenation then writes the
        // text null into the script.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * WebView 及第三方登录结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the WebView and to both the QQ and Weibo login helpers, whatever
        // the request code.
        mWebView.onActivityResult(requestCode, resultCode, data);
        //登入
        QqLogin.getInstance().onActivityResult(requestCode, resultCode, data);
        WeiboLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * MAIN thread mode delivers this, like the other login events below, on the main thread
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QqLoginEvent QqLoginEvent) {
        // The QQ openId and access token are passed in this order to loginByQQ.
        mPresenter.loginByQQ(QqLoginEvent.getOpenId(), QqLoginEvent.getAccessToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiboLoginEvent weiboLoginEvent) {
        // The Weibo uid and token reach the presenter in that order.
        mPresenter.loginByWeibo(weiboLoginEvent.getUid(), weiboLoginEvent.getToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent loginResultEvent) {
        // The login result arrives as raw JSON and is passed to the presenter unparsed.
        mPresenter.loginByPhone(loginResultEvent.getJson());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatEvent weChatEvent) {
        // Only the code from the WeChat event reaches the presenter.
        mPresenter.loginByWeChat(weChatEvent.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        // Any posted LoginSuccessEvent closes this screen, including the one that skipAndFinish
        // posts itself.
        finish();
    }

    @Override
    public void skipAndFinish(UserInfo data) {
        LogUtils.info(TAG, "登录请求码:" + mLoginCode);

        // Codes 1001 to 1015 each open one destination screen; any other value, such as the
        // default 0, opens nothing here.
        switch (mLoginCode) {
            case 1001:
                MyInfoActivity.start(self);
                break;
            case 1002:
                FavoriteActivity.start(self);
                break;
            case 1003:
                MsgActivity.start(self);
                break;
            case 1004:
                BindMobileActivity.start(self);
                break;
            case 1005:
                SecurityActivity.start(self);
                break;
            case 1006:
                FixPasswordActivity.start(self);
                break;
            case 1007:
                SetPasswordActivity.start(self);
                break;
            case 1008:
                MinorRemindActivity.start(self);
                break;
            case 1009:
                MsgAttentionActivity.start(self);
                break;
            case 1010:
                MyBuyActivity.start(self);
                break;
            case 1011:
                StarLightActivity.start(self);
                break;
            case 1012:
                MsgCommentActivity.start(self);
                break;
            case 1013:
                CompleteInfoActivity.start(self);
                break;
            case 1014:
                // The attention and fans screens receive the uid of the user who has just logged
                // in, read from UserInfoStore.
                AttentionActivity.start(self, UserInfoStore.getInstance().getUid());
                break;
            case 1015:
                FansActivity.start(self, UserInfoStore.getInstance().getUid());
                break;
        }

        ToastUtils.showToast("登录成功");

        // Posted after the destination screen is started; this activity's own subscriber finishes
        // it as well.
        EventBus.getDefault().post(new LoginSuccessEvent());
        //第一次登录时跳转完善资料
        if (data != null && data.getIs_first_login() == 1) {
            // Opened when is_first_login is 1, with code 1001, regardless of mLoginCode and in
            // addition to any screen started above.
            CompleteInfoActivity.start(this, 1001);
        }
        finish();
    }

    /**
     * 显示上次登录提示框
     */
    @Override
    public void showLastLoginDialog(final UserInfo data) {
        // Both display names are wrapped in parentheses before they are placed in the message.
        String current_nick = "(" + UserInfoStore.getInstance().getCurrentLoginDisplay() + ")";
        String last_nick = "(" + UserInfoStore.getInstance().getLastLoginDisplay() + ")";
        String text1 = "我们检测到你这次登录一元二次账号" + current_nick
                + "和上次登录账号" + last_nick + "不一致, 如果动态数据丢失，很有可能是登错账号了。请在设置那边退出账号后，再重新登录使用，也可以联系客服QQ：800000000帮忙处理。";

        // These spans color the two names #ff4a52 and turn off underline.
        SpanItem currentSpan = new SpanItem(current_nick).color(Color.parseColor("#ff4a52")).underline(false);
        SpanItem lastSpan = new SpanItem(last_nick).color(Color.parseColor("#ff4a52")).underline(false);

        CharSequence message = SpannableBuilder.of(this, text1).append(currentSpan).append(lastSpan).build();

        SimpleDialog dialog = new SimpleDialog();
        dialog.setLinkClickEnable(false);
        dialog.setMessage(message);
        dialog.setGravity(Gravity.LEFT);
        // Back presses and outside touches do not dismiss the dialog, so the confirm button is the
        // only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightBtn("确定", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {
                // Confirming continues the normal post-login navigation with the same UserInfo.
                skipAndFinish(data);
            }
        });
        dialog.show(this);
    }
}
