/*
 * Each show builds a new AlertDialog around the current number. The copy button puts the number on
 * the clipboard as plain text labelled "QQ" and shows a toast, and either button closes the
 * dialog.
 */
package com.bravono.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.common.util.ToastUtils;

/**
 * Shows the customer service QQ number and copies it to the clipboard on request.
 */
public class QQDialog {
    /**
     * This value is shown unless setQQ is called; setQQ has to come before show, because the
     * message is built when show runs.
     */
    private String qq = "800000000";

    public void setQQ(String qq) {
        this.qq = qq;
    }

    public void show(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("联系客服")
                .setMessage("客服QQ：" + qq)
                .setNegativeButton("取消", null)
                .setPositiveButton("复制QQ号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the context passed to show to reach the clipboard service.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("QQ", qq));
                        ToastUtils.showToast("QQ号已复制");
                    }
                })
                .show();
    }
}
