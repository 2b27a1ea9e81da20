package com.bravono.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

/**
 * Confirm/cancel question; showDialog() shows it at the bottom of the screen.
 */
public class SimpleBottomDialog extends AlertDialog {

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    private OnActionListener listener;

    public SimpleBottomDialog(Context context) {
        this(context, "确定");
    }

    /**
     * The confirm button says confirmText, the cancel button "取消".
     */
    protected SimpleBottomDialog(Context context, String confirmText) {
        super(context);
        setButton(BUTTON_POSITIVE, confirmText, new OnClickListener() {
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

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        getWindow().setGravity(Gravity.BOTTOM);
        show();
    }
}
