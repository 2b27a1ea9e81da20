/*
 * Connects DynamicDetailHeadView's ten view fields to the children of a view tree and disconnects
 * them again. The constructor looks each field up by its layout id in source and stores the result
 * on target. unbind sets every one of those fields back to null and forgets target, so it may run
 * only once per binding.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;

public class DynamicDetailHeadView_ViewBinding implements Unbinder {
  private DynamicDetailHeadView target;

  @UiThread
  public DynamicDetailHeadView_ViewBinding(DynamicDetailHeadView target) {
    // Passes the target as the tree to search, so the lookups run over the target's own children.
    this(target, target);
  }

  @UiThread
  public DynamicDetailHeadView_ViewBinding(DynamicDetailHeadView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view found is
    // not of the given class, so the layout must contain all of these ids.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.dynamic_head_adapt_banner_view, "field 'mBannerView'", AdaptBannerView.class);
    target.mUserView = Utils.findRequiredViewAsType(source, R.id.dynamic_head_user_view, "field 'mUserView'", UserView.class);
    target.mAttentionButton = Utils.findRequiredViewAsType(source, R.id.dynamic_head_attention_btn_view, "field 'mAttentionButton'", AttentionButton.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.dynamic_head_title_txt, "field 'mTitleTxt'", TextView.class);
    target.mDetailTxt = Utils.findRequiredViewAsType(source, R.id.dynamic_head_detail_txt, "field 'mDetailTxt'", EmojiTextView.class);
    target.mWorksLabelView = Utils.findRequiredViewAsType(source, R.id.dynamic_head_relate_dynamic_view, "field 'mWorksLabelView'", WorksLabelView.class);
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.dynamic_head_tip_txt, "field 'mTipTxt'", TextView.class);
    target.mRecommendGoodsView = Utils.findRequiredViewAsType(source, R.id.dynamic_head_recommend_commodity_view, "field 'mRecommendGoodsView'", RecommendGoodsView.class);
    target.mStarHeadView = Utils.findRequiredViewAsType(source, R.id.dynamic_head_star_head_view, "field 'mStarHeadView'", StarHeadView.class);
    // mDeleteView is a plain View, so this lookup checks only that the view exists, not its class.
    target.mDeleteView = Utils.findRequiredView(source, R.id.dynamic_head_delete_view, "field 'mDeleteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailHeadView target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references the host view holds to its children.
    target.mBannerView = null;
    target.mUserView = null;
    target.mAttentionButton = null;
    target.mTitleTxt = null;
    target.mDetailTxt = null;
    target.mWorksLabelView = null;
    target.mTipTxt = null;
    target.mRecommendGoodsView = null;
    target.mStarHeadView = null;
    target.mDeleteView = null;
  }
}
