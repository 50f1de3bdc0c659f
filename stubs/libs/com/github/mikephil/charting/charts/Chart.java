// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// base of the chart views: data, "no data" text, legend, marker and tap-to-highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws its data in onDraw. Everything is drawn at once (the animate calls only
 * redraw) and the one gesture is a tap: it highlights the value nearest to the finger, draws the
 * marker there and tells the selection listener; tapping the highlighted value again clears it.
 * Sizes given by callers are in dp unless a method says pixels.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    private IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the data is drawn in, set by calculateOffsets. */
    protected final RectF mContentRect = new RectF();
    private float mDownX, mDownY;
    private int mTouchSlop;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Shows data (null shows the "no data" text) and clears the highlight. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Call after the data changed; recomputes its ranges and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** Text drawn in the middle while there is nothing to show. */
    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Drawn at the highlighted value. */
    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Highlights the given values; null clears the highlight. The listener is not called. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** There is no animation: the chart is redrawn in its final state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** There is no animation: the chart is redrawn in its final state. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** False ignores all touches. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** False makes a tap highlight nothing. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Charts here do not fling, so there is no deceleration to set. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Extra room around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasValues() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Sets mContentRect (and whatever else the drawing needs) for the current size and data. */
    protected abstract void calculateOffsets();

    /** Draws axes and data. */
    protected abstract void drawChart(Canvas canvas);

    /** The value a tap at (x, y) picks, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position of a highlighted entry, where the marker points; null if not visible. */
    protected abstract float[] getMarkerPosition(Highlight h, Entry e);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasValues()) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setColor(mNoDataTextColor);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                canvas.drawText(mNoDataText, getWidth() / 2f,
                        getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    // ---- legend ----

    /** One legend item per labelled data set, in the set's first colour. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!TextUtils.isEmpty(set.getLabel())) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    private float legendLineHeight() {
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, dp(8f));
    }

    private float legendHeight(int count) {
        int lines = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL ? 1 : count;
        return lines * legendLineHeight() + (lines - 1) * dp(3f);
    }

    /** Room the legend takes above or below the chart area (0 if it is drawn inside or off). */
    protected float legendSpace() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled()
                || mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        collectLegendEntries(labels, new ArrayList<>());
        return labels.isEmpty() ? 0f : legendHeight(labels.size()) + dp(mLegend.getYOffset());
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        float formSize = dp(8f);
        float formToText = dp(5f);
        float itemSpace = dp(6f);
        float lineHeight = legendLineHeight();
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float total = legendHeight(labels.size());
        float yOffset = dp(mLegend.getYOffset());
        float xOffset = dp(mLegend.getXOffset());
        float areaTop = mLegend.isDrawInsideEnabled() ? mContentRect.top : 0f;
        float areaBottom = mLegend.isDrawInsideEnabled() ? mContentRect.bottom : getHeight();
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = areaTop + yOffset;
                break;
            case BOTTOM:
                y = areaBottom - yOffset - total;
                break;
            default:
                y = (areaTop + areaBottom - total) / 2f;
                break;
        }
        int i = 0;
        while (i < labels.size()) {
            int end = horizontal ? labels.size() : i + 1;
            float rowWidth = 0f;
            for (int j = i; j < end; j++) {
                rowWidth += formSize + formToText + mTextPaint.measureText(labels.get(j));
            }
            rowWidth += (end - i - 1) * itemSpace;
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case RIGHT:
                    x = getWidth() - xOffset - rowWidth;
                    break;
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                default:
                    x = xOffset;
                    break;
            }
            float centerY = y + lineHeight / 2f;
            for (int j = i; j < end; j++) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setShader(null);
                mPaint.setColor(colors.get(j));
                switch (mLegend.getForm()) {
                    case CIRCLE:
                        canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mPaint);
                        break;
                    case LINE:
                        canvas.drawRect(x, centerY - dp(1f), x + formSize, centerY + dp(1f), mPaint);
                        break;
                    default:
                        canvas.drawRect(x, centerY - formSize / 2f, x + formSize,
                                centerY + formSize / 2f, mPaint);
                        break;
                }
                x += formSize + formToText;
                canvas.drawText(labels.get(j), x, centerY - (fm.ascent + fm.descent) / 2f, mTextPaint);
                x += mTextPaint.measureText(labels.get(j)) + itemSpace;
            }
            y += lineHeight + dp(3f);
            i = end;
        }
    }

    // ---- highlight and marker ----

    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(h, e);
            if (pos == null) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasValues()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < mTouchSlop) {
                    if (mHighlightPerTapEnabled) {
                        performTap(event.getX(), event.getY());
                    }
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void performTap(float x, float y) {
        calculateOffsets();
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h != null && isHighlighted(h.getDataSetIndex(), h.getX())) {
            h = null;
        }
        Entry e = h == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? null : new Highlight[]{h};
        if (mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }
}
