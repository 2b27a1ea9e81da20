/*
 * Wires FavoriteActivity's view fields and its edit-label click through Butter Knife. Views are
 * looked up in a source view by id, then unbind clears them all. The edit label is kept in a field
 * so its click listener can be removed later.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravono.R;

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  private View editTxtView;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    // With no explicit source, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.favorite_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.favorite_viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the mEditTxt field and the editClick handler. The debouncing listener
    // lets only one click through at a time.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_edit_text, "field 'mEditTxt' and method 'editClick'");
    target.mEditTxt = Utils.castView(view, R.id.custom_toolbar_edit_text, "field 'mEditTxt'", TextView.class);
    editTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEditTxt = null;

    editTxtView.setOnClickListener(null);
    editTxtView = null;
  }
}
