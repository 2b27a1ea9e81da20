/*
 * Connects EmojiClear2EditText's layout, edit field and image fields to views found by id, and
 * nulls them again on unbind. The one-argument constructor searches the target's own children, and
 * unbind may run only once; a second call throws.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiEditText;
import com.bravono.R;

public class EmojiClear2EditText_ViewBinding implements Unbinder {
  private EmojiClear2EditText target;

  @UiThread
  public EmojiClear2EditText_ViewBinding(EmojiClear2EditText target) {
    this(target, target);
  }

  @UiThread
  public EmojiClear2EditText_ViewBinding(EmojiClear2EditText target, View source) {
    this.target = target;

    // mLayout only has to exist. The other two lookups also require the stated class and throw an
    // exception naming the field otherwise.
    target.mLayout = Utils.findRequiredView(source, R.id.emoji_clear_layout, "field 'mLayout'");
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.emoji_clear_edit, "field 'mEdit'", EmojiEditText.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.emoji_clear_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiClear2EditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mEdit = null;
    target.mImg = null;
  }
}
