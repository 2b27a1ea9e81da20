/*
 * Binds the pager and sort view of SearchGoodsFragment by id and type, throwing if either is
 * missing or of the wrong class, and nulls both fields on unbind. A second unbind throws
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
import com.bravono.widget.SortView;

public class SearchGoodsFragment_ViewBinding implements Unbinder {
  private SearchGoodsFragment target;

  @UiThread
  public SearchGoodsFragment_ViewBinding(SearchGoodsFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_goods_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.search_goods_sort_view, "field 'mSortView'", SortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsFragment target = this.target;
    // The null target is what marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSortView = null;
  }
}
