/*
 * Connects a ProjectFrament's view fields to the widgets of an inflated layout and sends clicks on
 * eighteen of those widgets to its single onViewClicked method. The constructor looks up each view
 * by resource id and casts it to the field's type. For each clickable view it attaches a
 * debouncing listener and keeps the raw view in a private field of this class. unbind must run
 * once, after the constructor: it nulls every target field and detaches every listener through the
 * kept views, so the fragment stops holding widgets from a discarded layout.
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

/**
 * One instance binds one fragment to one layout; a new layout needs a new instance, because the
 * kept views and listeners belong to the layout passed in.
 */
public class ProjectFrament_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ProjectFrament target;

  /**
   * Each of these holds the same object as a clickable target field, or a clickable view with no
   * target field. They are kept here so unbind can still reach the views to remove listeners after
   * it has nulled the fragment's fields.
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
  /**
   * moreData, xv1 and xv2 are bound only for clicks, so these three fields are the only references
   * this class has to them.
   */
  private View moreDataView;
  private View xv1View;
  private View xv2View;

  /**
   * source is the root searched for every id. The required lookups throw if an id is absent under
   * source or the view has the wrong class, so the layout must contain every id used below.
   */
  public ProjectFrament_ViewBinding(final ProjectFrament target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the lookup or cast fails.
    target.msg1 = Utils.findRequiredViewAsType(source, R.id.msg1, "field 'msg1'", TextView.class);
    target.msg2 = Utils.findRequiredViewAsType(source, R.id.msg2, "field 'msg2'", TextView.class);
    // Scratch variable reused for each clickable view, so that view can be cast, stored and given
    // a listener.
    View view;
    // Lookup and cast are separate steps here because the untyped View is also needed for the
    // listener and the kept field.
    view = Utils.findRequiredView(source, R.id.topcard, "field 'topcard' and method 'onViewClicked'");
    target.topcard = Utils.castView(view, R.id.topcard, "field 'topcard'", CardView.class);
    topcardView = view;
    // Every listener in this constructor calls the same onViewClicked. That method must tell the
    // widgets apart from the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayOk1 = Utils.findRequiredViewAsType(source, R.id.todayOk1, "field 'todayOk1'", TextView.class);
    // The point fields take the plain View with no cast, so any widget class with that id is
    // accepted.
    target.point1 = Utils.findRequiredView(source, R.id.point1, "field 'point1'");
    target.result1 = Utils.findRequiredViewAsType(source, R.id.result1, "field 'result1'", TextView.class);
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
    target.todayOk2 = Utils.findRequiredViewAsType(source, R.id.todayOk2, "field 'todayOk2'", TextView.class);
    target.point2 = Utils.findRequiredView(source, R.id.point2, "field 'point2'");
    target.result2 = Utils.findRequiredViewAsType(source, R.id.result2, "field 'result2'", TextView.class);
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
    target.todayOk3 = Utils.findRequiredViewAsType(source, R.id.todayOk3, "field 'todayOk3'", TextView.class);
    target.point3 = Utils.findRequiredView(source, R.id.point3, "field 'point3'");
    target.result3 = Utils.findRequiredViewAsType(source, R.id.result3, "field 'result3'", TextView.class);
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
    target.todayOk4 = Utils.findRequiredViewAsType(source, R.id.todayOk4, "field 'todayOk4'", TextView.class);
    target.point4 = Utils.findRequiredView(source, R.id.point4, "field 'point4'");
    // The fourth row binds todayOk4, point4 and check4 but no result4; its results go to the two
    // resultXy fields below instead.
    view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onViewClicked'");
    target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", TextView.class);
    check4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultXy1 = Utils.findRequiredViewAsType(source, R.id.result_xy1, "field 'resultXy1'", TextView.class);
    target.resultXy2 = Utils.findRequiredViewAsType(source, R.id.result_xy2, "field 'resultXy2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card4, "field 'card4' and method 'onViewClicked'");
    target.card4 = Utils.castView(view, R.id.card4, "field 'card4'", CardView.class);
    card4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayOk5 = Utils.findRequiredViewAsType(source, R.id.todayOk5, "field 'todayOk5'", TextView.class);
    target.point5 = Utils.findRequiredView(source, R.id.point5, "field 'point5'");
    target.result5 = Utils.findRequiredViewAsType(source, R.id.result5, "field 'result5'", TextView.class);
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
    // A ConstraintLayout Group, which applies visibility and similar changes to all the views it
    // references at once.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.newImg = Utils.findRequiredViewAsType(source, R.id.new_img, "field 'newImg'", ImageView.class);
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
    // Stored on the fragment with no click handler; refresh callbacks, if any, are set up outside
    // this binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names only the method, and no target field is assigned. The view is
    // reachable only through moreDataView, and the same holds for xv1 and xv2 below.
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

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled through the
    // copy.
    ProjectFrament target = this.target;
    // A second call, or a call after a failed first call that already cleared the target, fails
    // here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop the old widgets. Code in the fragment that reads
    // these fields after unbind gets null.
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

    // Listeners are removed through the kept views because the matching target fields were nulled
    // above. Each anonymous listener holds a reference to the fragment, so this also breaks the
    // link from the views back to it.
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
    // The three click-only views are cleared the same way; without this, their listeners would
    // keep the fragment reachable from the old layout.
    moreDataView.setOnClickListener(null);
    moreDataView = null;
    xv1View.setOnClickListener(null);
    xv1View = null;
    xv2View.setOnClickListener(null);
    xv2View = null;
  }
}
