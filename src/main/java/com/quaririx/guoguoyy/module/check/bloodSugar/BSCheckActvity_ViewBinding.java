/*
 * Binds BSCheckActvity's annotated view fields and click handlers to the views in a layout, and
 * undoes both on unbind. The constructor looks up each required view, failing if one is missing or
 * of the wrong type, and routes clicks on the relink button and on the help view to onViewClicked.
 * unbind clears the fields and listeners and may run only once.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;

public class BSCheckActvity_ViewBinding implements Unbinder {
  private BSCheckActvity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners.
   */
  private View view7f090425;

  private View view7f09018b;

  public BSCheckActvity_ViewBinding(BSCheckActvity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BSCheckActvity_ViewBinding(final BSCheckActvity target, View source) {
    this.target = target;

    View view;
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'stateTxt'", TextView.class);
    target.bleStateImg = Utils.findRequiredViewAsType(source, R.id.ble_state_img, "field 'bleStateImg'", ImageView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
    target.stepmsg = Utils.findRequiredViewAsType(source, R.id.stepmsg, "field 'stepmsg'", TextView.class);
    target.noBleImg = Utils.findRequiredViewAsType(source, R.id.no_ble_img, "field 'noBleImg'", ImageView.class);
    target.bleSanImg = Utils.findRequiredViewAsType(source, R.id.ble_seach_img, "field 'bleSanImg'", ImageView.class);
    // One lookup serves both the reLink field and its click listener.
    view = Utils.findRequiredView(source, R.id.reLink, "field 'reLink' and method 'onViewClicked'");
    target.reLink = Utils.castView(view, R.id.reLink, "field 'reLink'", MaterialButton.class);
    view7f090425 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click listener only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.device_useless, "method 'onViewClicked'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BSCheckActvity target = this.target;
    // A second call throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTxt = null;
    target.bleStateImg = null;
    target.group = null;
    target.cons = null;
    target.stepmsg = null;
    target.noBleImg = null;
    target.bleSanImg = null;
    target.reLink = null;

    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
