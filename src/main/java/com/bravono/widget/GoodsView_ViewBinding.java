/*
 * Butter Knife binding for GoodsView. The constructor looks up the five child views by id in the
 * source view and assigns them to the card's fields. unbind clears those fields, and a second
 * unbind throws.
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

public class GoodsView_ViewBinding implements Unbinder {
  private GoodsView target;

  @UiThread
  public GoodsView_ViewBinding(GoodsView target) {
    // With a single argument, the card itself is the view searched for children.
    this(target, target);
  }

  @UiThread
  public GoodsView_ViewBinding(GoodsView target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has a different type.
    // The quoted field name is used in that error message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mImageView'", RoundImgLoadingView.class);
    target.mEditImg = Utils.findRequiredViewAsType(source, R.id.goods_edit_img, "field 'mEditImg'", ImageView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_title_txt, "field 'mTitleTxt'", TextView.class);
    target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.goods_price_txt, "field 'mPriceTxt'", TextView.class);
    target.mMallTxt = Utils.findRequiredViewAsType(source, R.id.goods_mall_txt, "field 'mMallTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsView target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mEditImg = null;
    target.mTitleTxt = null;
    target.mPriceTxt = null;
    target.mMallTxt = null;
  }
}
