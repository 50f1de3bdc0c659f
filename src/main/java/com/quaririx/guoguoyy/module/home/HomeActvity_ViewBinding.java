/*
 * Binds the home activity's views by resource id into the activity's fields and routes clicks on
 * thirteen views to the activity's single onViewClicked handler. The constructor does all lookups
 * and listener wiring at once, so the layout must already be inflated when it runs. The activity
 * reads the bound fields afterwards. unbind reverses the work: it clears every field it set and
 * detaches each listener it attached. The binding keeps its own references only to views with
 * listeners, since those are the only ones it must revisit.
 */
package com.quaririx.guoguoyy.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.view.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeActvity_ViewBinding implements Unbinder {
  private HomeActvity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove that
   * listener later; views bound only for reading have no counterpart here.
   */
  private View huanView;

  private View card5View;

  private View card1View;

  private View actionView;

  private View searchTextView;

  private View dyImgView;

  private View wm1View;

  private View goBuildFileView;

  private View dayMoreView;

  private View more5View;

  private View wm2View;

  private View goCheck1View;

  private View goCheck2View;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content hierarchy
   * can be found; the content view must already be set or the required lookups fail.
   */
  public HomeActvity_ViewBinding(HomeActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong class fails with an
   * exception whose message names the quoted field or method, so layout changes must keep all
   * these ids.
   */
  public HomeActvity_ViewBinding(final HomeActvity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a click listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", WrapContentHeightViewPager.class);
    target.toVip = Utils.findRequiredViewAsType(source, R.id.toVip, "field 'toVip'", ImageView.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.imgHuan = Utils.findRequiredViewAsType(source, R.id.img_huan, "field 'imgHuan'", ImageView.class);
    // Lookup and cast are done in two steps so the same raw view can be stored for unbind and
    // given the listener, while the cast copy goes into the activity field.
    view = Utils.findRequiredView(source, R.id.huan, "field 'huanBtn' and method 'onViewClicked'");
    target.huanBtn = Utils.castView(view, R.id.huan, "field 'huanBtn'", Button.class);
    huanView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.utilRecy = Utils.findRequiredViewAsType(source, R.id.util_recy, "field 'utilRecy'", RecyclerView.class);
    target.recyDay = Utils.findRequiredViewAsType(source, R.id.recy_day, "field 'recyDay'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScroll'", NestedScrollView.class);
    target.pregName = Utils.findRequiredViewAsType(source, R.id.preg_name, "field 'pregName'", TextView.class);
    target.pregMsg = Utils.findRequiredViewAsType(source, R.id.preg_msg, "field 'pregMsg'", TextView.class);
    target.pregDay = Utils.findRequiredViewAsType(source, R.id.preg_day, "field 'pregDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card5, "field 'card5' and method 'onViewClicked'");
    target.card5 = Utils.castView(view, R.id.card5, "field 'card5'", ConstraintLayout.class);
    card5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", ConstraintLayout.class);
    target.momT1 = Utils.findRequiredViewAsType(source, R.id.mom_t1, "field 'momT1'", TextView.class);
    target.momC1 = Utils.findRequiredViewAsType(source, R.id.mom_c1, "field 'momC1'", TextView.class);
    target.momlin1 = Utils.findRequiredViewAsType(source, R.id.momlin1, "field 'momlin1'", LinearLayout.class);
    target.momT2 = Utils.findRequiredViewAsType(source, R.id.mom_t2, "field 'momT2'", TextView.class);
    target.momC2 = Utils.findRequiredViewAsType(source, R.id.mom_c2, "field 'momC2'", TextView.class);
    target.momlin2 = Utils.findRequiredViewAsType(source, R.id.momlin2, "field 'momlin2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", ConstraintLayout.class);
    card1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyMsg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recyMsg'", RecyclerView.class);
    target.recyCheck = Utils.findRequiredViewAsType(source, R.id.recy_check, "field 'recyCheck'", RecyclerView.class);
    target.checkMsg = Utils.findRequiredViewAsType(source, R.id.check_msg, "field 'checkMsg'", AppCompatTextView.class);
    target.gpCheck1 = Utils.findRequiredViewAsType(source, R.id.gp_check1, "field 'gpCheck1'", Group.class);
    target.gpCheck2 = Utils.findRequiredViewAsType(source, R.id.gp_check2, "field 'gpCheck2'", Group.class);
    target.gpIsBuild = Utils.findRequiredViewAsType(source, R.id.gp_is_build, "field 'gpIsBuild'", Group.class);
    target.familyNum = Utils.findRequiredViewAsType(source, R.id.family_num, "field 'familyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onViewClicked'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", FloatingActionButton.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightMark = Utils.findRequiredViewAsType(source, R.id.right_mark, "field 'rightMark'", TextView.class);
    target.rightMarkTrans = Utils.findRequiredViewAsType(source, R.id.right_mark_trans, "field 'rightMarkTrans'", TextView.class);
    // This view and the ones after it have a listener but no activity field; only the binding's
    // own reference keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClicked'");
    searchTextView = view;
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
    view = Utils.findRequiredView(source, R.id.wm1, "method 'onViewClicked'");
    wm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_build_file, "method 'onViewClicked'");
    goBuildFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_more, "method 'onViewClicked'");
    dayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more5, "method 'onViewClicked'");
    more5View = view;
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
    view = Utils.findRequiredView(source, R.id.go_check1, "method 'onViewClicked'");
    goCheck1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_check2, "method 'onViewClicked'");
    goCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is set to null on the first call and
   * checked here.
   */
  @Override
  public void unbind() {
    HomeActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a later call hits the check above even if something below
    // fails.
    this.target = null;

    // Nulling the activity's fields means it no longer holds on to views from this layout once
    // bindings are released.
    target.refreshLayout = null;
    target.parentLayout = null;
    target.head = null;
    target.viewpage = null;
    target.toVip = null;
    target.indicator = null;
    target.imgHuan = null;
    target.huanBtn = null;
    target.utilRecy = null;
    target.recyDay = null;
    target.nestedScroll = null;
    target.pregName = null;
    target.pregMsg = null;
    target.pregDay = null;
    target.card5 = null;
    target.card2 = null;
    target.momT1 = null;
    target.momC1 = null;
    target.momlin1 = null;
    target.momT2 = null;
    target.momC2 = null;
    target.momlin2 = null;
    target.card1 = null;
    target.recyMsg = null;
    target.recyCheck = null;
    target.checkMsg = null;
    target.gpCheck1 = null;
    target.gpCheck2 = null;
    target.gpIsBuild = null;
    target.familyNum = null;
    target.action = null;
    target.rightMark = null;
    target.rightMarkTrans = null;

    // Each listener is an anonymous class that captures the activity, so it is detached before the
    // reference is dropped; otherwise a live view would keep the activity reachable.
    huanView.setOnClickListener(null);
    huanView = null;
    card5View.setOnClickListener(null);
    card5View = null;
    card1View.setOnClickListener(null);
    card1View = null;
    actionView.setOnClickListener(null);
    actionView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    dyImgView.setOnClickListener(null);
    dyImgView = null;
    wm1View.setOnClickListener(null);
    wm1View = null;
    goBuildFileView.setOnClickListener(null);
    goBuildFileView = null;
    dayMoreView.setOnClickListener(null);
    dayMoreView = null;
    more5View.setOnClickListener(null);
    more5View = null;
    wm2View.setOnClickListener(null);
    wm2View = null;
    goCheck1View.setOnClickListener(null);
    goCheck1View = null;
    goCheck2View.setOnClickListener(null);
    goCheck2View = null;
  }
}
