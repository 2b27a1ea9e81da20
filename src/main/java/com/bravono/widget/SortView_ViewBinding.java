/*
 * Binds the view with id sort_filter_view, found in a source view, to the RecyclerView field of a
 * SortView, and clears that field again on unbind.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class SortView_ViewBinding implements Unbinder {
  private SortView target;

  @UiThread
  public SortView_ViewBinding(SortView target) {
    // Searches the SortView's own view tree for the required view.
    this(target, target);
  }

  @UiThread
  public SortView_ViewBinding(SortView target, View source) {
    this.target = target;

    // Throws instead of returning null when the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_filter_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SortView target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
