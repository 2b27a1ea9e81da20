/*
 * Binds StarUserActivity's mShowView from the window's decor view or a given root, throwing if
 * star_usr_recycler_view is missing, and clears it in unbind. A second unbind throws because
 * target is already null.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class StarUserActivity_ViewBinding implements Unbinder {
    private StarUserActivity target;

    @UiThread
    public StarUserActivity_ViewBinding(StarUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarUserActivity_ViewBinding(StarUserActivity target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.star_usr_recycler_view, "field 'mShowView'", ShowView.class);
    }

    @Override
    @CallSuper public void unbind() {
        StarUserActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mShowView = null;
    }
}
