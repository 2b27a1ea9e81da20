/*
 * Binds SearchTabView's mRecyclerView to the layout view with id cate_tab_recycler_view and clears
 * it again in unbind. The lookup throws if the id is missing or is not a RecyclerView, and a
 * second unbind throws IllegalStateException.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class SearchTabView_ViewBinding implements Unbinder {
    private SearchTabView target;

    @UiThread
    public SearchTabView_ViewBinding(SearchTabView target) {
        this(target, target);
    }

    @UiThread
    public SearchTabView_ViewBinding(SearchTabView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cate_tab_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTabView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
