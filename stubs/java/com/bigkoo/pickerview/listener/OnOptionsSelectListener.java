/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves.
 * Only the members the app calls (mode/utils/PickerViewUtil.java) are here.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called with the index chosen in each column when the submit button is pressed. Columns that
 * are not shown report 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
