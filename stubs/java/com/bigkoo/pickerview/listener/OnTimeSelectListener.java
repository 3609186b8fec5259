/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves.
 * Only the members the app calls (mode/utils/PickerViewUtil.java) are here.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called with the chosen date when the submit button is pressed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
