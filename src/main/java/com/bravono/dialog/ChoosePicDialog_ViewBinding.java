/*
 * Wires ChoosePicDialog's camera, gallery and cancel buttons to cameraClick, galleryClick and
 * cancelClick. No fields are bound, so unbind only detaches the three listeners.
 */
package com.bravono.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

public class ChoosePicDialog_ViewBinding implements Unbinder {
  private ChoosePicDialog target;

  private View cameraBtn;
  private View galleryBtn;
  private View cancelBtn;

  @UiThread
  public ChoosePicDialog_ViewBinding(ChoosePicDialog target, View view) {
    this.target = target;

    // The lookup throws, naming the target method, when the id is missing from the layout.
    View view1 = Utils.findRequiredView(view, R.id.choose_pic_camera_btn, "method 'cameraClick'");
    cameraBtn = view1;
    // Debounced, so a quick double tap triggers the camera or gallery callback only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cameraClick();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.choose_pic_gallery_btn, "method 'galleryClick'");
    galleryBtn = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.galleryClick();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.choose_pic_cancel_btn, "method 'cancelClick'");
    cancelBtn = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind throws if it was already called. Clearing the listeners stops the buttons from
    // reaching the dialog afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cameraBtn.setOnClickListener(null);
    cameraBtn = null;
    galleryBtn.setOnClickListener(null);
    galleryBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
  }
}
