/*
 * Binds the views of TPinputActvity by id and wires their clicks for Butter Knife. The constructor
 * finds each required view in the source view and casts it to the field's type. It gives ok,
 * movie, move_bg and history a debouncing listener that forwards to target.onViewClicked, and
 * unbind later clears those fields and listeners.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.jyn.vcview.VerificationCodeView;

public class TPinputActvity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private TPinputActvity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; history has no field
   * in the activity, so this is its only reference.
   */
  private View okView;

  private View movieView;

  private View moveBgView;

  private View historyView;

  public TPinputActvity_ViewBinding(TPinputActvity target) {
    // Binds against the window's decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TPinputActvity_ViewBinding(final TPinputActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if an id is missing from the layout, so
    // the layout and these fields must stay in step.
    target.verifView = Utils.findRequiredViewAsType(source, R.id.verifView, "field 'verifView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", MaterialButton.class);
    okView = view;
    // A debouncing listener drops a click that arrives right after another, so a quick double tap
    // on ok does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.movie, "field 'movie' and method 'onViewClicked'");
    target.movie = Utils.castView(view, R.id.movie, "field 'movie'", CardView.class);
    movieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.layMove = Utils.findRequiredViewAsType(source, R.id.lay_move, "field 'layMove'", CardView.class);
    view = Utils.findRequiredView(source, R.id.move_bg, "field 'moveBg' and method 'onViewClicked'");
    target.moveBg = Utils.castView(view, R.id.move_bg, "field 'moveBg'", RelativeLayout.class);
    moveBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TPinputActvity target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifView = null;
    target.ok = null;
    target.scroll = null;
    target.movie = null;
    target.about = null;
    target.mVideoView = null;
    target.layMove = null;
    target.moveBg = null;

    // Detaches the click listeners so the views no longer hold the activity.
    okView.setOnClickListener(null);
    okView = null;
    movieView.setOnClickListener(null);
    movieView = null;
    moveBgView.setOnClickListener(null);
    moveBgView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
