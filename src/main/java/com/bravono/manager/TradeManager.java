/*
 * Opens shopping pages such as item details, the cart, the order list and arbitrary URLs through
 * the Alibc trade SDK, and logs the user in first when needed. init must run with the Application
 * to start the SDK asynchronously. The show methods all end in showTrade, and every one except
 * showDetailPage first checks connectivity. showTrade builds display and affiliate parameters and
 * wraps the caller's ListCallback in an SDK trade callback, then opens the page either at once or
 * after a successful login. A payment result goes to the caller's callback if one was given;
 * otherwise the orders go to ReqHelper.markManyRead and a dialog offers the order list.
 */
package com.bravono.manager;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.common.dialog.SimpleDialog;
import com.common.util.ClickUtil;
import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.interfaces.callback.ItemCallback;
import com.bravono.interfaces.callback.ListCallback;

import java.util.HashMap;

public class TradeManager {
    /**
     * volatile, together with the double-checked lock in getInstance, means at most one instance
     * is built even when several threads call getInstance.
     */
    private static volatile TradeManager instance = null;
    private final String tag = getClass().getSimpleName();

    private TradeManager() {

    }

    public static TradeManager getInstance() {
        if (instance == null) {
            synchronized (TradeManager.class) {
                if (instance == null) {
                    instance = new TradeManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // Initialization runs asynchronously and failures are only logged, so a page opened before
        // onSuccess may run against an SDK that is not ready.
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                // Affiliate sync is switched off only after initialization has succeeded.
                AlibcTradeSDK.setSyncForTaoke(false);
                LogUtils.debug(tag, "onSuccess");
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtils.debug(tag, "onFailure:" + i + "," + s);
            }
        });
    }

    /**
     * Wraps the URL in an SDK detail page; showDetailPage uses it without the connectivity check
     * the other show methods make.
     */
    public AlibcBasePage createDetailPage(String url) {
        return new AlibcDetailPage(url);
    }

    public void showDetailPage(final Activity activity, String url, final ListCallback tradeCallback) {
        this.showTrade(activity, null, null, null, createDetailPage(url), tradeCallback);
    }

    public void showTrade(
            final Activity activity,
            final WebView webView,
            final WebViewClient webViewClient,
            final WebChromeClient webChromeClient,
            AlibcBasePage alibcBasePage,
            final ListCallback tradeCallback) {
        // When ClickUtil reports a fast click, the call returns with nothing opened and the
        // callback is never invoked.
        if (ClickUtil.isFastClick()) return;
        AlibcShowParams showParams = this.buildShowParams();
        // Affiliate parameters are built fresh on each call and attached to every trade opened
        // here.
        final AlibcTaokeParams taokeParams = new AlibcTaokeParams();
        taokeParams.adzoneid = "YOUR_ADZONE_ID";
        taokeParams.pid = "YOUR_TAOKE_PID";
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        final AlibcTradeCallback callback = new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {
                LogUtils.debug(tag, "onTradeSuccess===================" + JsonUtil.toJson(result));
                // Only payment results are acted on; any other successful result type is just
                // logged.
                if ("TYPEPAY".equals(result.resultType.name())) {
                    if (tradeCallback != null) {
                        LogUtils.debug(tag, "onTradeSuccess===================tradeCallback != null");
                        // When a caller callback exists, the paid orders go only to it and the
                        // default handling below is skipped.
                        tradeCallback.onPaySuccess(result.payResult.paySuccessOrders);
                    } else {
                        LogUtils.debug(tag, "onTradeSuccess===================tradeCallback == null");
                        // The default path marks the paid orders through ReqHelper, then asks the
                        // user whether to view the purchased items or keep browsing.
                        ReqHelper.markManyRead(result.payResult.paySuccessOrders);
                        SimpleDialog dialog = new SimpleDialog();
                        dialog.setMessage(activity.getResources().getString(R.string.dialog_paysuccess_msg));
                        dialog.setBtnTextSize(14.0f);
                        dialog.setRightBtn("查看已购买宝贝", new SimpleDialog.BtnListener() {
                            @Override
                            public void onClick() {
                                // Goes back through the singleton, so this path also runs the
                                // connectivity and fast-click checks.
                                getInstance().showMyOrders(activity);
                            }
                        });
                        dialog.setLeftBtn("继续逛", new SimpleDialog.BtnListener() {
                            @Override
                            public void onClick() {

                            }
                        });

                        // The cast means the activity must be a FragmentActivity whenever no
                        // callback was given, as happens for showMyCarts, showMyOrders, showPage
                        // and showMyOrdersInWebView; any other Activity throws ClassCastException
                        // here.
                        dialog.show((FragmentActivity) activity);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reach the caller only when a callback was given; otherwise they are
                // dropped.
                if (tradeCallback != null) {
                    tradeCallback.onFailure(code, msg);
                }
            }
        };

        // Both branches call AlibcTrade.show with the same arguments; the only difference is
        // whether a login round comes first.
        boolean login = this.isLoggedIn();
        LogUtils.debug(tag, "login:" + login);
        if (login) {
            AlibcTrade.show(
                    activity,
                    webView, webViewClient, webChromeClient,
                    alibcBasePage,
                    showParams,
                    taokeParams,
                    new HashMap<String, String>(),
                    callback);
        } else {
            // If login fails, nothing opens and the caller's trade callback is not told, because
            // this onFailure does nothing.
            this.login(new ItemCallback() {
                @Override
                public void onFailure(int code, String msg) {

                }

                @Override
                public void onSuccess(int code) {
                    AlibcTrade.show(
                            activity,
                            webView, webViewClient, webChromeClient,
                            alibcBasePage,
                            showParams,
                            taokeParams,
                            new HashMap<String, String>(),
                            callback);
                }
            });
        }
    }


    /**
     * The open type starts as H5 and switches to Native only when the stored preference equals 1.
     * A missing preference reads as 0 and keeps H5.
     */
    private AlibcShowParams buildShowParams() {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.H5);
        int wakeUpTaobao = PreferenceUtils.getDefaultIntOrZero("category_control_wakup_taobao");
        if (wakeUpTaobao == 1) {
            showParams.setOpenType(OpenType.Native);
        }
        return showParams;
    }

