/*
 * ButterKnife binding for MoreDataActvity. The constructor looks up recy, select1, select2 and vv
 * under the given root view, writes them into the activity's fields and attaches debounced click
 * listeners to select1 and select2 that forward to onViewClicked. The two clickable views are kept
 * so that unbind can detach their listeners after nulling the activity's fields. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.quaririx.guoguoyy.module.fun.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

public class MoreDataActvity_ViewBinding implements Unbinder {

    private MoreDataActvity target;

    private View view7f090497;

    private View view7f090498;

    public MoreDataActvity_ViewBinding(MoreDataActvity target) {
        // Uses the window's decor view as root, so the activity's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MoreDataActvity_ViewBinding(final MoreDataActvity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when an id is missing, and their message names the field
        // and method bound to it.
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'onViewClicked'");
        target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", TextView.class);
        view7f090497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'onViewClicked'");
        target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", TextView.class);
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    }

    @Override
    public void unbind() {
        MoreDataActvity target = this.target;
        // target is cleared first, so a repeated call fails here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy = null;
        target.select1 = null;
        target.select2 = null;
        target.vv = null;

        view7f090497.setOnClickListener(null);
        view7f090497 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
    }
}
