/*
 * Finds WmTicketActvity's views by id, fills its @BindView fields, and routes clicks on ok, ok2,
 * wm1 and wm2 to onViewClicked(View), which tells them apart by id. unbind nulls those fields and
 * removes the listeners, so the activity must not touch the bound views afterward. A second unbind
 * throws IllegalStateException.
 */
package com.quaririx.guoguoyy.module.user.vip;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;

public class WmTicketActvity_ViewBinding implements Unbinder {
  private WmTicketActvity target;

  /**
   * The click views are kept here because ok2, wm1 and wm2 have no field on the activity, and
   * unbind still needs them to remove their listeners.
   */
  private View okView;

  private View ok2View;

  private View wm1View;

  private View wm2View;

  public WmTicketActvity_ViewBinding(WmTicketActvity target) {
    // Searches from the decor view, so the activity's layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public WmTicketActvity_ViewBinding(final WmTicketActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another class, so every id looked up here must exist.
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    // ok serves as both a field and a click target: it is found once, cast to MaterialButton for
    // the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", MaterialButton.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ok2, "method 'onViewClicked'");
    ok2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wm1, "method 'onViewClicked'");
    wm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wm2, "method 'onViewClicked'");
    wm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WmTicketActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy1 = null;
    target.ok = null;
    target.rel1 = null;
    target.recy2 = null;
    target.rel2 = null;
    target.rel3 = null;

    okView.setOnClickListener(null);
    okView = null;
    ok2View.setOnClickListener(null);
    ok2View = null;
    wm1View.setOnClickListener(null);
    wm1View = null;
    wm2View.setOnClickListener(null);
    wm2View = null;
  }
}
