/*
 * Binds and releases the views of TPcountActvity. The constructor looks up each id in the given
 * view tree and stores the view in the matching activity field, and unbind sets those fields back
 * to null. A binding can be unbound only once.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quaririx.guoguoyy.R;

public class TPcountActvity_ViewBinding implements Unbinder {
  private TPcountActvity target;

  public TPcountActvity_ViewBinding(TPcountActvity target) {
    // When no view is given, the activity window's decor view is searched, so the layout must
    // already be set on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TPcountActvity_ViewBinding(TPcountActvity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the requested type. Every listed id must therefore exist in the layout with a matching view
    // class.
    target.n1 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'n1'", TextView.class);
    target.n2 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'n2'", TextView.class);
    target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", TextView.class);
    target.u1 = Utils.findRequiredViewAsType(source, R.id.u1, "field 'u1'", TextView.class);
    target.u2 = Utils.findRequiredViewAsType(source, R.id.u2, "field 'u2'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // The chart field is bound to the id chart1, not to an id named chart.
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
    TPcountActvity target = this.target;
    // A second unbind finds target already null and throws, because this.target is cleared right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.n1 = null;
    target.n2 = null;
    target.n3 = null;
    target.u1 = null;
    target.u2 = null;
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
