/*
 * Wires ReportListActvity to its layout by finding each view by id, casting it to the field's type
 * and storing it in the activity's fields. It also routes clicks on edit2, add and go_build to
 * onViewClicked. The clickable views are kept here so unbind can detach their listeners, and
 * unbind also nulls every bound field on the activity. Click handlers use
 * DebouncingOnClickListener, so rapid repeat taps do not each trigger the handler.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

public class ReportListActvity_ViewBinding implements Unbinder {
  private ReportListActvity target;

  private View edit2View;
  private View addView;
  private View goBuildView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public ReportListActvity_ViewBinding(ReportListActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActvity_ViewBinding(final ReportListActvity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the layout or the view is of the wrong
    // type, so layout and field types must stay in step.
    target.gp1 = Utils.findRequiredViewAsType(source, R.id.gp1, "field 'gp1'", Group.class);
    target.msg1 = Utils.findRequiredViewAsType(source, R.id.msg1, "field 'msg1'", TextView.class);
    target.msg2 = Utils.findRequiredViewAsType(source, R.id.msg2, "field 'msg2'", TextView.class);
    target.msg3 = Utils.findRequiredViewAsType(source, R.id.msg3, "field 'msg3'", TextView.class);
    target.msg4 = Utils.findRequiredViewAsType(source, R.id.msg4, "field 'msg4'", TextView.class);
    target.msg5 = Utils.findRequiredViewAsType(source, R.id.msg5, "field 'msg5'", TextView.class);
    target.gp2 = Utils.findRequiredViewAsType(source, R.id.gp2, "field 'gp2'", Group.class);
    // Both a field and a click handler are bound here, so the view is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.edit2, "field 'edit2' and method 'onViewClicked'");
    target.edit2 = Utils.castView(view, R.id.edit2, "field 'edit2'", TextView.class);
    edit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // go_build gets a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.go_build, "method 'onViewClicked'");
    goBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportListActvity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gp1 = null;
    target.msg1 = null;
    target.msg2 = null;
    target.msg3 = null;
    target.msg4 = null;
    target.msg5 = null;
    target.gp2 = null;
    target.edit2 = null;
    target.recycle = null;
    target.nestedScrollView = null;
    target.add = null;
    target.rootView = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    edit2View.setOnClickListener(null);
    edit2View = null;
    addView.setOnClickListener(null);
    addView = null;
    goBuildView.setOnClickListener(null);
    goBuildView = null;
  }
}
