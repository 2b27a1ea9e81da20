/*
 * Fills AttentionHeadView's recycler view and tip text from the source view. Each lookup fails if
 * its id is missing or has another type. unbind nulls both fields and throws IllegalStateException
 * when called twice.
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

public class AttentionHeadView_ViewBinding implements Unbinder {
  private AttentionHeadView target;

  @UiThread
  public AttentionHeadView_ViewBinding(AttentionHeadView target) {
    // Searches the header's own view tree.
    this(target, target);
  }

  @UiThread
  public AttentionHeadView_ViewBinding(AttentionHeadView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.attention_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.attention_tip_txt, "field 'mTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call stops at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTipTxt = null;
  }
}
