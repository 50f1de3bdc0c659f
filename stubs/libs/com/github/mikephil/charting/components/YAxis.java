// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// a vertical axis (left or right) of a line or bar chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Without a fixed end, the range gets extra room of spaceTop percent of the data's range above
 * and 10 percent below.
 */
public class YAxis extends AxisBase {

    /** The axis a data set is drawn against. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    /** Labels outside the chart area (the area shrinks to make room) or inside it. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine = false;
    private final int mZeroLineColor = Color.GRAY;
    private float mSpaceTop = 10f;
    private final float mSpaceBottom = 10f;
    private float mMaxWidth = 0f;

    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Draws a line at y = 0 when 0 is in the range. */
    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    /** Extra room above the data, in percent of the data's range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /** Widest the label column may get, in dp; 0 or less means no limit. */
    public void setMaxWidth(float maxWidth) {
        mMaxWidth = maxWidth;
    }

    public float getMaxWidth() {
        return mMaxWidth;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = 1f;
        }
        float min = isAxisMinimumCustom() ? dataMin : dataMin - range * mSpaceBottom / 100f;
        float max = isAxisMaximumCustom() ? dataMax : dataMax + range * mSpaceTop / 100f;
        super.calculate(min, max);
    }
}
