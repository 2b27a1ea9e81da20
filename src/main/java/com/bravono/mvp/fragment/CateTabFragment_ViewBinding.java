/*
 * Looks up the fragment's required ViewPager and sort view by id and stores them in its fields, so
 * a missing id throws during construction. unbind clears both fields once, and a second call
 * throws IllegalStateException because the target is already null.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.SortView;

public class CateTabFragment_ViewBinding implements Unbinder {
    private CateTabFragment target;

    @UiThread
    public CateTabFragment_ViewBinding(CateTabFragment target, View source) {
        this.target = target;

        // The quoted text only labels the field in the error thrown for a missing view.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.cate_tab_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mSortView = Utils.findRequiredViewAsType(source, R.id.cate_tab_sort_view, "field 'mSortView'", SortView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mSortView = null;
    }
}
