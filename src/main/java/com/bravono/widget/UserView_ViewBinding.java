/*
 * Looks up the five child views of UserView by id and stores them in its fields, and unbind nulls
 * them all and refuses a second call. The nickname is bound as an EmojiTextView, so the layout
 * must use that type at nickname_txt or the lookup throws.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;

public class UserView_ViewBinding implements Unbinder {
  private UserView target;

  @UiThread
  public UserView_ViewBinding(UserView target) {
    // Searches within the widget itself.
    this(target, target);
  }

  @UiThread
  public UserView_ViewBinding(UserView target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    target.mNicknameTxt = Utils.findRequiredViewAsType(source, R.id.nickname_txt, "field 'mNicknameTxt'", EmojiTextView.class);
    target.mTimeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'mTimeTxt'", TextView.class);
    target.mDeleteTxt = Utils.findRequiredViewAsType(source, R.id.delete_txt, "field 'mDeleteTxt'", TextView.class);
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'mTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserView target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mNicknameTxt = null;
    target.mTimeTxt = null;
    target.mDeleteTxt = null;
    target.mTipTxt = null;
  }
}
