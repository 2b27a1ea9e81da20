/*
 * Eagerly created singleton whose login result depends only on the two static account fields:
 * login posts an event when both are set and shows a toast otherwise. The fields are static, so a
 * value set in one test stays for later logins and tests until setTestAccount clears it.
 */
package com.weibo;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Weibo sign-in. The app ships without the Weibo SDK, so a login ends as cancelled (a toast, no
 * {@link WeiboLoginEvent}) unless a test has supplied an account through setTestAccount; then the
 * login posts that account's event on EventBus.
 */
public class WeiboLogin {

    private static final WeiboLogin INSTANCE = new WeiboLogin();

    private static String sUid;
    private static String sToken;

    public static WeiboLogin getInstance() {
        return INSTANCE;
    }

    /**
     * For tests only: the account later logins sign in with; null clears it.
     */
    public static void setTestAccount(String uid, String token) {
        sUid = uid;
        sToken = token;
    }

    public void login(FragmentActivity activity) {
        // Both values must be non-null. Setting only one of them still ends in the toast.
        if (sUid != null && sToken != null) {
            EventBus.getDefault().post(new WeiboLoginEvent(sUid, sToken));
        } else {
            ToastUtils.showToast("微博登录已取消");
        }
    }

    /**
     * No Weibo screen is ever started, so no activity result belongs to this login.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
