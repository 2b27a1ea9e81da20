/*
 * Binds the tip text, the avatar list and the count text of a StarHeadView by id from a source
 * view. unbind nulls all three fields and throws if it is called a second time.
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

public class StarHeadView_ViewBinding implements Unbinder {
  private StarHeadView target;

  @UiThread
  public StarHeadView_ViewBinding(StarHeadView target) {
    // Uses the StarHeadView itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public StarHeadView_ViewBinding(StarHeadView target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has another type, so the layout must
    // contain all three ids.
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.star_head_tip_txt, "field 'mTipTxt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.star_head_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountTxt = Utils.findRequiredViewAsType(source, R.id.star_head_count_txt, "field 'mCountTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StarHeadView target = this.target;
    // Once target has been nulled by the first unbind, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTxt = null;
    target.mRecyclerView = null;
    target.mCountTxt = null;
  }
}
