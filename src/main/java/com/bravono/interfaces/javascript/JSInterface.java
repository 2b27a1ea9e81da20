/*
 * Gives page script running in a WebView access to app features through the @JavascriptInterface
 * methods. The WebView invokes these methods on its own bridge thread, not the UI thread. Any
 * method that touches toasts, dialogs, other activities or login flows therefore posts its work
 * through the activity's runOnUiThread. Getters and logging answer synchronously. Session data
 * comes from the UserInfoStore, DeviceUtils and ServerIdManager singletons. Results reported by
 * pages are passed on through EventBus, so other screens can react without holding a reference to
 * this object.
 */
package com.bravono.interfaces.javascript;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.common.util.ClipboardUtil;
import com.common.util.DeviceUtils;
import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.qqauth.QqLogin;
import com.weibo.WeiboLogin;
import com.wx.WeChatHelper;
import com.bravono.R;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.ServerIdManager;
import com.bravono.manager.UserInfoStore;
import com.bravono.dialog.QQDialog;
import com.bravono.entity.LoginBean;
import com.bravono.event.LoginResultEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.mvp.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：添加Keep注解，混淆时不会对原始代码进行删减，删减后的会打印异常<br/>
 */
@Keep
// 给WebView提供接口
public class JSInterface {
    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * The host activity. It runs UI work, shows dialogs, starts other screens, and is finished by
     * closeUI and resultAction.
     */
    private FragmentActivity mActivity;

