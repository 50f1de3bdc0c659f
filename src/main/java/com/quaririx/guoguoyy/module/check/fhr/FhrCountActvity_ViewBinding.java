/*
 * Binds FhrCountActvity's ten view fields to their layout ids, with no click handlers. unbind()
 * clears them again and may run only once.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.quaririx.guoguoyy.R;

public class FhrCountActvity_ViewBinding implements Unbinder {
  private FhrCountActvity target;

  public FhrCountActvity_ViewBinding(FhrCountActvity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public FhrCountActvity_ViewBinding(FhrCountActvity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so layout changes fail
    // right at binding.
    target.n1 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'n1'", TextView.class);
    target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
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
    FhrCountActvity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later access must check for null
    // first.
    target.n1 = null;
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
