package com.wx;

import com.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat sign-in. The app ships without the WeChat SDK, so a login ends as cancelled (a toast, no
 * {@link WeChatEvent}) unless a test has supplied an authorization code through setTestCode; then
 * the login posts it on EventBus.
 */
public class WeChatHelper {

    private static final WeChatHelper INSTANCE = new WeChatHelper();

    private static String sCode;

    public static WeChatHelper getInstance() {
        return INSTANCE;
    }

    /**
     * For tests only: the code later logins return; null clears it.
     */
    public static void setTestCode(String code) {
        sCode = code;
    }

    public void callWeChatAppLogin() {
        if (sCode != null) {
            EventBus.getDefault().post(new WeChatEvent(sCode));
        } else {
            ToastUtils.showToast("微信登录已取消");
        }
    }
}
