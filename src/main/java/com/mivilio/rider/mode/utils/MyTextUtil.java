/*
 * Reads the current text of input and label views as plain strings.
 */
package com.mivilio.rider.mode.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 文本工具类
 */
public class MyTextUtil {

    /**
     * The text of the EditText without leading and trailing spaces; never null.
     */
    public static String getValueByEditText(EditText editText) {
        // trim drops leading and trailing whitespace, so "  abc " gives "abc" and an all-blank
        // field gives "".
        return editText.getText().toString().trim();
    }

    /**
     * The text of the view as shown; never null.
     */
    public static String getValueByTextView(TextView textView) {
        return textView.getText().toString();
    }
}
