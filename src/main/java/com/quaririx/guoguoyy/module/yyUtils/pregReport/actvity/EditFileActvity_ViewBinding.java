/*
 * Binds the widgets of one activity layout to that activity's fields and sends their clicks to a
 * single handler. The constructor looks up each view by resource id under a root view and casts it
 * to the field's type. It gives clickable views a debouncing listener that calls
 * target.onViewClicked, and keeps those views in its own fields. unbind is the matching teardown:
 * it clears the activity's fields and detaches every listener, and it can run only once per
 * binding.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

/**
 * One instance serves one activity instance. The activity keeps it as an Unbinder so it can call
 * unbind when its views go away.
 */
public class EditFileActvity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as the guard against a second
   * call.
   */
  private EditFileActvity target;

  /**
   * These fields hold the views that got a click listener so unbind can detach them. For the
   * taidong, shui and up_btn views they are the only reference, since the activity has no field
   * for those.
   */
  private View ed2View;
  private View expandView;
  private View taiWei1View;
  private View taiWei2View;
  private View taiWei3View;
  private View taishuRb1View;
  private View taishuRb2View;
  private View saveView;
  private View changeView;
  private View taidongRb1View;
  private View taidongRb2View;
  private View shuiRb1View;
  private View shuiRb2View;
  private View upBtn1View;
  private View upBtn2View;
  private View upBtn3View;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity. Any id missing from that hierarchy makes the lookups below throw instead of leaving
   * a null field.
   */
  public EditFileActvity_ViewBinding(EditFileActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFileActvity_ViewBinding(final EditFileActvity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so it can be cast for the field
    // and also stored for unbind.
    View view;
    // Finds and casts in one step. The quoted description only feeds the exception message when
    // the id is absent or the view has another type.
    target.indexWeek = Utils.findRequiredViewAsType(source, R.id.index_week, "field 'indexWeek'", TextView.class);
    target.xx = Utils.findRequiredViewAsType(source, R.id.xx, "field 'xx'", TextView.class);
    target.xx4 = Utils.findRequiredViewAsType(source, R.id.xx4, "field 'xx4'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    // Found as a plain View first because the same object gets a listener and is stored in
    // ed2View, not only cast into the field.
    view = Utils.findRequiredView(source, R.id.ed2, "field 'ed2' and method 'onViewClicked'");
    target.ed2 = Utils.castView(view, R.id.ed2, "field 'ed2'", TextView.class);
    ed2View = view;
    // A debouncing listener drops a click that arrives before the library re-enables clicks after
    // the previous handled one. A fast double tap on any of these views therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the view passed in is the
        // only thing that tells the clicked widgets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'onViewClicked'");
    target.expand = Utils.castView(view, R.id.expand, "field 'expand'", ImageView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tai_wei1, "field 'taiWei1' and method 'onViewClicked'");
    target.taiWei1 = Utils.castView(view, R.id.tai_wei1, "field 'taiWei1'", Button.class);
    taiWei1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tai_wei2, "field 'taiWei2' and method 'onViewClicked'");
    target.taiWei2 = Utils.castView(view, R.id.tai_wei2, "field 'taiWei2'", Button.class);
    taiWei2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tai_wei3, "field 'taiWei3' and method 'onViewClicked'");
    target.taiWei3 = Utils.castView(view, R.id.tai_wei3, "field 'taiWei3'", Button.class);
    taiWei3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taishu_rb1, "field 'taishuRb1' and method 'onViewClicked'");
    target.taishuRb1 = Utils.castView(view, R.id.taishu_rb1, "field 'taishuRb1'", RadioButton.class);
    taishuRb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taishu_rb2, "field 'taishuRb2' and method 'onViewClicked'");
    target.taishuRb2 = Utils.castView(view, R.id.taishu_rb2, "field 'taishuRb2'", RadioButton.class);
    taishuRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Radio groups and containers are only looked up, with no listener. Their taishu radio buttons
    // above get clicks routed separately.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg3, "field 'rg3'", RadioGroup.class);
    target.expandLay = Utils.findRequiredViewAsType(source, R.id.expand_lay, "field 'expandLay'", ConstraintLayout.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
    target.recy3 = Utils.findRequiredViewAsType(source, R.id.recy3, "field 'recy3'", RecyclerView.class);
    target.card5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'card5'", CardView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // save and change are looked up after the layout and scroll fields, but lookup order has no
    // effect because each call searches the whole source tree.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is change but the activity field is changebtn. Renaming either side must keep
    // this pairing and the matching description string.
    view = Utils.findRequiredView(source, R.id.change, "field 'changebtn' and method 'onViewClicked'");
    target.changebtn = Utils.castView(view, R.id.change, "field 'changebtn'", Button.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.upimg1 = Utils.findRequiredViewAsType(source, R.id.upimg1, "field 'upimg1'", ImageView.class);
    target.upimg2 = Utils.findRequiredViewAsType(source, R.id.upimg2, "field 'upimg2'", ImageView.class);
    target.upimg3 = Utils.findRequiredViewAsType(source, R.id.upimg3, "field 'upimg3'", ImageView.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", EditText.class);
    target.dsp = Utils.findRequiredViewAsType(source, R.id.dsp, "field 'dsp'", EditText.class);
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeight'", EditText.class);
    target.editFundalHeight = Utils.findRequiredViewAsType(source, R.id.edit_fundal_height, "field 'editFundalHeight'", EditText.class);
    target.editAbCir = Utils.findRequiredViewAsType(source, R.id.edit_ab_cir, "field 'editAbCir'", EditText.class);
    target.fhr = Utils.findRequiredViewAsType(source, R.id.fhr, "field 'fhr'", EditText.class);
    // These views are bound only for their click. The description names just the method, and
    // nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.taidong_rb1, "method 'onViewClicked'");
    taidongRb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taidong_rb2, "method 'onViewClicked'");
    taidongRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shui_rb1, "method 'onViewClicked'");
    shuiRb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shui_rb2, "method 'onViewClicked'");
    shuiRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // up_btn1 to up_btn3 follow the same click-only pattern as the radio buttons above, with the
    // listener the only link to the activity.
    view = Utils.findRequiredView(source, R.id.up_btn1, "method 'onViewClicked'");
    upBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_btn2, "method 'onViewClicked'");
    upBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_btn3, "method 'onViewClicked'");
    upBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. The second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    EditFileActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other teardown step, so a repeated call fails at the guard even if a
    // later step here threw part way through.
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so the activity must not
    // read any bound field after unbind.
    target.indexWeek = null;
    target.xx = null;
    target.xx4 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.expand = null;
    target.taiWei1 = null;
    target.taiWei2 = null;
    target.taiWei3 = null;
    target.taishuRb1 = null;
    target.taishuRb2 = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rg3 = null;
    target.expandLay = null;
    target.recy1 = null;
    target.card3 = null;
    target.recy2 = null;
    target.card4 = null;
    target.recy3 = null;
    target.card5 = null;
    target.scroll = null;
    target.save = null;
    target.changebtn = null;
    target.upimg1 = null;
    target.upimg2 = null;
    target.upimg3 = null;
    target.sp = null;
    target.dsp = null;
    target.editWeight = null;
    target.editFundalHeight = null;
    target.editAbCir = null;
    target.fhr = null;

    // The anonymous listeners capture the final target, so a listener left on a view would keep
    // the activity reachable from that view. Each stored view is detached and then released in the
    // same pair of steps.
    ed2View.setOnClickListener(null);
    ed2View = null;
    expandView.setOnClickListener(null);
    expandView = null;
    taiWei1View.setOnClickListener(null);
    taiWei1View = null;
    taiWei2View.setOnClickListener(null);
    taiWei2View = null;
    taiWei3View.setOnClickListener(null);
    taiWei3View = null;
    taishuRb1View.setOnClickListener(null);
    taishuRb1View = null;
    taishuRb2View.setOnClickListener(null);
    taishuRb2View = null;
    saveView.setOnClickListener(null);
    saveView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    taidongRb1View.setOnClickListener(null);
    taidongRb1View = null;
    taidongRb2View.setOnClickListener(null);
    taidongRb2View = null;
    shuiRb1View.setOnClickListener(null);
    shuiRb1View = null;
    shuiRb2View.setOnClickListener(null);
    shuiRb2View = null;
    // The click-only views are detached here too, because this binding holds their only reference
    // to the listener.
    upBtn1View.setOnClickListener(null);
    upBtn1View = null;
    upBtn2View.setOnClickListener(null);
    upBtn2View = null;
    upBtn3View.setOnClickListener(null);
    upBtn3View = null;
  }
}
