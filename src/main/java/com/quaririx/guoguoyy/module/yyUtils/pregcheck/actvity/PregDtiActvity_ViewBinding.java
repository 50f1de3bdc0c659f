/*
 * Binds the views of a PregDtiActvity layout to the activity's fields and sends clicks on three
 * views to its single onViewClicked handler. Each lookup uses Butterknife's required-view helpers,
 * which throw when an id is absent or the view has the wrong type; the description string names
 * the field in that error. The three clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears everything once, and calling it again throws.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;
import com.suke.widget.SwitchButton;

public class PregDtiActvity_ViewBinding implements Unbinder {
  private PregDtiActvity target;

  private View dateChangeView;

  private View bSuperView;

  private View shareView;

  @UiThread
  public PregDtiActvity_ViewBinding(PregDtiActvity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregDtiActvity_ViewBinding(final PregDtiActvity target, View source) {
    this.target = target;

    View view;
    target.tit = Utils.findRequiredViewAsType(source, R.id.tit, "field 'tit'", TextView.class);
    target.pregIndex = Utils.findRequiredViewAsType(source, R.id.preg_index, "field 'pregIndex'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switchButton'", SwitchButton.class);
    target.setDate = Utils.findRequiredViewAsType(source, R.id.set_date, "field 'setDate'", TextView.class);
    // One view serves as both a field and a click source, so the description names both and a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.date_change, "field 'dateChange' and method 'onViewClicked'");
    target.dateChange = Utils.castView(view, R.id.date_change, "field 'dateChange'", TextView.class);
    dateChangeView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the target
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.needKnow = Utils.findRequiredViewAsType(source, R.id.need_know, "field 'needKnow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.B_super, "field 'B_super' and method 'onViewClicked'");
    target.B_super = Utils.castView(view, R.id.B_super, "field 'B_super'", TextView.class);
    bSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", ConstraintLayout.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);
    // Share has no field on the activity; it is looked up only to attach the click listener, so
    // only this object holds it.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PregDtiActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind hit the guard above instead of clearing views
    // twice.
    this.target = null;

    target.tit = null;
    target.pregIndex = null;
    target.data = null;
    target.switchButton = null;
    target.setDate = null;
    target.dateChange = null;
    target.needKnow = null;
    target.B_super = null;
    target.recycle1 = null;
    target.recycle2 = null;
    target.cons2 = null;
    target.card1 = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a reference to it.
    dateChangeView.setOnClickListener(null);
    dateChangeView = null;
    bSuperView.setOnClickListener(null);
    bSuperView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
