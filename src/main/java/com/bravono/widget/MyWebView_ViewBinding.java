/*
 * Fills MyWebView's web view and progress bar fields by id from a source view, and clears them
 * again on unbind.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class MyWebView_ViewBinding implements Unbinder {
  private MyWebView target;

  @UiThread
  public MyWebView_ViewBinding(MyWebView target) {
    this(target, target);
  }

  @UiThread
  public MyWebView_ViewBinding(MyWebView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.view_web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.view_web_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebView target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
