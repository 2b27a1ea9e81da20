/*
 * Butter Knife binding for HomeFooterView. It assigns the message text, send button and image from
 * the source view by id, and unbind nulls them again.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class HomeFooterView_ViewBinding implements Unbinder {
  private HomeFooterView target;

  @UiThread
  public HomeFooterView_ViewBinding(HomeFooterView target) {
    // The footer itself is used as the source to search.
    this(target, target);
  }

  @UiThread
  public HomeFooterView_ViewBinding(HomeFooterView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.mMsgText = Utils.findRequiredViewAsType(source, R.id.home_empty_msg_text, "field 'mMsgText'", TextView.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.home_empty_send_btn, "field 'mSendBtn'", Button.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.home_empty_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFooterView target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgText = null;
    target.mSendBtn = null;
    target.mImageView = null;
  }
}
