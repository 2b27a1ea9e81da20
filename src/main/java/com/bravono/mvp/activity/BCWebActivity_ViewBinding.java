/*
 * Looks up the WebView by id in the activity's layout and stores it in mWebView; unbind() clears
 * that field and throws if called a second time. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class BCWebActivity_ViewBinding implements Unbinder {
  private BCWebActivity target;

  @UiThread
  public BCWebActivity_ViewBinding(BCWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BCWebActivity_ViewBinding(BCWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bc_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
