/*
 * Binds the sort RecyclerView of TopicSortView by id when constructed and clears it on unbind. The
 * one-argument constructor searches the widget itself.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class TopicSortView_ViewBinding implements Unbinder {
  private TopicSortView target;

  @UiThread
  public TopicSortView_ViewBinding(TopicSortView target) {
    this(target, target);
  }

  @UiThread
  public TopicSortView_ViewBinding(TopicSortView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_sort_filter_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSortView target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
