package com.bravono.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bravono.interfaces.StartStopListener;

/**
 * Confirms deleting a comment or reply: onStart on "删除", onStop on "取消". setListener shows the
 * dialog, so set the message first.
 */
public class DeleteReplyCommentDialog extends AlertDialog {
    private StartStopListener listener;

    public DeleteReplyCommentDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, "删除", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onStart();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onStop();
            }
        });
    }

    public void setListener(StartStopListener listener) {
        this.listener = listener;
        show();
    }
}
