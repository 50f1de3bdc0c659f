// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// range, labels, grid and line settings shared by the x and y axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The range is the data's own unless setAxisMinimum/setAxisMaximum fixed an end. Labels are
 * either labelCount evenly spaced values from end to end (forced), or values on a round interval
 * (1, 2 or 5 times a power of ten, at least the granularity when that is enabled) giving about
 * labelCount labels. Line widths are in dp.
 */
public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private ValueFormatter mValueFormatter;
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private boolean mCenterAxisLabels = false;
    private boolean mCustomMinimum = false;
    private boolean mCustomMaximum = false;
    private float mCustomMinimumValue;
    private float mCustomMaximumValue;
    /** The range in use, set by calculate. */
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The formatter for the labels; by default plain numbers. */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /** count is kept within 2..25; force spreads exactly count labels from end to end. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    /** Smallest step between labels; also turns the granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** Puts the labels in the middle between two interval steps instead of on them. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setAxisMinimum(float min) {
        mCustomMinimum = true;
        mCustomMinimumValue = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMaximum = true;
        mCustomMaximumValue = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range in use from the data's min and max and the fixed ends. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMinimum ? mCustomMinimumValue : dataMin;
        float max = mCustomMaximum ? mCustomMaximumValue : dataMax;
        if (max - min == 0f) {
            // A single value: widen the range so the value sits inside it.
            if (!mCustomMaximum) {
                max += 1f;
            }
            if (!mCustomMinimum) {
                min -= 1f;
            }
        }
        if (max <= min) {
            max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    protected boolean isAxisMinimumCustom() {
        return mCustomMinimum;
    }

    protected boolean isAxisMaximumCustom() {
        return mCustomMaximum;
    }

    /** The label positions between min and max (the visible part of the axis). */
    public float[] computeEntries(float min, float max) {
        double range = (double) max - min;
        if (!(range > 0) || Double.isInfinite(range)) {
            return new float[0];
        }
        if (mForceLabels) {
            float[] entries = new float[mLabelCount];
            double step = range / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                entries[i] = (float) (min + i * step);
            }
            return entries;
        }
        double interval = roundInterval(range / mLabelCount);
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double offset = mCenterAxisLabels ? interval / 2 : 0;
        double first = Math.ceil((min - offset) / interval - 1e-6) * interval + offset;
        int count = (int) Math.floor((max - first) / interval + 1e-6) + 1;
        if (count <= 0) {
            return new float[0];
        }
        float[] entries = new float[count];
        for (int i = 0; i < count; i++) {
            double v = first + i * interval;
            // Keeps a value that should be zero from printing as "-0".
            entries[i] = Math.abs(v) < interval * 1e-6 ? 0f : (float) v;
        }
        return entries;
    }

    /** raw rounded to 1, 2 or 5 times a power of ten. */
    private static double roundInterval(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double rounded;
        if (fraction < 1.5) {
            rounded = 1;
        } else if (fraction < 3) {
            rounded = 2;
        } else if (fraction < 7) {
            rounded = 5;
        } else {
            rounded = 10;
        }
        return rounded * magnitude;
    }
}
