/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * One line: its points, its legend label and how it is drawn. Widths and sizes are in dp.
 */
public class LineDataSet {

    private final List<Entry> mYVals;
    private final String mLabel;

    private float mLineWidth = 1f;
    private float mCircleSize = 4f;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mHighlightEnabled = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;
    private int mFillColor = Color.rgb(140, 234, 255);
    private boolean mDrawFilled = false;

    public LineDataSet(List<Entry> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<>() : yVals;
        mLabel = label;
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLineWidth(float width) {
        // Kept as given; MPAndroidChart clamps the width to 0.2 to 10 dp and stores it in pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /** Radius of the circle drawn on each point. */
    public void setCircleSize(float size) {
        // Kept in dp here; MPAndroidChart converts the size to pixels.
        mCircleSize = size;
    }

    public float getCircleSize() {
        return mCircleSize;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    /** Colour of the lines drawn through a tapped point. */
    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    /** Colour of the value written above each point. */
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextSize(float size) {
        // Kept in dp here; MPAndroidChart converts the size to pixels.
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** Colour of the area under the line, drawn when setDrawFilled(true). */
    public void setFillColor(int color) {
        mFillColor = color;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }
}