    public JSInterface(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 弹出toast提示
     */
    @JavascriptInterface
    @Keep
    public void showMessage(final String message) {
        LogUtils.debug(TAG, "弹toast提示: message==" + message);
        // Toasts must be shown on the UI thread, while this method is entered on the WebView's
        // bridge thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 调起QQ应用
     */
    @JavascriptInterface
    @Keep
    public void openQQ() {
        LogUtils.debug(TAG, "调起QQ应用");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QqLogin.getInstance().login(mActivity);
            }
        });
    }

    /**
     * Script selects between the two openQQ overloads by argument count. This one shows a QQDialog
     * for the given number instead of starting the QQ login.
     */
    @JavascriptInterface
    @Keep
    public void openQQ(final String qq) {
        LogUtils.debug(TAG, "调起QQ应用: qq==" + qq);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QQDialog qqDialog = new QQDialog();
                qqDialog.setQQ(qq);
                qqDialog.show(mActivity);
            }
        });

    }

    /**
     * 调起微博app
     */
    @JavascriptInterface
    @Keep
    public void openWeibo() {
        LogUtils.debug(TAG, "调起微博app");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WeiboLogin.getInstance().login(mActivity);
            }
        });

    }

    /**
     * 调起微信app
     */
    @JavascriptInterface
    @Keep
    public void openWeChat() {
        LogUtils.debug(TAG, "调起微信app");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WeChatHelper.getInstance().callWeChatAppLogin();
            }
        });
    }

    /**
     * 调起淘宝app
     */
    @JavascriptInterface
    @Keep
    public void openTaoBao() {
        LogUtils.debug(TAG, "调起淘宝app");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 调起手机拨打电话
     *
     * @param phone
     */
    @JavascriptInterface
    @Keep
    public void makeCall(final String phone) {
        LogUtils.debug(TAG, "调起手机拨打电话: phone==" + phone);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * 调起app进行分享
     *
     * @param title   标题
     * @param content 内容
     * @param imgUrl  图片的网络路径
     * @param url
     */
    @JavascriptInterface
    @Keep
    public void share(final String title, String content, String imgUrl, String url) {
        LogUtils.debug(TAG, "分享：" + title + " " + content + " " + imgUrl + "  " + url);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * 打开新的网页界面
     *
     * @param title
     * @param url
     */
    @JavascriptInterface
    @Keep
    public void newWebView(final String title, final String url) {
        LogUtils.debug(TAG, "调起app进行分享：" + title + " " + url);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call starts a new WebActivity with the title and URL the page passed in.
                WebActivity.start(mActivity, title, url);
            }
        });
    }

    /**
     * @param type 界面类型
     */
    @JavascriptInterface
    @Keep
    public void gotoOtherUI(final String type) {
        LogUtils.debug(TAG, "跳转到其它界面：type==" + type);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only these two type strings are recognised. Any other value does nothing beyond
                // the log line above.
                if ("forgetpassword".equals(type)) {
                    WebActivity.start(mActivity, "忘记密码",
                            ApiUrls.getInstance().getForgetUrl());
                } else if ("resetpassword".equals(type)) {
                    WebActivity.start(mActivity, "重置密码",
                            ApiUrls.getInstance().getForgetPasswordUrl());
                }
            }
        });
    }

    /**
     * 弹出界面类型和参数的提示
     *
     * @param type 界面类型
     */
    @JavascriptInterface
    @Keep
    public void gotoOtherUI(final String type, final String value) {
        LogUtils.debug(TAG, "跳转到其它界面：type==" + type);
        // This two-argument overload is chosen when script passes a value, and it only echoes the
        // type and value in a toast.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(type + " " + value);
            }
        });

    }

    /**
     * 处理网页返回的结果
     *
     * @param type 结果类型
     */
    @JavascriptInterface
    @Keep
    public void resultAction(final String type, final String result) {
        LogUtils.debug(TAG, "处理结果调用：type==" + type + " 返回的信息：" + result);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw result string is posted unparsed in a LoginResultEvent for any
                // subscriber to interpret.
                if ("login".equals(type)) {
                    EventBus.getDefault().post(new LoginResultEvent(result));

                } else if ("resetpassword".equals(type)) {

                    // A null bean is treated as an empty server reply. A successful bean has its
                    // login data stored, and then a LoginSuccessEvent is posted.
                    LoginBean loginBean = JsonUtil.fromJson(LoginBean.class, result);
                    if (loginBean == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                    } else if (loginBean.isSuccess()) {
                        // Saved before the event is posted, so subscribers already find the new
                        // session in UserInfoStore.
                        UserInfoStore.getInstance().saveLoginInfo(loginBean.getData());
                        ToastUtils.showToast("登录成功");
                        EventBus.getDefault().post(new LoginSuccessEvent());
                    } else {
                        ToastUtils.showToast(loginBean.getMsg());
                    }
                    // Runs in all three branches, so the activity closes after success, after
                    // failure and after an unreadable reply.
                    mActivity.finish();
                } else {
                    // Any other result type is only echoed back in a toast.
                    ToastUtils.showToast(type + "  处理结果" + result);
                }
            }
        });
    }

    /**
     * 调起app的其它功能
     *
     * @param str
     */
    @JavascriptInterface
    @Keep
    public void other(final String... str) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 判断是否登录
     */
    @JavascriptInterface
    @Keep
    public boolean isLogUtilin() {
        // Getters like this run synchronously on the bridge thread and return their value straight
        // to the calling script, with no UI-thread hop.
        LogUtils.debug(TAG, "判断是否登录: ");
        return UserInfoStore.getInstance().isLoggedIn();
    }

    /**
     * 获取UID
     *
     * @return
     */
    @JavascriptInterface
    @Keep
    public String getUid() {
        LogUtils.debug(TAG, "获取UID");
        return UserInfoStore.getInstance().getUid();
    }

    /**
     * 获取token
     *
     * @return
     */
    @JavascriptInterface
    @Keep
    public String getToken() {
        LogUtils.debug(TAG, "获取token");
        return UserInfoStore.getInstance().getToken();
    }

    /**
     * 获取app版本号
     *
     * @return
     */
    @JavascriptInterface
    @Keep
    public int getAppVersionCode() {
        LogUtils.debug(TAG, "获取app版本号");
        // Returned as an int, so script receives it as a number.
        return DeviceUtils.getVersionCode();
    }

    @JavascriptInterface
    @Keep
    public String getDeviceId() {
        LogUtils.debug(TAG, "获取设备号");
        return DeviceUtils.getImei();
    }

    @JavascriptInterface
    @Keep
    public String getServerId() {
        LogUtils.debug(TAG, "获取服务设备号");
        return ServerIdManager.getInstance().getServerId();
    }


    @JavascriptInterface
    @Keep
    public String getAppType() {
        // A constant that lets shared page code branch on the platform.
        return "android";
    }


    @JavascriptInterface
    @Keep
    public void closeUI() {
        LogUtils.debug(TAG, "关闭当前界面");
        // Finishes mActivity directly from the calling thread, without posting to the UI thread.
        mActivity.finish();
    }

    /**
     * 复制到粘贴板上
     *
     * @param text 复制的内容
     */
    @JavascriptInterface
    @Keep
    public void copyToClipboard(String text) {
        LogUtils.debug(TAG, "复制到粘贴板:" + text);
        // Runs on the bridge thread and passes the activity to ClipboardUtil.setText2 as its
        // Context.
        ClipboardUtil.setText2(mActivity, text);
    }

    /**
     * 服务端打印的日志
     *
     * @param str
     */
    @JavascriptInterface
    @Keep
    public void printAppLog(String str) {
        // Only logs the string, so page script can surface messages in the app's debug log.
        LogUtils.debug(TAG, "服务端打印的日志:" + str);
    }

}
