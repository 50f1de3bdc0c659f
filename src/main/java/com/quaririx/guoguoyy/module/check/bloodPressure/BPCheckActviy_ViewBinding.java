/*
 * Butter Knife-style binder that finds the activity's views by id and casts them into its
 * @BindView fields. It also wires the action and device_useless views to onViewClicked through
 * debouncing listeners. unbind clears the fields and both listeners.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;

public class BPCheckActviy_ViewBinding implements Unbinder {
    private BPCheckActviy target;

    private View actionView;
    private View deviceUselessView;

    public BPCheckActviy_ViewBinding(BPCheckActviy target) {
        // Uses the window's decor view as the root, so the layout must already be set; a missing
        // required view throws.
        this(target, target.getWindow().getDecorView());
    }

    public BPCheckActviy_ViewBinding(final BPCheckActviy target, View source) {
        this.target = target;

        target.noBleImg = Utils.findRequiredViewAsType(source, R.id.no_ble_img, "field 'noBleImg'", ImageView.class);
        target.bleSanImg = Utils.findRequiredViewAsType(source, R.id.ble_state_img, "field 'bleSanImg'", ImageView.class);
        target.haslink = Utils.findRequiredViewAsType(source, R.id.haslink, "field 'haslink'", TextView.class);
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'stateTxt'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onViewClicked'");
        target.action = Utils.castView(view, R.id.action, "field 'action'", MaterialButton.class);
        // The view is kept so that unbind can detach its listener.
        actionView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txM = Utils.findRequiredViewAsType(source, R.id.tx_m, "field 'txM'", TextView.class);
        target.rtp = Utils.findRequiredViewAsType(source, R.id.rtp, "field 'rtp'", TextView.class);
        target.dataImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'dataImg'", ImageView.class);
        target.dataGroup = Utils.findRequiredViewAsType(source, R.id.gp, "field 'dataGroup'", Group.class);

        view = Utils.findRequiredView(source, R.id.device_useless, "method 'onViewClicked'");
        deviceUselessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BPCheckActviy target = this.target;
        // target is cleared below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.noBleImg = null;
        target.bleSanImg = null;
        target.haslink = null;
        target.stateTxt = null;
        target.action = null;
        target.txM = null;
        target.rtp = null;
        target.dataImg = null;
        target.dataGroup = null;

        // Removing the listeners keeps the views from holding the activity after unbind.
        actionView.setOnClickListener(null);
        actionView = null;
        deviceUselessView.setOnClickListener(null);
        deviceUselessView = null;
    }
}
