/*
 * Connects DynamicView's nine view fields to the views with matching ids and releases them on
 * unbind. The constructor looks every field up in source, which is the target itself by default.
 * unbind throws if it was already called, then forgets the target and nulls every field.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;

public class DynamicView_ViewBinding implements Unbinder {
  private DynamicView target;

  @UiThread
  public DynamicView_ViewBinding(DynamicView target) {
    this(target, target);
  }

  @UiThread
  public DynamicView_ViewBinding(DynamicView target, View source) {
    this.target = target;

    // mConstraintLayout is looked up as a plain View, so only its presence is required. The other
    // lookups also check the view's class and throw an exception naming the field on a mismatch or
    // a missing id.
    target.mConstraintLayout = Utils.findRequiredView(source, R.id.dynamic_layout, "field 'mConstraintLayout'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", RoundImgLoadingView.class);
    target.mSelectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'mSelectedView'", SelectedView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.item_topic_avatar_image, "field 'mAvatarImage'", ImageView.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", StarView.class);
    target.mImgBadgeView = Utils.findRequiredViewAsType(source, R.id.img_bagde_view, "field 'mImgBadgeView'", ImgBadgeView.class);
    target.mCommodityBadgeView = Utils.findRequiredViewAsType(source, R.id.commodity_badge_view, "field 'mCommodityBadgeView'", CommodityBadgeView.class);
    target.mNicknameTxt = Utils.findRequiredViewAsType(source, R.id.nickname_txt, "field 'mNicknameTxt'", EmojiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicView target = this.target;
    // Target is cleared before the fields, so any later unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mImageView = null;
    target.mSelectedView = null;
    target.mTitleText = null;
    target.mAvatarImage = null;
    target.mStarView = null;
    target.mImgBadgeView = null;
    target.mCommodityBadgeView = null;
    target.mNicknameTxt = null;
  }
}
