/*
 * Shows a server response's message and, for status codes -6 through -1, logs the user out;
 * handleErrorWithLogin also opens the login screen.
 */
package com.bravono.utils;

import android.content.Context;

import com.common.util.ToastUtils;
import com.bravono.entity.BaseEntity;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.LoginActivity;

public class ResultUtil {

    public static void showMessageAndHandle(BaseEntity base) {
        ToastUtils.showToast(base.getMsg());
        // handleErrorStatus shows nothing itself, so the message appears once.
        handleErrorStatus(base);
    }

    public static void handleErrorWithLogin(Context activity, BaseEntity base) {
        ToastUtils.showToast(base.getMsg());
        int code = base.getStatus();
        // 状态码 -6 到 -1：退出登录
        switch (code) {
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
                UserInfoStore.getInstance().logout();
                // Any other status, such as 0 or -7, only shows the message.
                LoginActivity.start(activity);
        }
    }

    public static void handleErrorStatus(BaseEntity base) {
        int code = base.getStatus();
        // 状态码 -6 到 -1：退出登录
        switch (code) {
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
                // Unlike handleErrorWithLogin, no screen is opened here.
                UserInfoStore.getInstance().logout();
        }
    }

}
