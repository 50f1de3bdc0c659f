// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central):
// callback for a value picked by tapping a chart.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    /** A tap highlighted entry e; h says where it sits in the chart's data. */
    void onValueSelected(Entry e, Highlight h);

    /** A tap cleared the highlight. */
    void onNothingSelected();
}
