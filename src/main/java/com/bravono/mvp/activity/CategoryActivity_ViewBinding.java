/*
 * Connects CategoryActivity's annotated fields and search click handler to views in its layout.
 * The constructor looks up each id under the source view, stores the views in the activity, and
 * sends clicks on the search view to onSearchBtnClick. unbind reverses every step and can run only
 * once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravono.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View view2131690134;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Searches the whole window's decor view, so both the activity's content and its toolbar must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing or the view has
    // the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.category_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.category_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search_view, "method 'onSearchBtnClick'");
    // The clicked view is kept so unbind can detach its listener later.
    view2131690134 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes a second unbind fail here instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view2131690134.setOnClickListener(null);
    view2131690134 = null;
  }
}
