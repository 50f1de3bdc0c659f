/*
 * Connects ZhiShiLabelActvity's fields to views found under a root view and routes clicks on the
 * search text to onViewClicked; unbind undoes both.
 */
package com.quaririx.guoguoyy.module.yyUtils.zhishi.actvity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quaririx.guoguoyy.R;

public class ZhiShiLabelActvity_ViewBinding implements Unbinder {
  private ZhiShiLabelActvity target;

  /**
   * Kept so unbind can remove the click listener set on the search text.
   */
  private View view7f090493;

  public ZhiShiLabelActvity_ViewBinding(ZhiShiLabelActvity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiShiLabelActvity_ViewBinding(final ZhiShiLabelActvity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the searchText field and the click handler; if the view is missing,
    // findRequiredView throws with this description.
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    view7f090493 = view;
    // Debounced listener, so rapid repeat taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.leftRecy = Utils.findRequiredViewAsType(source, R.id.left_recy, "field 'leftRecy'", RecyclerView.class);
    target.rightRecy = Utils.findRequiredViewAsType(source, R.id.right_recy, "field 'rightRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhiShiLabelActvity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.tablayout = null;
    target.leftRecy = null;
    target.rightRecy = null;

    view7f090493.setOnClickListener(null);
    view7f090493 = null;
  }
}
