/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves.
 * Only the members the app calls (mode/utils/PickerViewUtil.java) are here.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Settings gathered by the builders and read by the picker views. Sizes are in sp.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";

    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;

    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;

    public int option1;
    public int option2;
    public int option3;

    public boolean cancelable = true;
    public boolean isDialog;

    /** Options picker: one label per column. Time picker: year, month, day, hour, minute, second. */
    public String[] labels = {"", "", "", "", "", ""};

    /** Which of the year, month, day, hour, minute and second wheels the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
}
