/*
 * Binds FixPasswordActivity's seven view fields and four click handlers with Butter Knife. Each
 * view is looked up by id in a source view, cast where the field needs a type, and given a
 * debouncing click listener where a handler exists. The four clickable views are kept in fields so
 * that unbind can detach their listeners after clearing the activity's fields.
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

public class FixPasswordActivity_ViewBinding implements Unbinder {
  private FixPasswordActivity target;

  /**
   * These four fields keep the clickable views, including the three toggle layouts that have no
   * field on the activity, so unbind can remove their listeners.
   */
  private View bindBtnView;

  private View oldModeLayoutView;

  private View newModeLayoutView;

  private View newAgainModeLayoutView;

  @UiThread
  public FixPasswordActivity_ViewBinding(FixPasswordActivity target) {
    // Searches the activity's decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPasswordActivity_ViewBinding(final FixPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or has the wrong view type, so the layout
    // must hold all these ids.
    target.mOldEdit = Utils.findRequiredViewAsType(source, R.id.fix_pwd_old_edit, "field 'mOldEdit'", EmojiClearEditText.class);
    target.mNewEdit = Utils.findRequiredViewAsType(source, R.id.fix_pwd_new_edit, "field 'mNewEdit'", EmojiClearEditText.class);
    // The submit button serves both as mBindBtn and as the source of onBindClicked, so a single
    // lookup covers both.
    view = Utils.findRequiredView(source, R.id.fix_pwd_bind_btn, "field 'mBindBtn' and method 'onBindClicked'");
    target.mBindBtn = Utils.castView(view, R.id.fix_pwd_bind_btn, "field 'mBindBtn'", Button.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClicked();
      }
    });
    target.mOldModeImg = Utils.findRequiredViewAsType(source, R.id.fix_pwd_old_show_mode_img, "field 'mOldModeImg'", ImageView.class);
    target.mNewModeImg = Utils.findRequiredViewAsType(source, R.id.fix_pwd_new_show_mode_img, "field 'mNewModeImg'", ImageView.class);
    target.mNewAgainEdit = Utils.findRequiredViewAsType(source, R.id.fix_pwd_again_new_edit, "field 'mNewAgainEdit'", EmojiClearEditText.class);
    target.mNewAgainModeImg = Utils.findRequiredViewAsType(source, R.id.fix_pwd_again_new_show_mode_img, "field 'mNewAgainModeImg'", ImageView.class);
    // The toggle layouts are bound only for clicks. The matching icons are separate ImageView
    // fields.
    view = Utils.findRequiredView(source, R.id.fix_pwd_old_show_mode_layout, "method 'oldPwdModeClick'");
    oldModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oldPwdModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fix_pwd_new_show_mode_layout, "method 'newPwdModeClick'");
    newModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newPwdModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fix_pwd_again_new_show_mode_layout, "method 'newAgainPwdModeClick'");
    newAgainModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newAgainPwdModeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPasswordActivity target = this.target;
    // Nulling target first makes a repeat call throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldEdit = null;
    target.mNewEdit = null;
    target.mBindBtn = null;
    target.mOldModeImg = null;
    target.mNewModeImg = null;
    target.mNewAgainEdit = null;
    target.mNewAgainModeImg = null;

    // Listeners are detached so the views no longer call back into the activity once the bindings
    // are cleared.
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
    oldModeLayoutView.setOnClickListener(null);
    oldModeLayoutView = null;
    newModeLayoutView.setOnClickListener(null);
    newModeLayoutView = null;
    newAgainModeLayoutView.setOnClickListener(null);
    newAgainModeLayoutView = null;
  }
}
