/*
 * Finds CountView's count text by id in a source view, assigns it to mCountTxt, and nulls it on
 * unbind. A second unbind throws.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class CountView_ViewBinding implements Unbinder {
  private CountView target;

  @UiThread
  public CountView_ViewBinding(CountView target) {
    this(target, target);
  }

  @UiThread
  public CountView_ViewBinding(CountView target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks this id or the view is not a TextView.
    target.mCountTxt = Utils.findRequiredViewAsType(source, R.id.count_view_count_txt, "field 'mCountTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountTxt = null;
  }
}
