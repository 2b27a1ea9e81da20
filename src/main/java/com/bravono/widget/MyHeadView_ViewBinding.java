/*
 * Connects a MyHeadView to its layout through ButterKnife. The constructor finds each required
 * view by id, stores the ones the view declares as fields, and gives the clickable ones debounced
 * listeners that call the matching handler on the target. It also keeps its own reference to every
 * view it gave a listener, so unbind can detach those listeners and drop the references along with
 * the target's fields. unbind may be called only once.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravono.R;

public class MyHeadView_ViewBinding implements Unbinder {
  private MyHeadView target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View nameView;
  private View homeView;
  private View attentionView;
  private View fansView;
  private View loginBtnView;
  private View noLoginAvatorView;
  private View noLoginNicknameView;

  @UiThread
  public MyHeadView_ViewBinding(MyHeadView target) {
    // Passing the target as the source means the ids are searched within the MyHeadView's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public MyHeadView_ViewBinding(final MyHeadView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.my_head_user_avatar_image, "field 'mAvatarImg'", RoundedImageView.class);
    // This view is both a bound field and a click target, so it is found once, cast for the field
    // and kept for the listener.
    View nameLabelView = Utils.findRequiredView(source, R.id.my_head_user_name_text, "field 'mNameText' and method 'nameClick'");
    target.mNameText = Utils.castView(nameLabelView, R.id.my_head_user_name_text, "field 'mNameText'", TextView.class);
    nameView = nameLabelView;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it after the first one, so a fast double tap runs nameClick once.
    nameLabelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameClick();
      }
    });
    target.mSignText = Utils.findRequiredViewAsType(source, R.id.my_head_user_sign_text, "field 'mSignText'", TextView.class);
    target.mLoginView = Utils.findRequiredView(source, R.id.my_head_login_view, "field 'mLoginView'");
    target.mNoLoginView = Utils.findRequiredView(source, R.id.my_head_no_login_view, "field 'mNoLoginView'");
    target.mAttentionText = Utils.findRequiredViewAsType(source, R.id.my_head_attention_text, "field 'mAttentionText'", TextView.class);
    target.mFansText = Utils.findRequiredViewAsType(source, R.id.my_head_fans_text, "field 'mFansText'", TextView.class);
    View view;
    // The remaining ids are click targets only; the shared local is reassigned for each one and
    // its value is kept in the matching field.
    view = Utils.findRequiredView(source, R.id.my_head_home_view, "method 'homeClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_head_attention_view, "method 'attentionClicked'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_head_fans_view, "method 'fansClicked'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fansClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_head_login_btn, "method 'loginClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_head_no_login_avator_img, "method 'noLoginAvoatorImg'");
    noLoginAvatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noLoginAvoatorImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_head_no_login_nikname_txt, "method 'noLoginNicknameTxt'");
    noLoginNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noLoginNicknameTxt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHeadView target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImg = null;
    target.mNameText = null;
    target.mSignText = null;
    target.mLoginView = null;
    target.mNoLoginView = null;
    target.mAttentionText = null;
    target.mFansText = null;

    // Listeners are removed from the views themselves, since the views may outlive this binding
    // and would otherwise keep calling into the target.
    nameView.setOnClickListener(null);
    nameView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    noLoginAvatorView.setOnClickListener(null);
    noLoginAvatorView = null;
    noLoginNicknameView.setOnClickListener(null);
    noLoginNicknameView = null;
  }
}
