/*
 * Fills BirthdayDialog's three picker fields from the inflated layout and routes its confirm and
 * cancel buttons to onOkClicked and onCancelClicked. unbind reverses this and works only once.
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

public class BirthdayDialog_ViewBinding implements Unbinder {
  private BirthdayDialog target;

  private View okBtn;
  private View cancelBtn;

  @UiThread
  public BirthdayDialog_ViewBinding(BirthdayDialog target, View view) {
    this.target = target;

    // Each lookup throws an error naming the field when its id is missing or the view found is not
    // a RollPicker.
    target.mDayPicker = Utils.findRequiredViewAsType(view, R.id.dialog_birthday_day_picker, "field 'mDayPicker'", RollPicker.class);
    target.mMonthPicker = Utils.findRequiredViewAsType(view, R.id.dialog_birthday_mouth_picker, "field 'mMonthPicker'", RollPicker.class);
    target.mYearPicker = Utils.findRequiredViewAsType(view, R.id.dialog_birthday_year_picker, "field 'mYearPicker'", RollPicker.class);
    View view1 = Utils.findRequiredView(view, R.id.dialog_ok_btn, "method 'onOkClicked'");
    okBtn = view1;
    // The debouncing listener ignores repeated fast taps until the first click has been handled.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClicked();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.dialog_cancel_btn, "method 'onCancelClicked'");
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
    BirthdayDialog target = this.target;
    // Calling unbind twice throws. Afterwards the dialog's picker fields are null and the buttons
    // have no listeners, so neither may be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayPicker = null;
    target.mMonthPicker = null;
    target.mYearPicker = null;

    okBtn.setOnClickListener(null);
    okBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
  }
}
