/*
 * Connects CropImageActivity to its layout. It finds the crop view and stores it in
 * mCropImageView, then wires the confirm and back buttons to okClick and backBtn through debounced
 * listeners. unbind reverses all of this and may run only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View okClickView;

  private View backBtnView;

  /**
   * Roots the lookup at the window decor view, so the activity's content must already be set.
   */
  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'mCropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.crop_image_ok_btn, "method 'okClick'");
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtn'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    okClickView.setOnClickListener(null);
    okClickView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
