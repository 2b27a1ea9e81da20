package com.bravono.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

/**
 * Confirm/cancel question shown at the bottom of the screen.
 */
public class SimpleBottomDialog extends AlertDialog {

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    private OnActionListener listener;

    public SimpleBottomDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm();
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

    public void setContentText(String text) {
        setMessage(text);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        getWindow().setGravity(Gravity.BOTTOM);
        show();
    }
}
