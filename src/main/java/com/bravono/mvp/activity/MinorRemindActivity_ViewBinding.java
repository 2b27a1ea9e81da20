/*
 * ButterKnife binding for MinorRemindActivity: it finds the required ShowView in the given root
 * view and stores it in the activity's field, and unbind clears that field. The one-argument
 * constructor uses the activity's decor view as the root.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class MinorRemindActivity_ViewBinding implements Unbinder {
    private MinorRemindActivity target;

    @UiThread
    public MinorRemindActivity_ViewBinding(MinorRemindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinorRemindActivity_ViewBinding(MinorRemindActivity target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.minor_remind_show_view, "field 'mShowView'", ShowView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MinorRemindActivity target = this.target;
        // A second unbind throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
    }
}
