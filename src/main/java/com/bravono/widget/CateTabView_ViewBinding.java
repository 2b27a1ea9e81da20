/*
 * Finds CateTabView's RecyclerView by id and assigns it to mRecyclerView, then nulls that field on
 * unbind. A second call to unbind throws.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class CateTabView_ViewBinding implements Unbinder {
  private CateTabView target;

  @UiThread
  public CateTabView_ViewBinding(CateTabView target) {
    this(target, target);
  }

  @UiThread
  public CateTabView_ViewBinding(CateTabView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cate_tab_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
