/*
 * Connects DynamicDetailTitleView's title text and avatar image fields to views found by id, and
 * clears both on unbind. The one-argument constructor searches the target's own children, and
 * unbind throws if it is called a second time.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;

public class DynamicDetailTitleView_ViewBinding implements Unbinder {
  private DynamicDetailTitleView target;

  @UiThread
  public DynamicDetailTitleView_ViewBinding(DynamicDetailTitleView target) {
    this(target, target);
  }

  @UiThread
  public DynamicDetailTitleView_ViewBinding(DynamicDetailTitleView target, View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an exception naming the field.
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_title_txt, "field 'mTitleTxt'", EmojiTextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_head_img, "field 'mHeadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTxt = null;
    target.mHeadImg = null;
  }
}
