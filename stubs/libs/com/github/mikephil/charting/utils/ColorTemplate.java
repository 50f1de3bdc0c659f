// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// colour helpers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** The Holo theme's light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }

    private ColorTemplate() {
    }
}
