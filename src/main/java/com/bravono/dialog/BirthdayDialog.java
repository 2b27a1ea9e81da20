/*
 * A date picker dialog that keeps one Calendar and three wheel pickers (year, month, day) in step.
 * Each picker change writes into the Calendar, and updatePickers copies it back, so the day range
 * always matches the chosen month and year. Confirm hands the Calendar to the listener and closes
 * the dialog; cancel only closes it.
 */
package com.bravono.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.dialog.BaseDialog;
import com.common.widget.RollPicker;
import com.bravono.R;

import java.util.Calendar;
import java.util.Date;

public class BirthdayDialog extends BaseDialog {
    public interface DateSetListener {
        void onDateSet(BirthdayDialog dialog, Calendar calendar);
    }

    /**
     * Created in initView, so setDate must not be called before the view is set up. The same
     * instance is handed to the listener on confirm.
     */
    private Calendar calendar;
    private DateSetListener listener;

    @BindView(R.id.dialog_birthday_day_picker)
    RollPicker mDayPicker;
    @BindView(R.id.dialog_birthday_mouth_picker)
    RollPicker mMonthPicker;
    @BindView(R.id.dialog_birthday_year_picker)
    RollPicker mYearPicker;

    public BirthdayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birthday;
    }


    public void setDate(Date date) {
        calendar.setTime(date);
        updatePickers();
    }

    @Override
    protected void initView(View view) {
        setCanceledOnTouchOutside(false);
        calendar = Calendar.getInstance();

        mYearPicker.setMinValue(1950);
        mYearPicker.setMaxValue(2050);
        mYearPicker.setValue(calendar.get(Calendar.YEAR));

        // Month picker values are shifted by one from the label shown. Value 1 shows "02" and
        // value 11 shows "12", matching Calendar.MONTH for February to December, while value 12
        // shows "01" for January, which is Calendar.MONTH 0.
        mMonthPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                value = value + 1;
                if (value == 13) {
                    value = 1;
                }
                if (value < 10) {
                    return "0" + value;
                } else {
                    return String.valueOf(value);
                }
            }
        });
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mMonthPicker.setValue(calendar.get(Calendar.MONTH));

        mDayPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                if (value < 10) {
                    return "0" + value;
                } else {
                    return String.valueOf(value);
                }
            }
        });
        mDayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));

        mYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                // The day is parked at 1 before the year changes, so the Calendar cannot roll into
                // the next month. It is then clamped to the new month's length: day 29 in a 28-day
                // February becomes 28.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, newVal);
                calendar.set(Calendar.DAY_OF_MONTH,
                        Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                updatePickers();
            }
        });
        mMonthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                // Picker value 12 stands for January, which is Calendar.MONTH 0. The same
                // park-and-clamp step as for the year turns day 31 into 30 when moving into a
                // 30-day month.
                if (newVal == 12) {
                    newVal = 0;
                }
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, newVal);
                calendar.set(Calendar.DAY_OF_MONTH,
                        Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                updatePickers();
            }
        });
        mDayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                // Day values come from the current month's range, so no clamping is needed here.
                calendar.set(Calendar.DAY_OF_MONTH, newVal);
                updatePickers();
            }
        });

        updatePickers();
    }

    private void updatePickers() {
        mYearPicker.setValue(calendar.get(Calendar.YEAR));
        // January is shown at picker value 12
        int month = calendar.get(Calendar.MONTH);
        mMonthPicker.setValue(month == 0 ? 12 : month);
        // The day range is rebuilt from the month's actual length on each update, for example 1 to
        // 29 for a leap-year February.
        mDayPicker.setMinValue(calendar.getActualMinimum(Calendar.DATE));
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DATE));
        mDayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnDateSetListener(DateSetListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.dialog_ok_btn)
    void onOkClicked() {
        if (listener != null) {
            // The listener receives the live Calendar and reads the chosen year, month and day
            // from it.
            listener.onDateSet(this, calendar);
        }
        dismiss();
    }

    @OnClick(R.id.dialog_cancel_btn)
    void onCancelClicked() {
        dismiss();
    }

}
