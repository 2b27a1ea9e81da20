/*
 * A SimpleBottomDialog with the confirm label "删除" whose confirm and cancel callbacks are
 * forwarded to a StartStopListener.
 */
package com.bravono.dialog;

import android.content.Context;

import com.bravono.interfaces.StartStopListener;

/**
 * Confirms deleting a comment or reply: onStart on "删除", onStop on "取消". setListener shows the
 * dialog, so set the message first.
 */
public class DeleteReplyCommentDialog extends SimpleBottomDialog {

    public DeleteReplyCommentDialog(Context context) {
        super(context, "删除");
    }

    public void setListener(final StartStopListener listener) {
        setOnActionListener(new OnActionListener() {
            @Override
            public void onConfirm() {
                listener.onStart();
            }

            @Override
            public void onCancel() {
                listener.onStop();
            }
        });
        // show comes last, so the listener is in place before the user can tap anything.
        show();
    }
}
