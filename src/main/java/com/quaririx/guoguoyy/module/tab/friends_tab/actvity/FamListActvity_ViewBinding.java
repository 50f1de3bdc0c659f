/*
 * Connects a FamListActvity to the views in its layout. The constructor looks up each required
 * view by id, stores it in the activity's field after a type check, and attaches a debounced
 * listener that forwards clicks on ten views to target.onViewClicked(View). unbind reverses this
 * by nulling every field and listener, so the activity and its views are no longer referenced. The
 * single-argument constructor searches from the window's decor view, so it must be called after
 * the activity has set its content view.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

public class FamListActvity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FamListActvity target;

  /**
   * Clickable views are kept here as well as on the target so that unbind can detach their
   * listeners. This includes v2, changeFamName, dy_img and img_add, which have no field on the
   * activity.
   */
  private View rea1View;

  private View ig1View;

  private View ig2View;

  private View ig3View;

  private View ig4View;

  private View retryView;

  private View v2View;

  private View changeFamNameView;

  private View dyImgView;

  private View imgAddView;

  public FamListActvity_ViewBinding(FamListActvity target) {
    // Searches the whole window hierarchy, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FamListActvity_ViewBinding(final FamListActvity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the field, kept for
    // unbind, and then given a listener.
    View view;
    // findRequiredView throws, using the given description, if the id is absent from source. A
    // layout missing any of these ids therefore fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.rea1, "field 'rea1' and method 'onViewClicked'");
    // castView checks that the view is a RelativeLayout and reports the field name if it is not.
    target.rea1 = Utils.castView(view, R.id.rea1, "field 'rea1'", RelativeLayout.class);
    rea1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.famName = Utils.findRequiredViewAsType(source, R.id.fam_name, "field 'famName'", TextView.class);
    target.recy3 = Utils.findRequiredViewAsType(source, R.id.recy3, "field 'recy3'", RecyclerView.class);
    target.recy5 = Utils.findRequiredViewAsType(source, R.id.recy5, "field 'recy5'", RecyclerView.class);
    target.tit = Utils.findRequiredViewAsType(source, R.id.tit, "field 'tit'", TextView.class);
    target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", ConstraintLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.consA = Utils.findRequiredViewAsType(source, R.id.cons_a, "field 'consA'", ConstraintLayout.class);
    target.consB = Utils.findRequiredViewAsType(source, R.id.cons_b, "field 'consB'", ConstraintLayout.class);
    target.consC = Utils.findRequiredViewAsType(source, R.id.cons_c, "field 'consC'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ig1, "field 'ig1' and method 'onViewClicked'");
    target.ig1 = Utils.castView(view, R.id.ig1, "field 'ig1'", ImageView.class);
    ig1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx1, "field 'tx1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ig2, "field 'ig2' and method 'onViewClicked'");
    target.ig2 = Utils.castView(view, R.id.ig2, "field 'ig2'", ImageView.class);
    ig2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx2, "field 'tx2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ig3, "field 'ig3' and method 'onViewClicked'");
    target.ig3 = Utils.castView(view, R.id.ig3, "field 'ig3'", ImageView.class);
    ig3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx3, "field 'tx3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ig4, "field 'ig4' and method 'onViewClicked'");
    target.ig4 = Utils.castView(view, R.id.ig4, "field 'ig4'", ImageView.class);
    ig4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx4, "field 'tx4'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicGp = Utils.findRequiredViewAsType(source, R.id.dynamic_gp, "field 'dynamicGp'", Group.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msgNum, "field 'msgNum'", TextView.class);
    // These four views only need a click handler, so no field on the activity is assigned and the
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.v2, "method 'onViewClicked'");
    v2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeFamName, "method 'onViewClicked'");
    changeFamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy_img, "method 'onViewClicked'");
    dyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamListActvity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest so the binding stops holding the activity; the local
    // copy is used to null the activity's fields.
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its window.
    target.rea1 = null;
    target.famName = null;
    target.recy3 = null;
    target.recy5 = null;
    target.tit = null;
    target.cons2 = null;
    target.scroll = null;
    target.consA = null;
    target.consB = null;
    target.consC = null;
    target.ig1 = null;
    target.tx1 = null;
    target.ig2 = null;
    target.tx2 = null;
    target.ig3 = null;
    target.tx3 = null;
    target.ig4 = null;
    target.tx4 = null;
    target.right = null;
    target.retry = null;
    target.dynamicGp = null;
    target.msgNum = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target and would otherwise keep the activity reachable from its view.
    rea1View.setOnClickListener(null);
    rea1View = null;
    ig1View.setOnClickListener(null);
    ig1View = null;
    ig2View.setOnClickListener(null);
    ig2View = null;
    ig3View.setOnClickListener(null);
    ig3View = null;
    ig4View.setOnClickListener(null);
    ig4View = null;
    retryView.setOnClickListener(null);
    retryView = null;
    v2View.setOnClickListener(null);
    v2View = null;
    changeFamNameView.setOnClickListener(null);
    changeFamNameView = null;
    dyImgView.setOnClickListener(null);
    dyImgView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
