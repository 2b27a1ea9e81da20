/*
 * Looks up BuyHeadView's four child views by id in a source view, assigns them to the view's
 * fields, and nulls those fields on unbind. Construction fills the fields. unbind works once and
 * then drops the target.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.bravono.R;

public class BuyHeadView_ViewBinding implements Unbinder {
  private BuyHeadView target;

  @UiThread
  public BuyHeadView_ViewBinding(BuyHeadView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public BuyHeadView_ViewBinding(BuyHeadView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view found has a different
    // type.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.view_buy_head_banner_view, "field 'mBannerView'", BannerView.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_buy_head_type_recycler_view, "field 'mTypeRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type is checked.
    target.mRecommendView = Utils.findRequiredView(source, R.id.view_buy_head_recommend_view, "field 'mRecommendView'");
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_buy_head_recommend_recycler_view, "field 'mRecommendRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHeadView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mTypeRecyclerView = null;
    target.mRecommendView = null;
    target.mRecommendRecyclerView = null;
  }
}
