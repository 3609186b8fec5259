/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves.
 * Only the members the app calls (mode/utils/PickerViewUtil.java) are here.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Up to three independent columns; each item is shown as its String.valueOf (a null item as no
 * text) plus the column's label.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<T> options2Items;
    private List<T> options3Items;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /** One column. */
    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Columns that do not depend on each other; a null list leaves that column out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected void initWheels(LinearLayout wheelRow) {
        List<?>[] columns = {options1Items, options2Items, options3Items};
        boolean[] cyclic = {mPickerOptions.cyclic1, mPickerOptions.cyclic2, mPickerOptions.cyclic3};
        int[] selected = {mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3};
        for (int i = 0; i < 3; i++) {
            if (columns[i] == null) continue;
            List<?> items = columns[i];
            String[] shown = new String[Math.max(items.size(), 1)];
            shown[0] = "";
            for (int j = 0; j < items.size(); j++) {
                // The library shows an item that implements its IPickerViewData by
                // getPickerViewText(); here every item is shown by String.valueOf, so such items
                // need a matching toString.
                shown[j] = (items.get(j) == null ? "" : String.valueOf(items.get(j))) + mPickerOptions.labels[i];
            }
            NumberPicker wheel = newWheel(mPickerOptions.context);
            wheel.setMinValue(0);
            wheel.setDisplayedValues(shown);
            wheel.setMaxValue(shown.length - 1);
            wheel.setWrapSelectorWheel(cyclic[i]);
            wheel.setValue(Math.min(Math.max(selected[i], 0), shown.length - 1));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(valueOf(wheels[0]), valueOf(wheels[1]),
                    valueOf(wheels[2]), v);
        }
    }

    private static int valueOf(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }
}
