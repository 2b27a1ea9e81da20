/*
 * Wires a MsgCommentActivity's views and click handlers to its layout and tears them down again
 * under ButterKnife's Unbinder contract. The constructor looks up each required view under a root
 * view, which by default is the window's decor view. It stores five of those views in the
 * activity's fields and attaches debounced listeners that forward taps on the emoji image to
 * smileClick and taps on the send text to smileClick's sibling sendClick. The two clickable views
 * are also kept here so unbind can detach their listeners later. unbind may run only once; a
 * second call throws.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class MsgCommentActivity_ViewBinding implements Unbinder {
    private MsgCommentActivity target;

    /**
     * These are the clickable views, held so unbind can remove their listeners. The send view has
     * no activity field, so this is its only reference.
     */
    private View emojiImgView;
    private View sendTxtView;

    @UiThread
    public MsgCommentActivity_ViewBinding(MsgCommentActivity target) {
        // The window's decor view is the search root, so every id only has to exist somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgCommentActivity_ViewBinding(final MsgCommentActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView calls throw if the id is missing, and the description string names
        // the field or method in that error.
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.msg_comment_show_view, "field 'mShowView'", ShowView.class);
        target.mReplyCommentLayout = Utils.findRequiredView(source, R.id.msg_comment_reply_comment_layout, "field 'mReplyCommentLayout'");
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
        // One lookup serves both the mEmojiImg field and the smileClick listener. castView then
        // checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.msg_comment_emoji_img, "field 'mEmojiImg' and method 'smileClick'");
        target.mEmojiImg = Utils.castView(view, R.id.msg_comment_emoji_img, "field 'mEmojiImg'", ImageView.class);
        emojiImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.smileClick();
            }
        });
        target.mEmojiView = Utils.findRequiredView(source, R.id.msg_comment_emoji_view, "field 'mEmojiView'");
        // The send view is bound only for its click handler, not to a field.
        view = Utils.findRequiredView(source, R.id.msg_comment_send_txt, "method 'sendClick'");
        sendTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.sendClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before being cleared, so a second unbind finds null and
        // throws instead of clearing the fields twice.
        MsgCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mShowView = null;
        target.mReplyCommentLayout = null;
        target.mContentEdit = null;
        target.mEmojiImg = null;
        target.mEmojiView = null;

        // Detaching the listeners drops the anonymous classes that hold the captured activity.
        emojiImgView.setOnClickListener(null);
        emojiImgView = null;
        sendTxtView.setOnClickListener(null);
        sendTxtView = null;
    }
}
