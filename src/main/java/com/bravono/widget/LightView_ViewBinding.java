/*
 * Fills LightView's three view fields from the source view and nulls them on unbind. mImg and
 * mLightTxt are checked against ImageView and TextView, while mLightLayout only has to exist
 * because it is stored as a plain View. unbind throws IllegalStateException if called twice,
 * because the first call nulls target.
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

public class LightView_ViewBinding implements Unbinder {
  private LightView target;

  @UiThread
  public LightView_ViewBinding(LightView target) {
    this(target, target);
  }

  @UiThread
  public LightView_ViewBinding(LightView target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.light_img, "field 'mImg'", ImageView.class);
    target.mLightTxt = Utils.findRequiredViewAsType(source, R.id.light_txt, "field 'mLightTxt'", TextView.class);
    target.mLightLayout = Utils.findRequiredView(source, R.id.light_layout, "field 'mLightLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LightView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLightTxt = null;
    target.mLightLayout = null;
  }
}
