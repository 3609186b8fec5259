/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.components;

/**
 * The key under the chart: a coloured mark and the label of each line.
 */
public class Legend extends ComponentBase {

    /** Shape of the coloured mark. */
    public enum LegendForm {
        CIRCLE
    }

    private float mFormSize = 8f;

    /** The mark is always a circle, the only shape offered here. */
    public void setForm(LegendForm shape) {
    }

    /** Size of the mark, in dp. */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }
}
