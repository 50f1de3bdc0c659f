// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// turns chart values into the text drawn for axis labels and point values.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Subclasses override getFormattedValue (used for every value a chart draws) and/or getAxisLabel
 * (used for axis labels; by default it falls back to getFormattedValue).
 */
public abstract class ValueFormatter {
    private final DecimalFormat mDefaultFormat = new DecimalFormat("0.##");

    /** Text for a value; by default the number with at most two decimals. */
    public String getFormattedValue(float value) {
        return mDefaultFormat.format(value);
    }

    /** Text for the label at position value of axis. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
