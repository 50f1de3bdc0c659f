/*
 * Binds BindPhoneActvity's annotated views and click handler in the ButterKnife style. The
 * constructor looks up both edit texts and both buttons under a root view, by default the window's
 * decor view, and writes them into the activity's fields. Each button gets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this, clearing the
 * fields, detaching the listeners, and refusing a second call.
 */
package com.quaririx.guoguoyy.module.user.login.actvity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.view.MClearEditText;

public class BindPhoneActvity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BindPhoneActvity target;

  private View viewGetYZM;

  private View viewOk;

  public BindPhoneActvity_ViewBinding(BindPhoneActvity target) {
    // Uses the decor view as the lookup root, so all four ids must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActvity_ViewBinding(final BindPhoneActvity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the view is missing or has
    // another type.
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", MClearEditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", MClearEditText.class);
    view = Utils.findRequiredView(source, R.id.getYZM, "field 'getYZM' and method 'onViewClicked'");
    target.getYZM = Utils.castView(view, R.id.getYZM, "field 'getYZM'", MaterialButton.class);
    // Kept so unbind can detach this listener later.
    viewGetYZM = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", MaterialButton.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActvity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText1 = null;
    target.editText2 = null;
    target.getYZM = null;
    target.ok = null;

    viewGetYZM.setOnClickListener(null);
    viewGetYZM = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
