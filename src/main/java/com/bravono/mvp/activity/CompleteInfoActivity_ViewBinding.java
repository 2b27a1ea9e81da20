/*
 * Connects CompleteInfoActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each id under the source view, assigns the views to the activity's fields, and
 * sends clicks on the avatar, skip, man, woman and finish views to the matching handlers. unbind
 * undoes all of it and may be called only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravono.R;
import com.bravono.widget.EmojiClearEditText;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null target means the bindings are already gone.
   */
  private CompleteInfoActivity target;

  /**
   * These view fields keep each clicked view so unbind can remove its listener.
   */
  private View view2131689690;

  private View view2131690135;

  private View view2131689695;

  private View view2131689698;

  private View view2131689702;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Uses the decor view, so views in both the content layout and the custom toolbar are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception quoting its description string when the id is absent or the
    // view has a different type.
    target.mTipTxt = Utils.findRequiredViewAsType(source, R.id.complete_info_tip_txt, "field 'mTipTxt'", TextView.class);
    target.mAvatarView = Utils.findRequiredView(source, R.id.complete_info_avatar_layout, "field 'mAvatarView'");
    // The avatar image is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.complete_info_avatar_img, "field 'mAvatarImg' and method 'avatarClicked'");
    target.mAvatarImg = Utils.castView(view, R.id.complete_info_avatar_img, "field 'mAvatarImg'", RoundedImageView.class);
    view2131689690 = view;
    // The debounced listener forwards only the first of several rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClicked();
      }
    });
    target.mNicknameView = Utils.findRequiredView(source, R.id.complete_info_nickname_view, "field 'mNicknameView'");
    target.mNickNameEdit = Utils.findRequiredViewAsType(source, R.id.complete_info_nickname_edit, "field 'mNickNameEdit'", EmojiClearEditText.class);
    target.mNicknameDividerView = Utils.findRequiredView(source, R.id.complete_info_nickname_divider_view, "field 'mNicknameDividerView'");
    target.mSexView = Utils.findRequiredView(source, R.id.complete_info_sex_view, "field 'mSexView'");
    target.mManImg = Utils.findRequiredViewAsType(source, R.id.complete_info_sex_man_img, "field 'mManImg'", ImageView.class);
    target.mManText = Utils.findRequiredViewAsType(source, R.id.complete_info_sex_man_text, "field 'mManText'", TextView.class);
    target.mWomanImg = Utils.findRequiredViewAsType(source, R.id.complete_info_sex_woman_img, "field 'mWomanImg'", ImageView.class);
    target.mWomanText = Utils.findRequiredViewAsType(source, R.id.complete_info_sex_woman_text, "field 'mWomanText'", TextView.class);
    target.mSexDividerView = Utils.findRequiredView(source, R.id.complete_info_sex_divider_view, "field 'mSexDividerView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'backBtn'", ImageButton.class);
    // The skip text follows the same pattern: the lookup fills the field, and the same view
    // receives the skipClicked listener.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_skip_text, "field 'mSkipTxt' and method 'skipClicked'");
    target.mSkipTxt = Utils.castView(view, R.id.custom_toolbar_skip_text, "field 'mSkipTxt'", TextView.class);
    view2131690135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClicked();
      }
    });
    // The sex option containers are click targets only. The icons and texts inside them are bound
    // separately above.
    view = Utils.findRequiredView(source, R.id.complete_info_sex_man_view, "method 'sexManClicked'");
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexManClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_info_sex_woman_view, "method 'sexWomanClicked'");
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexWomanClicked();
      }
    });
    // The finish button starts validation and submission in onFinishBtnClicked.
    view = Utils.findRequiredView(source, R.id.complete_info_finish_btn, "method 'onFinishBtnClicked'");
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as cleared even if a later step here fails.
    this.target = null;

    // Nulling the fields releases the view references the activity holds.
    target.mTipTxt = null;
    target.mAvatarView = null;
    target.mAvatarImg = null;
    target.mNicknameView = null;
    target.mNickNameEdit = null;
    target.mNicknameDividerView = null;
    target.mSexView = null;
    target.mManImg = null;
    target.mManText = null;
    target.mWomanImg = null;
    target.mWomanText = null;
    target.mSexDividerView = null;
    target.backBtn = null;
    target.mSkipTxt = null;

    // Each stored view has its listener detached, so it no longer calls back into the activity.
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131690135.setOnClickListener(null);
    view2131690135 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
  }
}
