/*
 * Looks up the fragment's two required RecyclerViews by id and stores them in its fields, throwing
 * if either id is missing. unbind clears both fields once and throws on any later call.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class CateGoodsFragment_ViewBinding implements Unbinder
{
  private CateGoodsFragment target;

  @UiThread
  public CateGoodsFragment_ViewBinding(CateGoodsFragment target, View source) {
    this.target = target;

    target.mRightView = Utils.findRequiredViewAsType(source, R.id.cate_goods_right_recycler_view, "field 'mRightView'", RecyclerView.class);
    target.mLeftView = Utils.findRequiredViewAsType(source, R.id.cate_goods_left_recycler_view, "field 'mLeftView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mRightView = null;
    target.mLeftView = null;
  }
}
