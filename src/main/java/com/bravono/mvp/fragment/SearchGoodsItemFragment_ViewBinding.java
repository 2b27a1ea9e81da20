/*
 * Binds the single ShowView of SearchGoodsItemFragment by id and type, throwing if it is missing,
 * and nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class SearchGoodsItemFragment_ViewBinding implements Unbinder {
  private SearchGoodsItemFragment target;

  @UiThread
  public SearchGoodsItemFragment_ViewBinding(SearchGoodsItemFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.search_goods_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail on the null check.
    this.target = null;

    target.mShowView = null;
  }
}
