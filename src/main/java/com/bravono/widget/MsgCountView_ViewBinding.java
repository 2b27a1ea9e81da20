/*
 * Finds msg_count_img as an ImageView and msg_count_count_view as a CountView under the source
 * view, and stores them in MsgCountView's mImg and mCountView. unbind nulls both. The one-argument
 * constructor searches the target itself. A second unbind throws IllegalStateException, since
 * target is cleared on the first.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class MsgCountView_ViewBinding implements Unbinder {
  private MsgCountView target;

  @UiThread
  public MsgCountView_ViewBinding(MsgCountView target) {
    this(target, target);
  }

  @UiThread
  public MsgCountView_ViewBinding(MsgCountView target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.msg_count_img, "field 'mImg'", ImageView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.msg_count_count_view, "field 'mCountView'", CountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mCountView = null;
  }
}
