/*
 * Binds the picker's two lists and content panel: the constructor looks each view up by id in
 * source and stores it in the target's fields, failing if one is missing. unbind clears those
 * fields.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class DropDownCateView_ViewBinding implements Unbinder {
  private DropDownCateView target;

  @UiThread
  public DropDownCateView_ViewBinding(DropDownCateView target) {
    this(target, target);
  }

  @UiThread
  public DropDownCateView_ViewBinding(DropDownCateView target, View source) {
    this.target = target;

    target.mLeftView = Utils.findRequiredViewAsType(source, R.id.drop_down_cate_parent_list_view, "field 'mLeftView'", RecyclerView.class);
    target.mRightView = Utils.findRequiredViewAsType(source, R.id.drop_down_cate_child_list_view, "field 'mRightView'", RecyclerView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.drop_down_cate_content_view, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownCateView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftView = null;
    target.mRightView = null;
    target.mContentView = null;
  }
}
