/*
 * Binds EatHomeActivity's search box, banner and grid fields to views found by id, and clears them
 * on unbind. The one-argument constructor searches the activity's decor view, and the other
 * searches a supplied root. findRequiredViewAsType fails with the quoted field name when a view is
 * missing or has the wrong type.
 */
package com.quaririx.guoguoyy.module.yyUtils.canEat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

public class EatHomeActivity_ViewBinding implements Unbinder {
  private EatHomeActivity target;

  @UiThread
  public EatHomeActivity_ViewBinding(EatHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatHomeActivity_ViewBinding(EatHomeActivity target, View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatHomeActivity target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.banner = null;
    target.recycle = null;
  }
}
