/*
 * Keeps the test account in static fields shared by every caller. login reads them at call time
 * and either posts a QqLoginEvent for subscribers or shows a toast.
 */
package com.qqauth;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * QQ sign-in. The app ships without the QQ SDK, so a login ends as cancelled (a toast, no
 * {@link QqLoginEvent}) unless a test has supplied an account through setTestAccount; then the
 * login posts that account's event on EventBus.
 */
public class QqLogin {

    private static final QqLogin INSTANCE = new QqLogin();

    /**
     * These are static, so an account set by one test stays in force for every later login until
     * it is cleared with null.
     */
    private static String sOpenId;
    private static String sAccessToken;

    public static QqLogin getInstance() {
        return INSTANCE;
    }

    /**
     * For tests only: the account later logins sign in with; null clears it.
     */
    public static void setTestAccount(String openId, String accessToken) {
        sOpenId = openId;
        sAccessToken = accessToken;
    }

    public void login(FragmentActivity activity) {
        // Both values must be set; if either is null, there is no account and nothing is posted.
        if (sOpenId != null && sAccessToken != null) {
            EventBus.getDefault().post(new QqLoginEvent(sOpenId, sAccessToken));
        } else {
            ToastUtils.showToast("QQ登录已取消");
        }
    }

    /**
     * No QQ screen is ever started, so no activity result belongs to this login.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
