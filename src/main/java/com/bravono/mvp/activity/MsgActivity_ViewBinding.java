/*
 * ButterKnife binding for MsgActivity. For each of the four message rows it finds the required
 * view, casts it to MsgItemView, stores it in the activity and attaches a debouncing click
 * listener that calls the matching click method. It also keeps its own reference to each view, so
 * that unbind can remove the listeners after it has cleared the activity's fields.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.MsgItemView;

public class MsgActivity_ViewBinding implements Unbinder {
    private MsgActivity target;

    /**
     * These references let unbind reach the views after the activity fields are nulled.
     */
    private View commentView;
    private View starView;
    private View attentView;
    private View minorRemindView;

    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the message names both the
        // field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.msg_comment_view, "field 'mCommentView' and method 'commentClick'");
        // castView checks that the view found is a MsgItemView before it is stored in the activity
        // field.
        target.mCommentView = Utils.castView(view, R.id.msg_comment_view, "field 'mCommentView'", MsgItemView.class);
        commentView = view;
        // DebouncingOnClickListener drops a rapid repeat click on the same screen, so one tap
        // cannot run commentClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_star_view, "field 'mStarView' and method 'starClick'");
        target.mStarView = Utils.castView(view, R.id.msg_star_view, "field 'mStarView'", MsgItemView.class);
        starView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.starClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_attent_view, "field 'mAttentView' and method 'attentionClick'");
        target.mAttentView = Utils.castView(view, R.id.msg_attent_view, "field 'mAttentView'", MsgItemView.class);
        attentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.attentionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_minor_remind_view, "field 'mMinorRemindView' and method 'minorRemindClick'");
        target.mMinorRemindView = Utils.castView(view, R.id.msg_minor_remind_view, "field 'mMinorRemindView'", MsgItemView.class);
        minorRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.minorRemindClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgActivity target = this.target;
        // Calling unbind twice throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentView = null;
        target.mStarView = null;
        target.mAttentView = null;
        target.mMinorRemindView = null;

        // Removing the listeners stops a late click from calling into an activity that has been
        // unbound.
        commentView.setOnClickListener(null);
        commentView = null;
        starView.setOnClickListener(null);
        starView = null;
        attentView.setOnClickListener(null);
        attentView = null;
        minorRemindView.setOnClickListener(null);
        minorRemindView = null;
    }
}
