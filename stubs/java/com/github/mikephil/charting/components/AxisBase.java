/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What the two kinds of axis share: grid lines, the axis line and the labels.
 */
public abstract class AxisBase extends ComponentBase {

    protected int mGridColor = Color.GRAY;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }
}
