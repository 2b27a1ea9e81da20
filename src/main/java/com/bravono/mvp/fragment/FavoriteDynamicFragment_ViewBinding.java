/*
 * Connects a FavoriteDynamicFragment to its layout. The constructor fills mShowView, mEditLayout
 * and mStatusImg by id and attaches debounced click listeners, sending the status image and the
 * status text to statusClick and the delete button to deleteClick. The three clicked views are
 * kept in fields, so unbind() can detach their listeners after nulling the fragment's fields;
 * unbind() throws IllegalStateException if called a second time.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class FavoriteDynamicFragment_ViewBinding implements Unbinder {
  private FavoriteDynamicFragment target;

  private View statusImgView;

  private View deleteBtnView;

  private View statusTxtView;

  @UiThread
  public FavoriteDynamicFragment_ViewBinding(final FavoriteDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.favorite_dynamic_show_view, "field 'mShowView'", ShowView.class);
    target.mEditLayout = Utils.findRequiredView(source, R.id.favorite_dynamic_edit_layout, "field 'mEditLayout'");
    view = Utils.findRequiredView(source, R.id.select_status_img, "field 'mStatusImg' and method 'statusClick'");
    target.mStatusImg = Utils.castView(view, R.id.select_status_img, "field 'mStatusImg'", ImageView.class);
    statusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.statusClick();
      }
    });
    // The delete button has no fragment field, so only this reference lets unbind() remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'deleteClick'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteClick();
      }
    });
    // Image and text share statusClick, so tapping either one flips the select-all state.
    view = Utils.findRequiredView(source, R.id.select_status_txt, "method 'statusClick'");
    statusTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.statusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so the repeat-call check above trips on any later unbind().
    this.target = null;

    target.mShowView = null;
    target.mEditLayout = null;
    target.mStatusImg = null;

    statusImgView.setOnClickListener(null);
    statusImgView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    statusTxtView.setOnClickListener(null);
    statusTxtView = null;
  }
}
