/*
 * Connects WGcountActvity's view fields to layout views and later clears them. The one-argument
 * constructor searches the activity window's decor view. The two-argument one looks up each id
 * under the given root, and findRequiredViewAsType fails if a view is missing or has another type.
 * unbind nulls every field so the activity stops holding the views.
 */
package com.quaririx.guoguoyy.module.check.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quaririx.guoguoyy.R;

public class WGcountActvity_ViewBinding implements Unbinder {
    private WGcountActvity target;

    public WGcountActvity_ViewBinding(WGcountActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WGcountActvity_ViewBinding(WGcountActvity target, View source) {
        this.target = target;
        target.n1 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'n1'", TextView.class);
        target.n2 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'n2'", TextView.class);
        target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        // The chart field is bound from R.id.chart1, so here the field name and the id differ.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", PieChart.class);

        target.c1 = Utils.findRequiredViewAsType(source, R.id.c1, "field 'c1'", TextView.class);
        target.c2 = Utils.findRequiredViewAsType(source, R.id.c2, "field 'c2'", TextView.class);
        target.c3 = Utils.findRequiredViewAsType(source, R.id.c3, "field 'c3'", TextView.class);
        target.rate1 = Utils.findRequiredViewAsType(source, R.id.rate1, "field 'rate1'", TextView.class);
        target.rate2 = Utils.findRequiredViewAsType(source, R.id.rate2, "field 'rate2'", TextView.class);
        target.rate3 = Utils.findRequiredViewAsType(source, R.id.rate3, "field 'rate3'", TextView.class);
    }

    @Override
    public void unbind() {
        WGcountActvity target = this.target;
        // A second unbind call throws, because the first one already set target to null. The check
        // therefore has to come before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, using the local copy, so the binding no longer
        // refers to the activity at all.
        this.target = null;
        target.n1 = null;
        target.n2 = null;
        target.n3 = null;
        target.num = null;
        target.chart = null;
        target.c1 = null;
        target.c2 = null;
        target.c3 = null;
        target.rate1 = null;
        target.rate2 = null;
        target.rate3 = null;

    }
}
