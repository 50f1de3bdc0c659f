// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// a pie (or doughnut) chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Slices run clockwise from the rotation angle (degrees, 0 = three o'clock), each sized by its
 * share of the total. A hole (radius in percent of the pie's radius) is painted over the middle,
 * with a wider translucent ring around it. Slice values are drawn as percentages when
 * setUsePercentValues(true). A tapped slice moves out from the centre.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private float mRotationAngle = 270f;
    private float mCenterX, mCenterY, mRadius;
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** 0..255; 0 hides the ring. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Draws each slice's label. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** No centre text can be given here, so there is none to draw. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** The hole is always painted over the slices. */
    public void setDrawSlicesUnderHole(boolean enabled) {
    }

    /** There is no rotate gesture. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int j = 0; j < set.getEntryCount(); j++) {
            String label = set.getEntryForIndex(j).getLabel();
            if (!TextUtils.isEmpty(label)) {
                labels.add(label);
                colors.add(set.getColor(j));
            }
        }
    }

    @Override
    protected void calculateOffsets() {
        float top = dp(mExtraTopOffset);
        float bottom = dp(mExtraBottomOffset);
        float legend = legendSpace();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else {
            bottom += legend;
        }
        mContentRect.set(dp(mExtraLeftOffset), top, getWidth() - dp(mExtraRightOffset),
                getHeight() - bottom);
        mCenterX = mContentRect.centerX();
        mCenterY = mContentRect.centerY();
        mRadius = Math.max(0f, Math.min(mContentRect.width(), mContentRect.height()) / 2f - selectionShift());
    }

    /**
     * This is a fixed 12 dp, so any selection shift set on the data set has no effect here.
     * MPAndroidChart reads the data set's shift both to size the highlight and to leave room for
     * it around the pie.
     */
    private float selectionShift() {
        return dp(12f);
    }

    private float sliceAngle(PieEntry e, float total) {
        return total <= 0f ? 0f : Math.abs(e.getValue()) / total * 360f;
    }

    private float totalValue() {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            total += Math.abs(set.getEntryForIndex(j).getValue());
        }
        return total;
    }

    /** Distance from the centre at which values and labels are drawn. */
    private float labelRadius() {
        if (mDrawHole) {
            float hole = mRadius * mHoleRadius / 100f;
            return hole + (mRadius - hole) / 2f;
        }
        return mRadius * 0.7f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = totalValue();
        if (total <= 0f || mRadius <= 0f) {
            return;
        }
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int j = 0; j < set.getEntryCount(); j++) {
            float sweep = sliceAngle(set.getEntryForIndex(j), total);
            float cx = mCenterX;
            float cy = mCenterY;
            // The highlighted slice keeps its normal radius and is moved out along its middle
            // angle by the selection shift. MPAndroidChart instead keeps the slice on the centre
            // and widens its outer radius by that shift.
            if (isHighlighted(0, j)) {
                double mid = Math.toRadians(angle + sweep / 2f);
                cx += (float) Math.cos(mid) * selectionShift();
                cy += (float) Math.sin(mid) * selectionShift();
            }
            mOval.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            mPaint.setColor(set.getColor(j));
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius && mTransparentCircleAlpha > 0) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadius / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadius / 100f, mPaint);
        }
        drawValuesAndLabels(canvas, set, total);
    }

    private void drawValuesAndLabels(Canvas canvas, PieDataSet set, float total) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawEntryLabels) {
            return;
        }
        float radius = labelRadius();
        float angle = mRotationAngle;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = sliceAngle(e, total);
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float x = mCenterX + (float) Math.cos(mid) * radius;
            float y = mCenterY + (float) Math.sin(mid) * radius;
            String value = null;
            if (drawValues) {
                float shown = mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                value = set.getValueFormatter().getFormattedValue(shown);
            }
            String label = mDrawEntryLabels ? e.getLabel() : null;
            boolean both = !TextUtils.isEmpty(value) && !TextUtils.isEmpty(label);
            if (!TextUtils.isEmpty(value)) {
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float baseline = both ? y - fm.descent : y - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(value, x, baseline, mTextPaint);
            }
            if (!TextUtils.isEmpty(label)) {
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setColor(mEntryLabelColor);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float baseline = both ? y - fm.ascent : y - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(label, x, baseline, mTextPaint);
            }
        }
    }

    /** The slice under the tap; its highlight x is the slice index. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        if (Math.hypot(dx, dy) > mRadius) {
            return null;
        }
        float total = totalValue();
        if (total <= 0f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float end = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            end += sliceAngle(set.getEntryForIndex(j), total);
            if (relative < end) {
                return new Highlight(j, set.getEntryForIndex(j).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        PieDataSet set = mData.getDataSet();
        float total = totalValue();
        float angle = mRotationAngle;
        int index = (int) h.getX();
        for (int j = 0; j < index; j++) {
            angle += sliceAngle(set.getEntryForIndex(j), total);
        }
        double mid = Math.toRadians(angle + sliceAngle(set.getEntryForIndex(index), total) / 2f);
        float radius = labelRadius();
        return new float[]{mCenterX + (float) Math.cos(mid) * radius, mCenterY + (float) Math.sin(mid) * radius};
    }
}
