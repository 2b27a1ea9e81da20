/*
 * Binds the star layout, the icon and the count text of a StarView by id from a source view.
 * unbind nulls all three fields and throws if it is called a second time.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class StarView_ViewBinding implements Unbinder {
  private StarView target;

  @UiThread
  public StarView_ViewBinding(StarView target) {
    // Searches the StarView's own view tree, which may come from a custom layout.
    this(target, target);
  }

  @UiThread
  public StarView_ViewBinding(StarView target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has another type.
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'mStarLayout'", RelativeLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.star_img, "field 'mImg'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.star_txt, "field 'mTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StarView target = this.target;
    // Once target has been nulled by the first unbind, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarLayout = null;
    target.mImg = null;
    target.mTxt = null;
  }
}
