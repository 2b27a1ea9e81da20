/*
 * Connects SearchHistoryView to its inflated layout with ButterKnife. The list is looked up by id
 * into mRecyclerView, and the clear control and the background are wired to clearBtnClicked and
 * bgClicked. unbind undoes this and may run only once; a second call throws IllegalStateException.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

public class SearchHistoryView_ViewBinding implements Unbinder {
    private SearchHistoryView target;

    private View view2131690314;

    private View view2131690315;

    @UiThread
    public SearchHistoryView_ViewBinding(SearchHistoryView target) {
        // Uses the view itself as the root searched for child ids.
        this(target, target);
    }

    @UiThread
    public SearchHistoryView_ViewBinding(final SearchHistoryView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has another type, so the layout
        // must contain a RecyclerView with this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_history_clear_view, "method 'clearBtnClicked'");
        view2131690314 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again
        // after the first, so a burst of taps clears only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_history_bg, "method 'bgClicked'");
        view2131690315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bgClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the target.
        view2131690314.setOnClickListener(null);
        view2131690314 = null;
        view2131690315.setOnClickListener(null);
        view2131690315 = null;
    }
}
