package com.bravono.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Choice between male ("1") and female ("-1"). "确定" reports 1, -1, or 0 when nothing is chosen.
 */
public class SexDialog {

    public interface SexListener {
        void onSexChosen(int sex_state);
    }

    private static final int[] SEX_STATES = {1, -1};

    private int checked = -1;
    private SexListener listener;
    private AlertDialog dialog;

    /** Preselects the stored sex ("1" male, "-1" female, anything else none). */
    public void init(String sex) {
        checked = "1".equals(sex) ? 0 : "-1".equals(sex) ? 1 : -1;
    }

    public void setOnSexListener(SexListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("性别设置")
                .setSingleChoiceItems(new String[]{"男", "女"}, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSexChosen(checked < 0 ? 0 : SEX_STATES[checked]);
                        }
                    }
                })
                .show();
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
