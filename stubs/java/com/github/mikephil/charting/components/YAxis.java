/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis (left or right of the chart).
 */
public class YAxis extends AxisBase {

    private int mLabelCount = 6;

    /**
     * Number of labels, spread evenly from the lowest to the highest value of the axis. This
     * stand-in always spreads them evenly, which is what force=true asks for.
     */
    public void setLabelCount(int count, boolean force) {
        // No upper cap here; MPAndroidChart caps the count at 25.
        mLabelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
