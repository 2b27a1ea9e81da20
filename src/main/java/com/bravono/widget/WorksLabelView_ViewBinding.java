/*
 * Binds the label TextView of WorksLabelView by id at construction and nulls it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class WorksLabelView_ViewBinding implements Unbinder {
  private WorksLabelView target;

  @UiThread
  public WorksLabelView_ViewBinding(WorksLabelView target) {
    // The widget is its own search root.
    this(target, target);
  }

  @UiThread
  public WorksLabelView_ViewBinding(WorksLabelView target, View source) {
    this.target = target;

    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.works_label_text, "field 'mLabelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksLabelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
  }
}
