/*
 * Looks up the fragment's required list, side bar and letter text view by id and stores each in
 * its field, so a layout lacking any of these ids fails at construction. unbind clears the three
 * fields once, and after that the target is null, so a second call throws.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.SideBar;

public class CateWorksFragment_ViewBinding implements Unbinder {
    private CateWorksFragment target;

    @UiThread
    public CateWorksFragment_ViewBinding(CateWorksFragment target, View source) {
        // Holding the target lets unbind reach the fields and detect a repeated call.
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cate_works_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.cate_works_side_bar, "field 'mSideBar'", SideBar.class);
        target.mShowText = Utils.findRequiredViewAsType(source, R.id.cate_works_show_text, "field 'mShowText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateWorksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mShowText = null;
    }
}
