/*
 * Binds the activity's view fields to views in its layout and releases them again. The
 * one-argument constructor searches under the window's decor view, while the two-argument one
 * accepts any root view. Every lookup is required, so a missing id or a view of another type makes
 * construction fail instead of leaving a null field. unbind then nulls the same fields and can run
 * only once.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quaririx.guoguoyy.R;

public class BScountActvity_ViewBinding implements Unbinder {
  private BScountActvity target;

  public BScountActvity_ViewBinding(BScountActvity target) {
    // The decor view is the top of the window's view tree, so every view of the activity can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BScountActvity_ViewBinding(BScountActvity target, View source) {
    this.target = target;

    target.n1 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'n1'", TextView.class);
    target.n2 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'n2'", TextView.class);
    target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // The chart field is read from the id chart1, not from an id matching its name.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", PieChart.class);
    target.c1 = Utils.findRequiredViewAsType(source, R.id.c1, "field 'c1'", TextView.class);
    target.c2 = Utils.findRequiredViewAsType(source, R.id.c2, "field 'c2'", TextView.class);
    target.c3 = Utils.findRequiredViewAsType(source, R.id.c3, "field 'c3'", TextView.class);
    target.rate1 = Utils.findRequiredViewAsType(source, R.id.rate1, "field 'rate1'", TextView.class);
    target.rate2 = Utils.findRequiredViewAsType(source, R.id.rate2, "field 'rate2'", TextView.class);
    target.rate3 = Utils.findRequiredViewAsType(source, R.id.rate3, "field 'rate3'", TextView.class);
    target.rate4 = Utils.findRequiredViewAsType(source, R.id.rate4, "field 'rate4'", TextView.class);
    target.c4 = Utils.findRequiredViewAsType(source, R.id.c4, "field 'c4'", TextView.class);
    target.rate5 = Utils.findRequiredViewAsType(source, R.id.rate5, "field 'rate5'", TextView.class);
    target.c5 = Utils.findRequiredViewAsType(source, R.id.c5, "field 'c5'", TextView.class);
    target.rate6 = Utils.findRequiredViewAsType(source, R.id.rate6, "field 'rate6'", TextView.class);
    target.c6 = Utils.findRequiredViewAsType(source, R.id.c6, "field 'c6'", TextView.class);
  }

  @Override
  public void unbind() {
    BScountActvity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws; each
    // binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references; from here on, any use of
    // them in the activity meets null.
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
    target.rate4 = null;
    target.c4 = null;
    target.rate5 = null;
    target.c5 = null;
    target.rate6 = null;
    target.c6 = null;
  }
}
