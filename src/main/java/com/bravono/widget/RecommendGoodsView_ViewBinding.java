/*
 * Fills RecommendGoodsView's tip text and recycler view fields by id from a source view, and nulls
 * them on unbind. The one-argument constructor uses the target itself as the source.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class RecommendGoodsView_ViewBinding implements Unbinder {
  private RecommendGoodsView target;

  @UiThread
  public RecommendGoodsView_ViewBinding(RecommendGoodsView target) {
    this(target, target);
  }

  @UiThread
  public RecommendGoodsView_ViewBinding(RecommendGoodsView target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, naming the field in the
    // message.
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.recommend_goods_tip_txt, "field 'mTipTxt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_goods_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTxt = null;
    target.mRecyclerView = null;
  }
}
