/*
 * Attaches the ShowView with id works_goods_show_view, found under source, to the fragment's
 * mShowView; unbind later sets that field and the stored target to null.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class WorksGoodsFragment_ViewBinding implements Unbinder {
  private WorksGoodsFragment target;

  @UiThread
  public WorksGoodsFragment_ViewBinding(WorksGoodsFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.works_goods_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksGoodsFragment target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
