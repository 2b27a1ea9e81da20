/*
 * Binds SetPasswordActivity's text, two password fields, their icons and the set button from a
 * layout root. It routes clicks on the button and on the two show-mode layouts to onOkClicked,
 * pwdModeClick and pwdAgainModeClick. The clickable views are kept in fields here so unbind can
 * remove their listeners after nulling the activity's eight view fields. unbind may run only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.EmojiClearEditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View pwdModeView;

  private View setBtnView;

  private View pwdAgainModeView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mShowText = Utils.findRequiredViewAsType(source, R.id.set_password_show_text, "field 'mShowText'", TextView.class);
    target.mPwdEdit = Utils.findRequiredViewAsType(source, R.id.set_password_pwd_edit, "field 'mPwdEdit'", EmojiClearEditText.class);
    target.mPasswordInputImg = Utils.findRequiredViewAsType(source, R.id.password_input_img, "field 'mPasswordInputImg'", ImageView.class);
    target.mPwdModeImg = Utils.findRequiredViewAsType(source, R.id.set_pwd_new_show_mode_img, "field 'mPwdModeImg'", ImageView.class);
    // The button is looked up once and serves both the mSetBtn field and the click handler; a
    // missing id or a view that is not a Button throws.
    view = Utils.findRequiredView(source, R.id.set_password_set_btn, "field 'mSetBtn' and method 'onOkClicked'");
    target.mSetBtn = Utils.castView(view, R.id.set_password_set_btn, "field 'mSetBtn'", Button.class);
    setBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClicked();
      }
    });
    target.mPwdAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_password_pwd_again_edit, "field 'mPwdAgainEdit'", EmojiClearEditText.class);
    target.mPasswordAgainInputImg = Utils.findRequiredViewAsType(source, R.id.password_again_input_img, "field 'mPasswordAgainInputImg'", ImageView.class);
    target.mPwdAgainModeImg = Utils.findRequiredViewAsType(source, R.id.set_pwd_again_new_show_mode_img, "field 'mPwdAgainModeImg'", ImageView.class);
    // The show-mode layouts get only a click handler and no field; the icons inside them are bound
    // separately above.
    view = Utils.findRequiredView(source, R.id.set_pwd_new_show_mode_layout, "method 'pwdModeClick'");
    pwdModeView = view;
    // Debounced, so a second tap that arrives before the listener re-enables is dropped and the
    // mode is not flipped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwdModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pwd_again_new_show_mode_layout, "method 'pwdAgainModeClick'");
    pwdAgainModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwdAgainModeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowText = null;
    target.mPwdEdit = null;
    target.mPasswordInputImg = null;
    target.mPwdModeImg = null;
    target.mSetBtn = null;
    target.mPwdAgainEdit = null;
    target.mPasswordAgainInputImg = null;
    target.mPwdAgainModeImg = null;

    setBtnView.setOnClickListener(null);
    setBtnView = null;
    pwdModeView.setOnClickListener(null);
    pwdModeView = null;
    pwdAgainModeView.setOnClickListener(null);
    pwdAgainModeView = null;
  }
}
