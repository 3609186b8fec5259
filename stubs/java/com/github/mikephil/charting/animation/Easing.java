/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
 * Only the members mode/utils/LineChartManager.java calls are here.
 */
package com.github.mikephil.charting.animation;

/**
 * Easing curves for LineChart.animateX/animateY. The app uses only the linear one.
 */
public class Easing {

    public enum EasingOption {
        /**
         * The library's enum has many more curves; only Linear exists here.
         */
        Linear
    }
}
