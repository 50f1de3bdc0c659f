// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// a line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line (straight or smoothed) through its entries in x order, with
 * optional fill, point circles and point values; a highlighted point gets highlight lines.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Sets are drawn even when hidden, unlike MPAndroidChart, which skips any data set whose
        // isVisible() is false.
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawLine(canvas, set);
            }
        }
        drawHighlights(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawCirclesAndValues(canvas, set);
            }
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        YAxis axis = getAxis(set.getAxisDependency());
        int n = set.getEntryCount();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int j = 0; j < n; j++) {
            Entry e = set.getEntryForIndex(j);
            xs[j] = xPx(e.getX());
            ys[j] = yPx(e.getY(), axis);
        }
        mPath.reset();
        mPath.moveTo(xs[0], ys[0]);
        // Only CUBIC_BEZIER is smoothed in this stub, so STEPPED and HORIZONTAL_BEZIER sets come
        // out as straight segments. MPAndroidChart draws steps and horizontal curves for those
        // modes.
        boolean smooth = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        for (int j = 1; j < n; j++) {
            if (smooth) {
                // Each segment's tangents follow the neighbouring points, so the curve passes
                // through every point without corners.
                int before = Math.max(j - 2, 0);
                int after = Math.min(j + 1, n - 1);
                // The factor 0.2 is fixed, so any cubic intensity set on the data set has no
                // effect here, unlike MPAndroidChart, which reads it from the set.
                float c1x = xs[j - 1] + (xs[j] - xs[before]) * 0.2f;
                float c1y = ys[j - 1] + (ys[j] - ys[before]) * 0.2f;
                float c2x = xs[j] - (xs[after] - xs[j - 1]) * 0.2f;
                float c2y = ys[j] - (ys[after] - ys[j - 1]) * 0.2f;
                mPath.cubicTo(c1x, c1y, c2x, c2y, xs[j], ys[j]);
            } else {
                mPath.lineTo(xs[j], ys[j]);
            }
        }
        mPaint.setShader(null);
        if (set.isDrawFilledEnabled()) {
            // The fill always runs down to the bottom of the content area. In MPAndroidChart, the
            // data set's fill formatter picks the level to fill to.
            Path fill = new Path(mPath);
            fill.lineTo(xs[n - 1], mContentRect.bottom);
            fill.lineTo(xs[0], mContentRect.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor(0));
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            float x = xPx(e.getX());
            float y = yPx(e.getY(), getAxis(set.getAxisDependency()));
            mPaint.setColor(set.getHighLightColor());
            mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
            }
        }
    }

    private void drawCirclesAndValues(Canvas canvas, ILineDataSet set) {
        YAxis axis = getAxis(set.getAxisDependency());
        float radius = dp(set.getCircleRadius());
        float holeRadius = dp(set.getCircleHoleRadius());
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Without circles, the value sits a fixed 5 dp above the point. MPAndroidChart uses half
        // of 1.75 times the circle radius instead.
        float valueOffset = set.isDrawCirclesEnabled() ? radius * 1.75f : dp(5f);
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            if (!isXVisible(e.getX())) {
                continue;
            }
            float x = xPx(e.getX());
            float y = yPx(e.getY(), axis);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, holeRadius, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                if (text != null) {
                    canvas.drawText(text, x, y - valueOffset, mTextPaint);
                }
            }
        }
    }
}
