/*
 * Connects the views of a ProjectActvity layout to that activity's fields and click handler, and
 * later undoes the connection. A constructor looks up each id under a root view. It fails at once
 * if a required view is absent or of the wrong class, stores the view in the matching target
 * field, and for clickable ids installs a debouncing listener that forwards the clicked view to
 * target.onViewClicked. Each view that gets a listener is also kept in a private field here,
 * because unbind needs those references to detach the listeners. unbind can succeed only once
 * after construction; it nulls every bound target field and listener and leaves this binding
 * unusable.
 */
package com.quaririx.guoguoyy.module.tab.project_tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectActvity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbinding; a null value marks this binding as already
   * cleared.
   */
  private ProjectActvity target;

  /**
   * These are the views that received a click listener. Three of them (moreDataView, xv1View,
   * xv2View) have no field on the target, so these references are the only way unbind can reach
   * them to remove their listeners.
   */
  private View topcardView;
  private View check1View;
  private View card1View;
  private View check2View;
  private View card2View;
  private View check3View;
  private View card3View;
  private View check4View;
  private View card4View;
  private View check5View;
  private View checkImg5View;
  private View card5View;
  private View checkImg1View;
  private View checkImg2View;
  private View checkImg3View;
  private View moreDataView;
  private View xv1View;
  private View xv2View;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set. Otherwise the first lookup, msg1, finds nothing and throws.
   */
  public ProjectActvity_ViewBinding(ProjectActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so a caller can pass an inflated layout instead of the window.
   * Each lookup throws IllegalStateException, naming the field described in its string, if the id
   * is missing under source. castView throws if the view is not the expected class. A layout
   * change that drops or retypes an id therefore fails here rather than later as a null field.
   * Once one lookup throws, the later ones never run and the target stays partly bound.
   */
  public ProjectActvity_ViewBinding(final ProjectActvity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, cast into its field, stored for
    // unbinding, and given its listener.
    View view;
    target.msg1 = Utils.findRequiredViewAsType(source, R.id.msg1, "field 'msg1'", TextView.class);
    target.msg2 = Utils.findRequiredViewAsType(source, R.id.msg2, "field 'msg2'", TextView.class);
    // topcard is both a field and a click source. It is fetched untyped so that the same instance
    // can be cast into the CardView field and also kept in topcardView.
    view = Utils.findRequiredView(source, R.id.topcard, "field 'topcard' and method 'onViewClicked'");
    target.topcard = Utils.castView(view, R.id.topcard, "field 'topcard'", CardView.class);
    topcardView = view;
    // Every clickable view shares one handler, onViewClicked, which receives the clicked view and
    // must tell the views apart itself, for example by id. The debouncing listener drops a click
    // that arrives before the main thread has run the reset it posts after the previous accepted
    // click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayOk1 =
        Utils.findRequiredViewAsType(source, R.id.todayOk1, "field 'todayOk1'", TextView.class);
    // The point views are stored as plain View with no cast, so any view class in the layout is
    // accepted for them.
    target.point1 = Utils.findRequiredView(source, R.id.point1, "field 'point1'");
    target.result1 =
        Utils.findRequiredViewAsType(source, R.id.result1, "field 'result1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onViewClicked'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", TextView.class);
    check1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", CardView.class);
    card1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayOk2 =
        Utils.findRequiredViewAsType(source, R.id.todayOk2, "field 'todayOk2'", TextView.class);
    target.point2 = Utils.findRequiredView(source, R.id.point2, "field 'point2'");
    target.result2 =
        Utils.findRequiredViewAsType(source, R.id.result2, "field 'result2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", TextView.class);
    check2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", CardView.class);
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayOk3 =
        Utils.findRequiredViewAsType(source, R.id.todayOk3, "field 'todayOk3'", TextView.class);
    target.point3 = Utils.findRequiredView(source, R.id.point3, "field 'point3'");
    target.result3 =
        Utils.findRequiredViewAsType(source, R.id.result3, "field 'result3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'onViewClicked'");
    target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", TextView.class);
    check3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card3, "field 'card3' and method 'onViewClicked'");
    target.card3 = Utils.castView(view, R.id.card3, "field 'card3'", CardView.class);
    card3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayOk4 =
        Utils.findRequiredViewAsType(source, R.id.todayOk4, "field 'todayOk4'", TextView.class);
    target.point4 = Utils.findRequiredView(source, R.id.point4, "field 'point4'");
    view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onViewClicked'");
    target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", TextView.class);
    check4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth group binds check4 and card4 but has no result4; it binds two text views,
    // resultXy1 and resultXy2, in that place.
    target.resultXy1 =
        Utils.findRequiredViewAsType(source, R.id.result_xy1, "field 'resultXy1'", TextView.class);
    target.resultXy2 =
        Utils.findRequiredViewAsType(source, R.id.result_xy2, "field 'resultXy2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card4, "field 'card4' and method 'onViewClicked'");
    target.card4 = Utils.castView(view, R.id.card4, "field 'card4'", CardView.class);
    card4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayOk5 =
        Utils.findRequiredViewAsType(source, R.id.todayOk5, "field 'todayOk5'", TextView.class);
    target.point5 = Utils.findRequiredView(source, R.id.point5, "field 'point5'");
    target.result5 =
        Utils.findRequiredViewAsType(source, R.id.result5, "field 'result5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check5, "field 'check5' and method 'onViewClicked'");
    target.check5 = Utils.castView(view, R.id.check5, "field 'check5'", TextView.class);
    check5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_img5, "field 'checkImg5' and method 'onViewClicked'");
    target.checkImg5 = Utils.castView(view, R.id.check_img5, "field 'checkImg5'", ImageView.class);
    checkImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card5, "field 'card5' and method 'onViewClicked'");
    target.card5 = Utils.castView(view, R.id.card5, "field 'card5'", CardView.class);
    card5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgl = Utils.findRequiredViewAsType(source, R.id.imgl, "field 'imgl'", ImageView.class);
    // Group is a ConstraintLayout helper that sets visibility on its referenced views together;
    // here it is bound like any other view, with no listener.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.newImg =
        Utils.findRequiredViewAsType(source, R.id.new_img, "field 'newImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_img1, "field 'checkImg1' and method 'onViewClicked'");
    target.checkImg1 = Utils.castView(view, R.id.check_img1, "field 'checkImg1'", ImageView.class);
    checkImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_img2, "field 'checkImg2' and method 'onViewClicked'");
    target.checkImg2 = Utils.castView(view, R.id.check_img2, "field 'checkImg2'", ImageView.class);
    checkImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_img3, "field 'checkImg3' and method 'onViewClicked'");
    target.checkImg3 = Utils.castView(view, R.id.check_img3, "field 'checkImg3'", ImageView.class);
    checkImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout is only stored and gets no listener here, so any refresh callbacks must be
    // attached by the activity itself.
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound for clicks only: the description names just the method, and nothing is written to the
    // target.
    view = Utils.findRequiredView(source, R.id.more_data, "method 'onViewClicked'");
    moreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xv1, "method 'onViewClicked'");
    xv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xv2, "method 'onViewClicked'");
    xv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this when the bound views should be released; afterwards every bound field on the target
   * reads null.
   */
  @Override
  public void unbind() {
    ProjectActvity target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is nulled, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulls only the fields this binding set. more_data, xv1 and xv2 have no target fields, so
    // they appear only in the listener cleanup below.
    target.msg1 = null;
    target.msg2 = null;
    target.topcard = null;
    target.todayOk1 = null;
    target.point1 = null;
    target.result1 = null;
    target.check1 = null;
    target.card1 = null;
    target.todayOk2 = null;
    target.point2 = null;
    target.result2 = null;
    target.check2 = null;
    target.card2 = null;
    target.todayOk3 = null;
    target.point3 = null;
    target.result3 = null;
    target.check3 = null;
    target.card3 = null;
    target.todayOk4 = null;
    target.point4 = null;
    target.check4 = null;
    target.resultXy1 = null;
    target.resultXy2 = null;
    target.card4 = null;
    target.todayOk5 = null;
    target.point5 = null;
    target.result5 = null;
    target.check5 = null;
    target.checkImg5 = null;
    target.card5 = null;
    target.imgl = null;
    target.group = null;
    target.newImg = null;
    target.checkImg1 = null;
    target.checkImg2 = null;
    target.checkImg3 = null;
    target.refreshLayout = null;

    // Each anonymous listener captured target, so a listener left on a view would keep the
    // activity reachable from the view tree. Removing the listener and dropping the stored view
    // releases both references.
    topcardView.setOnClickListener(null);
    topcardView = null;
    check1View.setOnClickListener(null);
    check1View = null;
    card1View.setOnClickListener(null);
    card1View = null;
    check2View.setOnClickListener(null);
    check2View = null;
    card2View.setOnClickListener(null);
    card2View = null;
    check3View.setOnClickListener(null);
    check3View = null;
    card3View.setOnClickListener(null);
    card3View = null;
    check4View.setOnClickListener(null);
    check4View = null;
    card4View.setOnClickListener(null);
    card4View = null;
    check5View.setOnClickListener(null);
    check5View = null;
    checkImg5View.setOnClickListener(null);
    checkImg5View = null;
    card5View.setOnClickListener(null);
    card5View = null;
    checkImg1View.setOnClickListener(null);
    checkImg1View = null;
    checkImg2View.setOnClickListener(null);
    checkImg2View = null;
    checkImg3View.setOnClickListener(null);
    checkImg3View = null;
    moreDataView.setOnClickListener(null);
    moreDataView = null;
    xv1View.setOnClickListener(null);
    xv1View = null;
    xv2View.setOnClickListener(null);
    xv2View = null;
  }
}
