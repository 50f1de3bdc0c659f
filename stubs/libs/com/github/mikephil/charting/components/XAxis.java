// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// the horizontal axis of a line or bar chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Whether the labels sit above or below the chart area. */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
