/*
 * Binds StarLightActivity's mShowView from the window's decor view or a given root, and clears it
 * in unbind. findRequiredViewAsType throws if show_view is missing or of the wrong type, and a
 * second unbind throws because target is already null.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class StarLightActivity_ViewBinding implements Unbinder {
    private StarLightActivity target;

    @UiThread
    public StarLightActivity_ViewBinding(StarLightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarLightActivity_ViewBinding(StarLightActivity target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", ShowView.class);
    }

    @Override
    @CallSuper public void unbind() {
        StarLightActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mShowView = null;
    }
}
