/*
 * Binds title_txt, msg_btn_count_view and img from the source view into MoreBtnView's mTitleTxt,
 * mCountView and mImg. Each one is checked for its expected type, and unbind nulls them again.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class MoreBtnView_ViewBinding implements Unbinder {
  private MoreBtnView target;

  @UiThread
  public MoreBtnView_ViewBinding(MoreBtnView target) {
    this(target, target);
  }

  @UiThread
  public MoreBtnView_ViewBinding(MoreBtnView target, View source) {
    this.target = target;

    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'mTitleTxt'", TextView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.msg_btn_count_view, "field 'mCountView'", CountView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreBtnView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail straight away.
    this.target = null;

    target.mTitleTxt = null;
    target.mCountView = null;
    target.mImg = null;
  }
}
