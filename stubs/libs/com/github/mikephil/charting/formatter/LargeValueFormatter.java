// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// shortens large numbers with a magnitude suffix.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** 950 stays "950", 1500 becomes "1.5k", 2300000 becomes "2.3m" (k, m, b, t). */
public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat mFormat = new DecimalFormat("0.#");

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int magnitude = 0;
        while (Math.abs(v) >= 1000 && magnitude < SUFFIX.length - 1) {
            v /= 1000;
            magnitude++;
        }
        return mFormat.format(v) + SUFFIX[magnitude];
    }
}
