/*
 * Connects FamilyNameModifyActivity's two annotated TextView fields and its onViewClicked handler
 * to views in the layout. The constructor looks up family_name and family_id and attaches
 * debounced click listeners to r_nick and action. It keeps those two views so unbind can detach
 * the listeners and clear every reference it set. Binding happens once per instance, and unbind
 * may be called only once.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

public class FamilyNameModifyActivity_ViewBinding implements Unbinder {
  private FamilyNameModifyActivity target;

  private View rNickView;
  private View actionView;

  public FamilyNameModifyActivity_ViewBinding(FamilyNameModifyActivity target) {
    // With no root given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyNameModifyActivity_ViewBinding(final FamilyNameModifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.familyName = Utils.findRequiredViewAsType(source, R.id.family_name, "field 'familyName'", TextView.class);
    target.familyId = Utils.findRequiredViewAsType(source, R.id.family_id, "field 'familyId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r_nick, "method 'onViewClicked'");
    rNickView = view;
    // A DebouncingOnClickListener drops quick repeat taps, so a double tap does not open two
    // dialogs in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyNameModifyActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyName = null;
    target.familyId = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous classes.
    rNickView.setOnClickListener(null);
    rNickView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
