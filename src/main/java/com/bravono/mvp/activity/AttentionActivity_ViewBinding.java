/*
 * Connects AttentionActivity's view fields to its layout, routes taps on the right toolbar text to
 * toolbarRightClick(), and clears both on unbind(). The one-argument constructor searches the
 * window's decor view, so it only works after the content view has been set.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  private View rightTextView;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both as the mRightText field and as the click target, so it is kept in
    // rightTextView for unbind() to detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text_view, "field 'mRightText' and method 'toolbarRightClick'");
    target.mRightText = Utils.castView(view, R.id.toolbar_right_text_view, "field 'mRightText'", TextView.class);
    rightTextView = view;
    // A debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarRightClick();
      }
    });
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity target = this.target;
    // A second unbind throws instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightText = null;
    target.mShowView = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
