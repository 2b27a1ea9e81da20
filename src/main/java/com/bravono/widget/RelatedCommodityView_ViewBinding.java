/*
 * Fills RelatedCommodityView's image, title and price fields by id from a source view, and nulls
 * them on unbind. The one-argument constructor searches the target itself.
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

public class RelatedCommodityView_ViewBinding implements Unbinder {
  private RelatedCommodityView target;

  @UiThread
  public RelatedCommodityView_ViewBinding(RelatedCommodityView target) {
    this(target, target);
  }

  @UiThread
  public RelatedCommodityView_ViewBinding(RelatedCommodityView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'mImg'", ImageView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.commodity_title_txt, "field 'mTitleTxt'", TextView.class);
    target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.commodity_price_txt, "field 'mPriceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedCommodityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.mImg = null;
    target.mTitleTxt = null;
    target.mPriceTxt = null;
  }
}
