/*
 * Binds and unbinds the fragment's ShowView: the constructor looks up the view with id
 * search_topic_item_show_view under source and stores it in mShowView, and unbind clears that
 * field and the target reference.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class SearchTopicItemFragment_ViewBinding implements Unbinder {
  private SearchTopicItemFragment target;

  @UiThread
  public SearchTopicItemFragment_ViewBinding(SearchTopicItemFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.search_topic_item_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicItemFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
