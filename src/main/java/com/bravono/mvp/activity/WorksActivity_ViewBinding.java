/*
 * Binds WorksActivity's pager and sort view from a root view, and clears both fields in unbind(),
 * which may be called only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.SortView;

public class WorksActivity_ViewBinding implements Unbinder {
    private WorksActivity target;

    @UiThread
    public WorksActivity_ViewBinding(WorksActivity target) {
        // Searches from the window's decor view, so the content layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorksActivity_ViewBinding(WorksActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes Utils throw instead of leaving a null
        // field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.works_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mSortView = Utils.findRequiredViewAsType(source, R.id.works_sort_view, "field 'mSortView'", SortView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mSortView = null;
    }
}
