/*
 * Finds count_txt in the source view, requires it to be a TextView, and stores it in the
 * ImgBadgeView's mCountTxt. unbind clears that field and the stored target. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class ImgBadgeView_ViewBinding implements Unbinder {
  private ImgBadgeView target;

  @UiThread
  public ImgBadgeView_ViewBinding(ImgBadgeView target) {
    this(target, target);
  }

  @UiThread
  public ImgBadgeView_ViewBinding(ImgBadgeView target, View source) {
    this.target = target;

    target.mCountTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'mCountTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgBadgeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountTxt = null;
  }
}
