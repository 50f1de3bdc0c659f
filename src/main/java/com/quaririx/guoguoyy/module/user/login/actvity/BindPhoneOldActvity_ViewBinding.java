/*
 * Connects BindPhoneOldActvity to its layout. The constructor looks up each annotated view by id,
 * casts it into the activity field, and gives the five clickable views debouncing listeners that
 * forward to onViewClicked. Those clickable views are also kept here so unbind can detach their
 * listeners. unbind then nulls the activity fields and its own references, and it may run only
 * once.
 */
package com.quaririx.guoguoyy.module.user.login.actvity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.jyn.vcview.VerificationCodeView;

public class BindPhoneOldActvity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private BindPhoneOldActvity target;

  private View next1View;
  private View countDownView;
  private View loginSureView;
  private View close1View;
  private View close2View;

  /**
   * Uses the window's decor view as the search root, so every id must be found in the activity's
   * inflated window.
   */
  public BindPhoneOldActvity_ViewBinding(BindPhoneOldActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneOldActvity_ViewBinding(final BindPhoneOldActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next1, "field 'next1' and method 'onViewClicked'");
    target.next1 = Utils.castView(view, R.id.next1, "field 'next1'", AppCompatImageButton.class);
    next1View = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a fast
    // double tap on next1 reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cons1 = Utils.findRequiredViewAsType(source, R.id.cons1, "field 'cons1'", ConstraintLayout.class);
    target.yzmMsg = Utils.findRequiredViewAsType(source, R.id.yzm_msg, "field 'yzmMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDown' and method 'onViewClicked'");
    target.countDown = Utils.castView(view, R.id.count_down, "field 'countDown'", Button.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifView = Utils.findRequiredViewAsType(source, R.id.verifView, "field 'verifView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.login_sure, "field 'loginSure' and method 'onViewClicked'");
    target.loginSure = Utils.castView(view, R.id.login_sure, "field 'loginSure'", MaterialButton.class);
    loginSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", ConstraintLayout.class);
    // close1 and close2 have no field in the activity, so only the view is kept, for clearing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.close1, "method 'onViewClicked'");
    close1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close2, "method 'onViewClicked'");
    close2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneOldActvity target = this.target;
    // A second unbind is rejected here instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.editText1 = null;
    target.next1 = null;
    target.cons1 = null;
    target.yzmMsg = null;
    target.countDown = null;
    target.verifView = null;
    target.loginSure = null;
    target.cons2 = null;

    // Removing the listeners lets the views drop the anonymous listeners, each of which holds
    // target.
    next1View.setOnClickListener(null);
    next1View = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    loginSureView.setOnClickListener(null);
    loginSureView = null;
    close1View.setOnClickListener(null);
    close1View = null;
    close2View.setOnClickListener(null);
    close2View = null;
  }
}
