// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// a vertical bar chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Each entry is a bar of the data's bar width centred on its x, from 0 to its y; a tapped bar is
 * covered with its set's highlight colour.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;
    private final int mBarShadowColor = Color.rgb(215, 215, 215);
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return mData;
    }

    /** Draws a grey column behind each bar over the full height. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Widens the x range by half a bar on each side, so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    /** Places the bars of all sets side by side per x index; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float getXRangePadding() {
        return mFitBars ? mData.getBarWidth() / 2f : 0f;
    }

    /** Bars grow from 0, so 0 is kept in the range. */
    @Override
    protected float[] getYDataRange(YAxis.AxisDependency dependency) {
        float[] range = super.getYDataRange(dependency);
        return new float[]{Math.min(0f, range[0]), Math.max(0f, range[1])};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            YAxis axis = getAxis(set.getAxisDependency());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e.getX() + halfWidth < mLowestVisibleX
                        || e.getX() - halfWidth > mLowestVisibleX + mVisibleXRange) {
                    continue;
                }
                float left = xPx(e.getX() - halfWidth);
                float right = xPx(e.getX() + halfWidth);
                if (mDrawBarShadow) {
                    mPaint.setShader(null);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(mBarShadowColor);
                    canvas.drawRect(left, mContentRect.top, right, mContentRect.bottom, mPaint);
                }
                float top = Math.max(mContentRect.top, yPx(Math.max(e.getY(), 0f), axis));
                float bottom = Math.min(mContentRect.bottom, yPx(Math.min(e.getY(), 0f), axis));
                if (bottom > top) {
                    mBar.set(left, top, right, bottom);
                    mPaint.setStyle(Paint.Style.FILL);
                    if (set.isGradientEnabled()) {
                        mPaint.setShader(new LinearGradient(0f, bottom, 0f, top,
                                set.getGradientStartColor(), set.getGradientEndColor(),
                                Shader.TileMode.CLAMP));
                    } else {
                        mPaint.setShader(null);
                        mPaint.setColor(set.getColor(j));
                    }
                    canvas.drawRect(mBar, mPaint);
                    mPaint.setShader(null);
                    if (isHighlighted(i, e.getX())) {
                        mPaint.setColor(set.getHighLightColor());
                        canvas.drawRect(mBar, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    if (text != null) {
                        canvas.drawText(text, (left + right) / 2f, top - dp(4.5f), mTextPaint);
                    }
                }
            }
        }
        mPaint.setShader(null);
    }
}
