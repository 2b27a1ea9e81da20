/*
 * Binds Attention2HeadView's five view fields by id from a source view and clears them on unbind.
 * The single-argument constructor uses the target itself as the source. Each lookup goes through
 * ButterKnife's required-view helpers, which throw when an id is missing or has the wrong type,
 * and the message names the field.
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

public class Attention2HeadView_ViewBinding implements Unbinder {
  private Attention2HeadView target;

  @UiThread
  public Attention2HeadView_ViewBinding(Attention2HeadView target) {
    this(target, target);
  }

  @UiThread
  public Attention2HeadView_ViewBinding(Attention2HeadView target, View source) {
    this.target = target;

    target.mGuideView = Utils.findRequiredView(source, R.id.attention_guide, "field 'mGuideView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.attention_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.attention_tip_txt, "field 'mTipTxt'", TextView.class);
    target.mTipSay1Txt = Utils.findRequiredViewAsType(source, R.id.attention_tip_say1_txt, "field 'mTipSay1Txt'", TextView.class);
    target.mTipSay2Txt = Utils.findRequiredViewAsType(source, R.id.attention_tip_say2_txt, "field 'mTipSay2Txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Attention2HeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideView = null;
    target.mRecyclerView = null;
    target.mTipTxt = null;
    target.mTipSay1Txt = null;
    target.mTipSay2Txt = null;
  }
}
