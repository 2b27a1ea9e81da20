/*
 * Finds CommodityBadgeView's count text and icon by id in a source view, assigns them to its
 * fields, and nulls them on unbind. unbind succeeds only once.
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

public class CommodityBadgeView_ViewBinding implements Unbinder {
  private CommodityBadgeView target;

  @UiThread
  public CommodityBadgeView_ViewBinding(CommodityBadgeView target) {
    this(target, target);
  }

  @UiThread
  public CommodityBadgeView_ViewBinding(CommodityBadgeView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view has another type.
    target.mCountTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'mCountTxt'", TextView.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityBadgeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind fails at the null check above.
    this.target = null;

    target.mCountTxt = null;
    target.mIconImg = null;
  }
}
