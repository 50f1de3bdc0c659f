// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// base of the line and bar charts: x axis, left and right y axes, horizontal zoom and scroll.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * The x range shown is the axis range divided by the horizontal zoom factor, starting where
 * moveViewToX put it. Only a tap is handled, so the drag, scale and zoom gesture switches have
 * nothing to switch.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDrawGridBackground = false;
    /**
     * This colour is fixed here; MPAndroidChart uses the same light grey by default but lets
     * setGridBackgroundColor change it.
     */
    private final int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float mScaleX = 1f;
    private float mRequestedLowestX = Float.NaN;
    private boolean mCustomViewPortOffsets = false;
    private float mViewPortLeft, mViewPortTop, mViewPortRight, mViewPortBottom;
    /** First x value shown and the width of the x range shown, set by calculateOffsets. */
    protected float mLowestVisibleX, mVisibleXRange;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    protected YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    /** Fills the chart area with light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Fixes the chart area's distance from the view's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortOffsets = true;
        mViewPortLeft = left;
        mViewPortTop = top;
        mViewPortRight = right;
        mViewPortBottom = bottom;
        invalidate();
    }

    /**
     * Multiplies the horizontal zoom by scaleX; the zoom never drops below 1 (everything shown),
     * so a factor of 0 resets it. The chart zooms horizontally only, keeping its left edge, so
     * scaleY, x and y are not used.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // MPAndroidChart instead zooms both axes around the pixel point (x, y); here the factor
        // only divides the visible x width that calculateAxes works out.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        invalidate();
    }

    /** Scrolls so the shown range starts at xValue (as far as the data reaches). */
    public void moveViewToX(float xValue) {
        mRequestedLowestX = xValue;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * In MPAndroidChart this switch is on by default and highlights the entry under the finger
     * while dragging; in this stub a drag never highlights anything.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** Room added on both sides of the data's x range (bars use half a bar width). */
    protected float getXRangePadding() {
        return 0f;
    }

    /** The y range of the data drawn against an axis. */
    protected float[] getYDataRange(YAxis.AxisDependency dependency) {
        return new float[]{mData.getYMin(dependency), mData.getYMax(dependency)};
    }

    private void calculateAxes() {
        float padding = getXRangePadding();
        mXAxis.calculate(mData.getXMin() - padding, mData.getXMax() + padding);
        float[] left = getYDataRange(YAxis.AxisDependency.LEFT);
        mAxisLeft.calculate(left[0], left[1]);
        float[] right = getYDataRange(YAxis.AxisDependency.RIGHT);
        mAxisRight.calculate(right[0], right[1]);
        float min = mXAxis.getAxisMinimum();
        float range = mXAxis.getAxisMaximum() - min;
        mVisibleXRange = range / mScaleX;
        float lowest = Float.isNaN(mRequestedLowestX) ? min : mRequestedLowestX;
        mLowestVisibleX = Math.max(min, Math.min(lowest, min + range - mVisibleXRange));
    }

    @Override
    protected void calculateOffsets() {
        calculateAxes();
        if (mCustomViewPortOffsets) {
            mContentRect.set(mViewPortLeft, mViewPortTop, getWidth() - mViewPortRight,
                    getHeight() - mViewPortBottom);
            return;
        }
        // This minimum offset is a fixed 10 dp here, while MPAndroidChart defaults to 15 dp and
        // lets setMinOffset change it.
        float minOffset = dp(10f);
        float left = dp(mExtraLeftOffset) + minOffset;
        float top = dp(mExtraTopOffset) + minOffset;
        float right = dp(mExtraRightOffset) + minOffset;
        float bottom = dp(mExtraBottomOffset) + minOffset;
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += yAxisWidth(mAxisLeft);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += yAxisWidth(mAxisRight);
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float height = fm.descent - fm.ascent + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += height;
            } else {
                bottom += height;
            }
        }
        float legend = legendSpace();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else {
            bottom += legend;
        }
        mContentRect.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float yAxisWidth(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.computeEntries(axis.getAxisMinimum(), axis.getAxisMaximum())) {
            String label = axis.getValueFormatter().getAxisLabel(v, axis);
            if (label != null) {
                width = Math.max(width, mTextPaint.measureText(label));
            }
        }
        if (axis.getMaxWidth() > 0f) {
            width = Math.min(width, dp(axis.getMaxWidth()));
        }
        return width + 2 * dp(axis.getXOffset());
    }

    /** Pixel x of an x value. */
    protected float xPx(float x) {
        return mContentRect.left + (x - mLowestVisibleX) / mVisibleXRange * mContentRect.width();
    }

    /** Pixel y of a y value on an axis. */
    protected float yPx(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return mContentRect.bottom - (y - axis.getAxisMinimum()) / range * mContentRect.height();
    }

    protected boolean isXVisible(float x) {
        return x >= mLowestVisibleX && x <= mLowestVisibleX + mVisibleXRange;
    }

    /** Draws the data sets inside the chart area, including the highlight. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas) {
        mPaint.setShader(null);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mPaint);
        }
        drawGrid(canvas);
        int save = canvas.save();
        // Clipped on the sides only, so point values near the top stay readable.
        canvas.clipRect(mContentRect.left, 0, mContentRect.right, getHeight());
        drawData(canvas);
        canvas.restoreToCount(save);
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
    }

    private void drawGrid(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : mXAxis.computeEntries(mLowestVisibleX, mLowestVisibleX + mVisibleXRange)) {
                float x = xPx(v);
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                for (float v : axis.computeEntries(axis.getAxisMinimum(), axis.getAxisMaximum())) {
                    float y = yPx(v, axis);
                    canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
                mPaint.setColor(axis.getZeroLineColor());
                float y = yPx(0f, axis);
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = top
                ? mContentRect.top - dp(mXAxis.getYOffset()) - fm.descent
                : mContentRect.bottom + dp(mXAxis.getYOffset()) - fm.ascent;
        for (float v : mXAxis.computeEntries(mLowestVisibleX, mLowestVisibleX + mVisibleXRange)) {
            float x = xPx(v);
            String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
            if (label != null) {
                canvas.drawText(label, x, baseline, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = top ? mContentRect.top : mContentRect.bottom;
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float edge = left ? mContentRect.left : mContentRect.right;
        float offset = dp(axis.getXOffset());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        // Labels lie left of the axis line for a left axis outside or a right axis inside the
        // chart area, and right of it otherwise.
        boolean leftOfLine = left == outside;
        mTextPaint.setTextAlign(leftOfLine ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = leftOfLine ? edge - offset : edge + offset;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float v : axis.computeEntries(axis.getAxisMinimum(), axis.getAxisMaximum())) {
            String label = axis.getValueFormatter().getAxisLabel(v, axis);
            if (label != null) {
                canvas.drawText(label, x, yPx(v, axis) - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(edge, mContentRect.top, edge, mContentRect.bottom, mPaint);
        }
    }

    /** The visible entry whose x is nearest to the tap; between equals, the nearest in y. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            YAxis axis = getAxis(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (!isXVisible(e.getX())) {
                    continue;
                }
                float dx = Math.abs(xPx(e.getX()) - x);
                float dy = Math.abs(yPx(e.getY(), axis) - y);
                if (dx < bestDx - 0.5f || (dx <= bestDx + 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        if (!isXVisible(e.getX())) {
            return null;
        }
        YAxis axis = getAxis(mData.getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());
        return new float[]{xPx(e.getX()), yPx(e.getY(), axis)};
    }
}
