// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// the bars of one series of a bar chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private boolean mGradient = false;
    private int mGradientStart;
    private int mGradientEnd;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
        // A tapped bar is darkened by a translucent black overlay.
        mHighLightColor = Color.argb(120, 0, 0, 0);
    }

    /** Fills each bar with a vertical gradient, startColor at its base and endColor at its top. */
    public void setGradientColor(int startColor, int endColor) {
        mGradient = true;
        mGradientStart = startColor;
        mGradientEnd = endColor;
    }

    public boolean isGradientEnabled() {
        return mGradient;
    }

    public int getGradientStartColor() {
        return mGradientStart;
    }

    public int getGradientEndColor() {
        return mGradientEnd;
    }
}
