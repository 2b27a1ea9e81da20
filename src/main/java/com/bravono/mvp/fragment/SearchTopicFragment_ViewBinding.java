/*
 * Binds the pager and topic sort view of SearchTopicFragment by id and type, throwing if either is
 * missing or of the wrong class, and nulls both on unbind. A second unbind throws
 * IllegalStateException because target is cleared the first time.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.TopicSortView;

public class SearchTopicFragment_ViewBinding implements Unbinder {
  private SearchTopicFragment target;

  @UiThread
  public SearchTopicFragment_ViewBinding(SearchTopicFragment target, View source) {
    this.target = target;

    // The description strings name the field so a missing or mistyped view reports which binding
    // failed.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_topic_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.search_topic_sort_view, "field 'mSortView'", TopicSortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSortView = null;
  }
}
