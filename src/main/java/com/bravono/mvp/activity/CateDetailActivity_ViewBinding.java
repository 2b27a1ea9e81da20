/*
 * Assigns CateDetailActivity's tab strip and drop-down picker from its layout, and routes
 * filter-button taps to onBtnClick(). unbind() nulls those fields and removes the listener. The
 * filter button has no field in the activity, so its view is held only here, in filterBtnView.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.CateTabView;
import com.bravono.widget.DropDownCateView;

public class CateDetailActivity_ViewBinding implements Unbinder {
  private CateDetailActivity target;

  private View filterBtnView;

  @UiThread
  public CateDetailActivity_ViewBinding(CateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateDetailActivity_ViewBinding(final CateDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.cate_detail_tab_layout, "field 'mTabView'", CateTabView.class);
    target.mCateView = Utils.findRequiredViewAsType(source, R.id.cate_detail_cate_view, "field 'mCateView'", DropDownCateView.class);
    // The error text names only the method, because this view backs no field.
    view = Utils.findRequiredView(source, R.id.toolbar_cate_detail_filter_btn, "method 'onBtnClick'");
    filterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateDetailActivity target = this.target;
    // A second unbind throws instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.mCateView = null;

    filterBtnView.setOnClickListener(null);
    filterBtnView = null;
  }
}
