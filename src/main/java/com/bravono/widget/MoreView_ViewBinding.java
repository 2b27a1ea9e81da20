/*
 * Connects MoreView's mLayout, mMoreImg and mCountView to the views more_layout, more_img and
 * more_count_view found under the source view, then releases them in unbind. mLayout is checked
 * only for presence; the other two are also checked for type. Calling unbind twice throws
 * IllegalStateException, because target was already nulled.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class MoreView_ViewBinding implements Unbinder {
  private MoreView target;

  @UiThread
  public MoreView_ViewBinding(MoreView target) {
    this(target, target);
  }

  @UiThread
  public MoreView_ViewBinding(MoreView target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredView(source, R.id.more_layout, "field 'mLayout'");
    target.mMoreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'mMoreImg'", ImageView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.more_count_view, "field 'mCountView'", CountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mMoreImg = null;
    target.mCountView = null;
  }
}
