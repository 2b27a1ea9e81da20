/*
 * Attaches FansActivity's toolbar text view and list view from the layout, routes taps on the text
 * view to toolbarRightClick, and clears both views and the click listener in unbind. A lookup
 * throws if an id is missing or has the wrong type, and a second unbind throws.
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

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View viewRightText;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_text_view, "field 'mRightText' and method 'toolbarRightClick'");
    target.mRightText = Utils.castView(view, R.id.toolbar_right_text_view, "field 'mRightText'", TextView.class);
    viewRightText = view;
    // Rapid repeat taps are dropped by the debouncing listener before toolbarRightClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarRightClick();
      }
    });
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightText = null;
    target.mShowView = null;

    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}
