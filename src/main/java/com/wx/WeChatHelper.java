/*
 * Eagerly created singleton whose only action shows a toast on every call and posts nothing, so no
 * WeChatEvent ever follows it.
 */
package com.wx;

import com.common.util.ToastUtils;

/**
 * WeChat sign-in. The app ships without the WeChat SDK, so a login always ends as cancelled (a
 * toast, no {@link WeChatEvent}).
 */
public class WeChatHelper {

    private static final WeChatHelper INSTANCE = new WeChatHelper();

    public static WeChatHelper getInstance() {
        return INSTANCE;
    }

    public void callWeChatAppLogin() {
        ToastUtils.showToast("微信登录已取消");
    }
}
