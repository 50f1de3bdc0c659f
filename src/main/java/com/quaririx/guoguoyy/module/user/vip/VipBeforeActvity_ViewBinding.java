/*
 * Connects VipBeforeActvity's ok view to onViewClicked and detaches it in unbind. The one-argument
 * constructor searches the window's decor view, so it must run after the layout is set. Calling
 * unbind a second time throws.
 */
package com.quaririx.guoguoyy.module.user.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

public class VipBeforeActvity_ViewBinding implements Unbinder {
  private VipBeforeActvity target;

  private View okView;

  public VipBeforeActvity_ViewBinding(VipBeforeActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipBeforeActvity_ViewBinding(final VipBeforeActvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap does not start two
    // permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipBeforeActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
