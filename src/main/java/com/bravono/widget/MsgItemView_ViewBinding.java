/*
 * Wires a MsgItemView to its child views through ButterKnife. The constructor looks up the image,
 * title, detail and count views by id and stores them in the target's fields, and unbind clears
 * those fields again. The one-argument constructor searches inside the target itself.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class MsgItemView_ViewBinding implements Unbinder {
  private MsgItemView target;

  @UiThread
  public MsgItemView_ViewBinding(MsgItemView target) {
    this(target, target);
  }

  @UiThread
  public MsgItemView_ViewBinding(MsgItemView target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.msg_item_img, "field 'mImg'", ImageView.class);
    target.mTitltTxt = Utils.findRequiredViewAsType(source, R.id.msg_item_title_txt, "field 'mTitltTxt'", TextView.class);
    target.mDetailTxt = Utils.findRequiredViewAsType(source, R.id.msg_item_detail_txt, "field 'mDetailTxt'", TextView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.msg_item_count_view, "field 'mCountView'", CountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgItemView target = this.target;
    // The target is read into a local and the field is nulled first, so a second unbind call fails
    // with this exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitltTxt = null;
    target.mDetailTxt = null;
    target.mCountView = null;
  }
}
