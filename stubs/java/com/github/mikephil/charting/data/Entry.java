/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.data;

/**
 * One point: a value at an x index (the index into the chart data's x values).
 */
public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