    /**
     * Passes no callback, so a payment made from the cart gets the default dialog.
     */
    public void showMyCarts(final Activity activity) {
        if (NetworkUtils.isConnected()) {
            this.showTrade(
                    activity,
                    null,
                    null,
                    null,
                    new AlibcMyCartsPage(),
                    null
            );
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    /**
     * Uses the SDK orders page with arguments 0 and false and no callback; showMyOrdersInWebView
     * passes 2 instead.
     */
    public void showMyOrders(final Activity activity) {
        if (NetworkUtils.isConnected()) {
            this.showTrade(
                    activity,
                    null,
                    null,
                    null,
                    new AlibcMyOrdersPage(0, false),
                    null
            );
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }


    /**
     * Same as showPageWithCallback with a null callback, so a payment on this page triggers the
     * default mark-read and dialog handling.
     */
    public void showPage(final Activity activity, String url) {
        this.showPageWithCallback(activity, url, null);
    }

    public void showPageWithCallback(final Activity activity, String url, final ListCallback tradeCallback) {
        if (NetworkUtils.isConnected()) {
            this.showTrade(activity,
                    null,
                    null,
                    null,
                    new AlibcPage(url),
                    tradeCallback
            );
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    /**
     * Lets the SDK render the orders page into the caller's own WebView with the given clients,
     * instead of a page the SDK opens itself.
     */
    public void showMyOrdersInWebView(final Activity activity,
                                      final WebView webView,
                                      final WebViewClient webViewClient,
                                      final WebChromeClient webChromeClient) {
        if (NetworkUtils.isConnected()) {
            this.showTrade(
                    activity,
                    webView,
                    webViewClient,
                    webChromeClient,
                    new AlibcMyOrdersPage(2, false),
                    null
            );
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    /**
     * With no session this returns false without asking further. Otherwise it logs the open id and
     * returns the SDK's own login state.
     */
    public boolean isLoggedIn() {
        boolean loggedIn = false;
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.getSession() == null) {
            return loggedIn;
        }
        LogUtils.debug(tag, "open_id:" + AlibcLogin.getInstance().getSession().openId);
        loggedIn = AlibcLogin.getInstance().isLogin();
        return loggedIn;
    }

    /**
     * When offline, the user sees a toast and the callback is never invoked, so a caller waiting
     * on it gets no answer.
     */
    public void login(final ItemCallback callback) {
        if (NetworkUtils.isConnected()) {
            AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i) {
                    LogUtils.debug(tag, "login onSuccess====" + i);
                    if (callback != null) callback.onSuccess(i);
                }

                @Override
                public void onFailure(int i, String s) {
                    LogUtils.debug(tag, "login onFailure===i:" + i + ",s:" + s);
                    if (callback != null) callback.onFailure(i, s);
                }
            });
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    /**
     * Offline behaviour matches login: a toast is shown and the callback is not invoked.
     */
    public void logout(final ItemCallback callback) {
        if (NetworkUtils.isConnected()) {
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i) {
                    LogUtils.debug(tag, "logout onSuccess====" + i);
                    if (callback != null) callback.onSuccess(i);
                }

                @Override
                public void onFailure(int i, String s) {
                    LogUtils.debug(tag, "logout onFailure===i:" + i + ",s:" + s);
                    if (callback != null) callback.onFailure(i, s);
                }
            });
        } else {
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

}
