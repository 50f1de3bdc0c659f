/*
 * Wires the views of UploadAllActvity's layout to the activity's fields and sends their clicks to
 * its onViewClicked method, in the form ButterKnife's Unbinder expects. Construction looks up each
 * required view by id under a root view and casts it to the field's type. For clickable ids it
 * also attaches a listener that forwards the clicked view to onViewClicked. Each view given a
 * listener is also kept in a private field here, so unbind can later detach that listener, even
 * for views the activity has no field for. unbind clears the activity's fields and these
 * listeners, and it may run only once per binding.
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

public class UploadAllActvity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null and relies on it to refuse a second call.
   */
  private UploadAllActvity target;

  /**
   * Views that hold a click listener, one per clickable id, kept only so unbind can detach the
   * listener. Seven of them (taidong, shui and up_btn) have no field on the activity, so this is
   * the only reference to them.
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
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * whole window. Call it only after the content view is set, or the required lookups fail.
   */
  public UploadAllActvity_ViewBinding(UploadAllActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds under an explicit root. Each findRequired call throws if the id is absent under source,
   * and each cast throws if the view has another type. The description string only feeds that
   * error message. If an exception is thrown partway, the fields assigned before it stay set.
   */
  public UploadAllActvity_ViewBinding(final UploadAllActvity target, View source) {
    this.target = target;

    // Reused holder for the raw view of each click-bound id, between its lookup, its cast and the
    // listener attach.
    View view;
    target.indexWeek = Utils.findRequiredViewAsType(source, R.id.index_week, "field 'indexWeek'", TextView.class);
    target.xx = Utils.findRequiredViewAsType(source, R.id.xx, "field 'xx'", TextView.class);
    target.xx4 = Utils.findRequiredViewAsType(source, R.id.xx4, "field 'xx4'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    // Looked up untyped first, so the same View can be cast into the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.ed2, "field 'ed2' and method 'onViewClicked'");
    target.ed2 = Utils.castView(view, R.id.ed2, "field 'ed2'", TextView.class);
    ed2View = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous debounced
    // click is still being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to branch on its id
        // to know which control was used.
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
    // Plain typed lookups with no listener, so no View is kept here for unbind to detach.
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
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is change but the activity field is changebtn. The listener's view is kept as
    // changeView.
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
    // Listener-only lookups: the error text names just the method, because the activity has no
    // field to fill.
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
   * Can run once per binding. target is read and nulled before anything else, so a second call
   * throws IllegalStateException instead of working on fields that are already cleared.
   */
  @Override
  public void unbind() {
    UploadAllActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity stops holding these views. Code that
    // reads them after unbind sees null.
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

    // Each listener is detached before its reference is dropped. These lines come after the null
    // check, so they never run on already-nulled fields.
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
    upBtn1View.setOnClickListener(null);
    upBtn1View = null;
    upBtn2View.setOnClickListener(null);
    upBtn2View = null;
    upBtn3View.setOnClickListener(null);
    upBtn3View = null;
  }
}
