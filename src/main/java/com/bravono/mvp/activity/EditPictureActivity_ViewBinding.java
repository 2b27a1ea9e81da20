/*
 * Connects EditPictureActivity's annotated fields and click methods to the views in its layout,
 * and undoes that in unbind. The constructor looks up each id in source, stores the view on the
 * target, and wires the filter tab, tag tab and Next button to filterViewClick, labelViewClick and
 * goto2Publish. The three clickable views are also kept here so unbind can detach their listeners
 * after clearing the target's fields.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

public class EditPictureActivity_ViewBinding implements Unbinder {
  private EditPictureActivity target;

  private View viewFilterText;

  private View viewLabelText;

  private View viewNextBtn;

  @UiThread
  public EditPictureActivity_ViewBinding(EditPictureActivity target) {
    // With no source given, lookups run against the whole window decor view, which also holds the
    // toolbar's Next button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPictureActivity_ViewBinding(final EditPictureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found or the view has the wrong type, so a layout
    // missing any of these views fails at bind time rather than later.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.edit_picture_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_picture_filter_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLabelView = Utils.findRequiredView(source, R.id.edit_picture_label_hint_view, "field 'mLabelView'");
    target.mLabelNoTagsView = Utils.findRequiredView(source, R.id.edit_picture_label_no_tags_view, "field 'mLabelNoTagsView'");
    target.mLabelHaveTagsView = Utils.findRequiredView(source, R.id.edit_picture_label_have_tags_view, "field 'mLabelHaveTagsView'");
    view = Utils.findRequiredView(source, R.id.edit_picture_filter_view, "field 'mFilterText' and method 'filterViewClick'");
    target.mFilterText = Utils.castView(view, R.id.edit_picture_filter_view, "field 'mFilterText'", TextView.class);
    viewFilterText = view;
    // The debouncing listener ignores clicks that follow too closely on the previous one, before
    // filterViewClick is even called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_picture_label_view, "field 'mLabelText' and method 'labelViewClick'");
    target.mLabelText = Utils.castView(view, R.id.edit_picture_label_view, "field 'mLabelText'", TextView.class);
    viewLabelText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.labelViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_toolbar_next_btn, "field 'mNextBtn' and method 'goto2Publish'");
    target.mNextBtn = Utils.castView(view, R.id.custom_toolbar_next_btn, "field 'mNextBtn'", TextView.class);
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goto2Publish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPictureActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mLabelView = null;
    target.mLabelNoTagsView = null;
    target.mLabelHaveTagsView = null;
    target.mFilterText = null;
    target.mLabelText = null;
    target.mNextBtn = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    viewFilterText.setOnClickListener(null);
    viewFilterText = null;
    viewLabelText.setOnClickListener(null);
    viewLabelText = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
