/*
 * Connects the layout's views to SetLimitActvity. The constructor finds each view by id in the
 * given root, casts it and stores it in the activity's matching field. It also gives seven of the
 * views (del, select1–select5 and ok) a debouncing click listener that forwards every click to
 * onViewClicked. Those views are also kept here, so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SetLimitActvity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks this binding as already released.
   */
  private SetLimitActvity target;

  /**
   * Kept only so unbind can detach the listener; the other click views are held for the same
   * reason.
   */
  private View delView;

  private View select1View;

  private View select2View;

  private View select3View;

  private View select4View;

  private View select5View;

  private View okView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public SetLimitActvity_ViewBinding(SetLimitActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLimitActvity_ViewBinding(final SetLimitActvity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view with the id is missing or has the wrong type; the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delView = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // being handled, so one quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flow1 = Utils.findRequiredViewAsType(source, R.id.flow1, "field 'flow1'", TagFlowLayout.class);
    target.gp = Utils.findRequiredViewAsType(source, R.id.gp, "field 'gp'", Group.class);
    target.selfSet = Utils.findRequiredViewAsType(source, R.id.self_set, "field 'selfSet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'onViewClicked'");
    target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", ImageView.class);
    select1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'onViewClicked'");
    target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", ImageView.class);
    select2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select3, "field 'select3' and method 'onViewClicked'");
    target.select3 = Utils.castView(view, R.id.select3, "field 'select3'", ImageView.class);
    select3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select4, "field 'select4' and method 'onViewClicked'");
    target.select4 = Utils.castView(view, R.id.select4, "field 'select4'", ImageView.class);
    select4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select5, "field 'select5' and method 'onViewClicked'");
    target.select5 = Utils.castView(view, R.id.select5, "field 'select5'", ImageView.class);
    select5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", MaterialButton.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ig1 = Utils.findRequiredViewAsType(source, R.id.ig1, "field 'ig1'", ImageView.class);
  }

  /**
   * May be called only once; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    SetLimitActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later call fail the check above instead of releasing things
    // twice.
    this.target = null;

    target.name = null;
    target.msg = null;
    target.del = null;
    target.flow1 = null;
    target.gp = null;
    target.selfSet = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.select4 = null;
    target.select5 = null;
    target.card3 = null;
    target.ok = null;
    target.ig1 = null;

    // Removing each listener drops its reference to the activity, so the views no longer hold it
    // after unbinding.
    delView.setOnClickListener(null);
    delView = null;
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;
    select3View.setOnClickListener(null);
    select3View = null;
    select4View.setOnClickListener(null);
    select4View = null;
    select5View.setOnClickListener(null);
    select5View = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
