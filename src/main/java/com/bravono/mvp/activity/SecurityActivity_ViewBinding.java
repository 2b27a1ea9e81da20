/*
 * Binds SecurityActivity's three menu rows and its divider from a layout root, and routes each
 * row's clicks to the matching handler. Each clickable row is looked up once, cast to MenuView
 * into the activity's field, and remembered here so unbind can remove its listener. unbind nulls
 * the activity's fields and may run only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.MenuView;
import com.bravono.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View setPasswordView;

  private View fixPasswordView;

  private View mobileView;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Uses the window's decor view as root, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the cast then throws if the view is not a
    // MenuView.
    view = Utils.findRequiredView(source, R.id.security_setpassword_view, "field 'mSetPwdView' and method 'setPasswordClick'");
    target.mSetPwdView = Utils.castView(view, R.id.security_setpassword_view, "field 'mSetPwdView'", MenuView.class);
    setPasswordView = view;
    // The debouncing listener drops a further click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.security_fixpassword_view, "field 'mFixPwdView' and method 'fixPasswordClick'");
    target.mFixPwdView = Utils.castView(view, R.id.security_fixpassword_view, "field 'mFixPwdView'", MenuView.class);
    fixPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fixPasswordClick();
      }
    });
    target.mDividerView = Utils.findRequiredView(source, R.id.security_dividier_view, "field 'mDividerView'");
    view = Utils.findRequiredView(source, R.id.security_mobile_view, "field 'mMobileView' and method 'mobileClick'");
    target.mMobileView = Utils.castView(view, R.id.security_mobile_view, "field 'mMobileView'", MenuView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mobileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetPwdView = null;
    target.mFixPwdView = null;
    target.mDividerView = null;
    target.mMobileView = null;

    setPasswordView.setOnClickListener(null);
    setPasswordView = null;
    fixPasswordView.setOnClickListener(null);
    fixPasswordView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
  }
}
