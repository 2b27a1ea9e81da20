/*
 * Fills BindMobileActivity's two icons, two input fields and two buttons from its layout, and
 * wires the get-code and bind buttons to onGetCodeClicked() and onBindClicked(). Each button view
 * is kept in its own field so unbind() can remove its click listener after nulling the activity's
 * fields. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. The required lookups throw if a view is missing or has the wrong type.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.EmojiClearEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View getCodeBtnView;

  private View bindBtnView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    // The single local variable is reused for both buttons, so each view is saved to its own field
    // before the variable is overwritten.
    View view;
    target.mBindMobileImg = Utils.findRequiredViewAsType(source, R.id.bindmobile_img, "field 'mBindMobileImg'", ImageView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.bind_mobile_phone_edit, "field 'mPhoneEdit'", EmojiClearEditText.class);
    target.mVerifyCodeImg = Utils.findRequiredViewAsType(source, R.id.bindmobile_verfiycode_img, "field 'mVerifyCodeImg'", ImageView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.bind_mobile_code_edit, "field 'mCodeEdit'", EmojiClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile_get_code_btn, "field 'mGetCodeBtn' and method 'onGetCodeClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.bind_mobile_get_code_btn, "field 'mGetCodeBtn'", Button.class);
    getCodeBtnView = view;
    // A debouncing listener drops a click that arrives right after another, so a double tap
    // triggers one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_mobile_bind_btn, "field 'mBindBtn' and method 'onBindClicked'");
    target.mBindBtn = Utils.castView(view, R.id.bind_mobile_bind_btn, "field 'mBindBtn'", Button.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindMobileImg = null;
    target.mPhoneEdit = null;
    target.mVerifyCodeImg = null;
    target.mCodeEdit = null;
    target.mGetCodeBtn = null;
    target.mBindBtn = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
