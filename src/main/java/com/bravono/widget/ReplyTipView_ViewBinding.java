/*
 * Fills ReplyTipView's tip text field by id from a source view and nulls it on unbind. The
 * one-argument form binds against the target itself.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class ReplyTipView_ViewBinding implements Unbinder {
  private ReplyTipView target;

  @UiThread
  public ReplyTipView_ViewBinding(ReplyTipView target) {
    this(target, target);
  }

  @UiThread
  public ReplyTipView_ViewBinding(ReplyTipView target, View source) {
    this.target = target;

    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'mTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyTipView target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTxt = null;
  }
}
