/*
 * Wires AttentionButton to its layout. The constructor finds the required attention_txt view,
 * stores it in mAttentionTxt and routes its clicks to onBtnClicked through a debouncing listener
 * that suppresses rapid repeats. unbind clears the field and removes the listener, and a second
 * call throws IllegalStateException.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

public class AttentionButton_ViewBinding implements Unbinder {
  private AttentionButton target;

  private View attentionTxtView;

  @UiThread
  public AttentionButton_ViewBinding(AttentionButton target) {
    // The single-argument form searches the button's own view tree.
    this(target, target);
  }

  @UiThread
  public AttentionButton_ViewBinding(final AttentionButton target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.attention_txt, "field 'mAttentionTxt' and method 'onBtnClicked'");
    target.mAttentionTxt = Utils.castView(view, R.id.attention_txt, "field 'mAttentionTxt'", TextView.class);
    attentionTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionButton target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttentionTxt = null;

    attentionTxtView.setOnClickListener(null);
    attentionTxtView = null;
  }
}
