/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels are the chart data's x values.
 */
public class XAxis extends AxisBase {

    /** Where the labels go. */
    public enum XAxisPosition {
        BOTTOM
    }

    private float mLabelRotationAngle = 0f;

    /** Degrees; negative turns the labels counter-clockwise. */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    /** The labels always go under the chart, the only position offered here. */
    public void setPosition(XAxisPosition pos) {
    }
}
