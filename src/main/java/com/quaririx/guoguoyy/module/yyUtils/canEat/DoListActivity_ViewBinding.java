/*
 * Binds DoListActivity's four view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches the given root. Each lookup uses findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or has another type.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoListActivity_ViewBinding implements Unbinder {
  private DoListActivity target;

  @UiThread
  public DoListActivity_ViewBinding(DoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoListActivity_ViewBinding(DoListActivity target, View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.seacherLay = Utils.findRequiredViewAsType(source, R.id.seacher_lay, "field 'seacherLay'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.seacherLay = null;
    target.recycle = null;
    target.refreshLayout = null;
  }
}
