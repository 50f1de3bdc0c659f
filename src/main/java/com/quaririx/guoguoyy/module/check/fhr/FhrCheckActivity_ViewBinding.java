/*
 * Wires FhrCheckActivity to its layout: each annotated field gets the view found by its id, and
 * four views get click listeners that all forward to the activity's single onViewClicked(View).
 * The activity must therefore tell the buttons apart by the clicked view. The constructor must
 * finish before the activity touches any bound field. unbind() reverses the work and may run only
 * once.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quaririx.guoguoyy.R;

public class FhrCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private FhrCheckActivity target;

  /**
   * This and the next three fields keep the clickable views so unbind() can remove their listeners
   * without looking the views up again.
   */
  private View view7f0904c2;

  private View view7f0904ea;

  private View view7f0904d7;

  private View view7f09018b;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public FhrCheckActivity_ViewBinding(FhrCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is absent or the view has a different type, so a
   * layout change that drops or retypes a view breaks here rather than later with a null field.
   */
  public FhrCheckActivity_ViewBinding(final FhrCheckActivity target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.rateNum = Utils.findRequiredViewAsType(source, R.id.check_num, "field 'rateNum'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.unit, "field 'num'", TextView.class);
    target.connectState = Utils.findRequiredViewAsType(source, R.id.connect_state, "field 'connectState'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.state, "field 'checkText'", TextView.class);
    target.timer3 = Utils.findRequiredViewAsType(source, R.id.timer_3, "field 'timer3'", TextView.class);
    target.gifSound = Utils.findRequiredViewAsType(source, R.id.gif_sound, "field 'gifSound'", ImageView.class);
    target.imgh = Utils.findRequiredViewAsType(source, R.id.img_heart, "field 'imgh'", ImageView.class);
    // The sound view is both stored in soundBtn and made clickable, so it is found once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.sound, "field 'soundBtn' and method 'onViewClicked'");
    target.soundBtn = Utils.castView(view, R.id.sound, "field 'soundBtn'", RelativeLayout.class);
    view7f0904c2 = view;
    // The debouncing listener drops a click that follows another before the next frame, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sounCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'sounCard'", CardView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.limitView = Utils.findRequiredView(source, R.id.limit_view, "field 'limitView'");
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    // These three views are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.stop_sound, "method 'onViewClicked'");
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_check, "method 'onViewClicked'");
    view7f0904d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_useless, "method 'onViewClicked'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FhrCheckActivity target = this.target;
    // Prevents a double unbind, which would otherwise dereference the fields that have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means a late callback sees null instead of views from a destroyed
    // layout.
    target.chart = null;
    target.rateNum = null;
    target.num = null;
    target.connectState = null;
    target.time = null;
    target.checkText = null;
    target.timer3 = null;
    target.gifSound = null;
    target.imgh = null;
    target.soundBtn = null;
    target.sounCard = null;
    target.limitView = null;
    target.tips = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f0904d7.setOnClickListener(null);
    view7f0904d7 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
