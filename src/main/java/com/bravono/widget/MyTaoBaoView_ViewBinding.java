/*
 * Binds a MyTaoBaoView to its layout through ButterKnife. It fills the logout text and list fields
 * and routes clicks on the logout and switch-account texts to exitClick and switchAccountClicked
 * through debounced listeners. unbind clears the fields, removes both listeners, and throws if
 * called a second time.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

public class MyTaoBaoView_ViewBinding implements Unbinder {
  private MyTaoBaoView target;

  private View exitView;
  private View switchAccountView;

  @UiThread
  public MyTaoBaoView_ViewBinding(MyTaoBaoView target) {
    this(target, target);
  }

  @UiThread
  public MyTaoBaoView_ViewBinding(final MyTaoBaoView target, View source) {
    this.target = target;

    View view;
    // The logout text is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.my_taobao_exit_txt, "field 'mExitTxt' and method 'exitClick'");
    target.mExitTxt = Utils.castView(view, R.id.my_taobao_exit_txt, "field 'mExitTxt'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_taobao_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_taobao_switch_account_txt, "method 'switchAccountClicked'");
    switchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchAccountClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaoBaoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitTxt = null;
    target.mRecyclerView = null;

    // Removing the listeners from the views drops their hold on the target in case the views
    // outlive the binding.
    exitView.setOnClickListener(null);
    exitView = null;
    switchAccountView.setOnClickListener(null);
    switchAccountView = null;
  }
}
