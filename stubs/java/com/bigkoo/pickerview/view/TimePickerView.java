/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves.
 * Only the members the app calls (mode/utils/PickerViewUtil.java) are here.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Year, month, day, hour, minute and second wheels, each shown when its flag in the type is
 * true. They start at the current time; hidden fields keep the current time's value.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected void initWheels(LinearLayout wheelRow) {
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (i >= mPickerOptions.type.length || !mPickerOptions.type[i]) continue;
            NumberPicker wheel = newWheel(mPickerOptions.context);
            String label = mPickerOptions.labels[i] == null ? "" : mPickerOptions.labels[i];
            wheel.setFormatter(value -> value + label);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setWrapSelectorWheel(false);
            int value = date.get(FIELDS[i]);
            wheel.setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The day wheel follows the chosen year and month.
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> updateDays();
        if (wheels[0] != null) wheels[0].setOnValueChangedListener(monthChanged);
        if (wheels[1] != null) wheels[1].setOnValueChangedListener(monthChanged);
    }

    private void updateDays() {
        if (wheels[2] == null) return;
        Calendar month = selectedDate(false);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date on the wheels; withDay false puts the first of the month. */
    private Calendar selectedDate(boolean withDay) {
        Calendar chosen = (Calendar) date.clone();
        // The day is set last, once the month is known, so it cannot run into the next month.
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2) continue;
            int value;
            if (wheels[i] == null) {
                value = date.get(FIELDS[i]);
            } else if (FIELDS[i] == Calendar.MONTH) {
                value = wheels[i].getValue() - 1;
            } else {
                value = wheels[i].getValue();
            }
            chosen.set(FIELDS[i], value);
        }
        if (withDay) {
            int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        chosen.set(Calendar.MILLISECOND, 0);
        return chosen;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selectedDate(true).getTime(), v);
        }
    }
}
