package com.bravono.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks to confirm a logout; the listener does the logout.
 */
public class LogoutDialog extends AlertDialog {

    public interface OnLogoutListener {
        void onLogout();

        void onCancel();
    }

    private OnLogoutListener listener;

    public LogoutDialog(Context context) {
        super(context);
        setMessage("确定退出当前账号吗？");
        setButton(BUTTON_POSITIVE, "退出", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onLogout();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        this.listener = listener;
    }
}
