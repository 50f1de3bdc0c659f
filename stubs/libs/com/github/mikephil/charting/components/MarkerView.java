// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// a marker built from a layout resource.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.lang.ref.WeakReference;

/**
 * Inflates layoutResource into itself. It is not added to the chart's view tree: the chart calls
 * refreshContent and then draw, which lays the view out at its wrap-content size and draws it
 * centred above the value. When a chart view is set, the marker is kept inside its bounds.
 * Subclasses update their views in refreshContent and then call super.refreshContent.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private WeakReference<Chart<?>> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** The chart whose bounds the marker stays within. */
    public void setChartView(Chart<?> chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public Chart<?> getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float offsetX = -getWidth() / 2f;
        float offsetY = -getHeight();
        Chart<?> chart = getChartView();
        if (chart != null) {
            if (posX + offsetX < 0) {
                offsetX = -posX;
            } else if (posX + getWidth() + offsetX > chart.getWidth()) {
                offsetX = chart.getWidth() - posX - getWidth();
            }
            if (posY + offsetY < 0) {
                offsetY = -posY;
            } else if (posY + getHeight() + offsetY > chart.getHeight()) {
                offsetY = chart.getHeight() - posY - getHeight();
            }
        }
        int saveId = canvas.save();
        canvas.translate(posX + offsetX, posY + offsetY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
