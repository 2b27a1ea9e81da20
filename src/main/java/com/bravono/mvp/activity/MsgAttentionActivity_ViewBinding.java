/*
 * ButterKnife binding for MsgAttentionActivity: it finds the required ShowView in the given root
 * view and assigns it to the activity, and unbind clears it. The one-argument constructor uses the
 * decor view as the root.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class MsgAttentionActivity_ViewBinding implements Unbinder {
    private MsgAttentionActivity target;

    @UiThread
    public MsgAttentionActivity_ViewBinding(MsgAttentionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgAttentionActivity_ViewBinding(MsgAttentionActivity target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.msg_attention_show_view, "field 'mShowView'", ShowView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgAttentionActivity target = this.target;
        // Throws on a second unbind, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
    }
}
