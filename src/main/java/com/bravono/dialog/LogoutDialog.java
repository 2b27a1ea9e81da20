/*
 * A SimpleBottomDialog preset with the confirm label "退出" and a fixed logout question.
 */
package com.bravono.dialog;

import android.content.Context;

/**
 * Asks to confirm a logout: "退出" calls the listener's onConfirm, which does the logout.
 */
public class LogoutDialog extends SimpleBottomDialog {

    public LogoutDialog(Context context) {
        super(context, "退出");
        setMessage("确定退出当前账号吗？");
    }
}
