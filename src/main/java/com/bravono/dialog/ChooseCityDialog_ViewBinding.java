/*
 * Attaches ChooseCityDialog's province and city pickers from the inflated layout and wires its
 * confirm and cancel buttons to onOkClicked and onCancelClicked. unbind reverses this, once.
 */
package com.bravono.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.RollPicker;
import com.bravono.R;

public class ChooseCityDialog_ViewBinding implements Unbinder {
  private ChooseCityDialog target;

  private View okBtn;
  private View cancelBtn;

  @UiThread
  public ChooseCityDialog_ViewBinding(ChooseCityDialog target, View view) {
    this.target = target;

    // Each lookup throws with the quoted description when the id is missing or the view found is
    // not a RollPicker.
    target.mProvincePicker = Utils.findRequiredViewAsType(view, R.id.choose_city_province, "field 'mProvincePicker'", RollPicker.class);
    target.mCityPicker = Utils.findRequiredViewAsType(view, R.id.choose_city_city, "field 'mCityPicker'", RollPicker.class);
    View view1 = Utils.findRequiredView(view, R.id.choose_city_ok_btn, "method 'onOkClicked'");
    okBtn = view1;
    // The debouncing listeners ignore extra taps until the current click is handled, so one double
    // tap cannot notify twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClicked();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.choose_city_cancel_btn, "method 'onCancelClicked'");
    cancelBtn = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityDialog target = this.target;
    // A repeated unbind throws. After it, the picker fields are null and the buttons no longer
    // call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvincePicker = null;
    target.mCityPicker = null;

    okBtn.setOnClickListener(null);
    okBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
  }
}
