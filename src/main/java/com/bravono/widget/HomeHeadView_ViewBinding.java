/*
 * Butter Knife binding for HomeHeadView. The constructor assigns the eight view fields by id and
 * wires the follow and fans containers to attentionClicked and fansClicked. Both use Butter
 * Knife's debouncing click listener, which ignores extra taps until it re-enables itself on the
 * main thread after a handled click. unbind clears the fields and detaches those two listeners.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;

public class HomeHeadView_ViewBinding implements Unbinder {
  private HomeHeadView target;

  /**
   * The two clickable containers are kept so unbind can remove their listeners later.
   */
  private View attentionView;

  private View fansView;

  @UiThread
  public HomeHeadView_ViewBinding(HomeHeadView target) {
    this(target, target);
  }

  @UiThread
  public HomeHeadView_ViewBinding(final HomeHeadView target, View source) {
    this.target = target;

    View view;
    target.mAttentionCountText = Utils.findRequiredViewAsType(source, R.id.home_head_attention_count_text, "field 'mAttentionCountText'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.home_head_avatar_img, "field 'mAvatarImg'", ImageView.class);
    target.mSexImg = Utils.findRequiredViewAsType(source, R.id.home_head_sex_img, "field 'mSexImg'", ImageView.class);
    target.mFansCountText = Utils.findRequiredViewAsType(source, R.id.home_head_fans_count_text, "field 'mFansCountText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.home_head_name_text, "field 'mNameText'", EmojiTextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.home_head_address_text, "field 'mAddressText'", TextView.class);
    target.mAttentionBtn = Utils.findRequiredViewAsType(source, R.id.home_head_attention_state_btn, "field 'mAttentionBtn'", AttentionButton.class);
    // Found as a plain View, so any view type under this id is accepted.
    target.mEditImg = Utils.findRequiredView(source, R.id.home_head_edit_btn, "field 'mEditImg'");
    // The quoted method name appears in the error thrown when the container is missing.
    view = Utils.findRequiredView(source, R.id.home_head_attention_view, "method 'attentionClicked'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.attentionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_head_fans_view, "method 'fansClicked'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fansClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeadView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttentionCountText = null;
    target.mAvatarImg = null;
    target.mSexImg = null;
    target.mFansCountText = null;
    target.mNameText = null;
    target.mAddressText = null;
    target.mAttentionBtn = null;
    target.mEditImg = null;

    // Removing the listeners drops the captured target, so the container views no longer call into
    // the header after unbinding.
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
  }
}
