/*
 * Connects ReportDtlActvity's annotated fields and click handler to the views of a given root. The
 * constructor finds each view by id, checks its type and assigns it to the activity's field. The
 * edit, explain and share views get click listeners that forward to onViewClicked. unbind clears
 * those fields and listeners and may be called only once.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaririx.guoguoyy.R;

public class ReportDtlActvity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private ReportDtlActvity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0901a9;
    private View view7f0901c8;
    private View view7f0904a9;

    public ReportDtlActvity_ViewBinding(ReportDtlActvity target) {
        // With no root given, the activity's decor view is searched, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ReportDtlActvity_ViewBinding(final ReportDtlActvity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not found under the root or the view has another type,
        // so a layout change that drops a view fails here.
        target.msg1 = Utils.findRequiredViewAsType(source, R.id.msg1, "field 'msg1'", TextView.class);
        target.msg2 = Utils.findRequiredViewAsType(source, R.id.msg2, "field 'msg2'", TextView.class);
        target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", TextView.class);
        target.s2 = Utils.findRequiredViewAsType(source, R.id.s2, "field 's2'", TextView.class);
        target.s3 = Utils.findRequiredViewAsType(source, R.id.s3, "field 's3'", TextView.class);
        target.s4 = Utils.findRequiredViewAsType(source, R.id.s4, "field 's4'", TextView.class);
        target.va1 = Utils.findRequiredViewAsType(source, R.id.va1, "field 'va1'", TextView.class);
        target.va5 = Utils.findRequiredViewAsType(source, R.id.va5, "field 'va5'", TextView.class);
        target.va2 = Utils.findRequiredViewAsType(source, R.id.va2, "field 'va2'", TextView.class);
        target.va3 = Utils.findRequiredViewAsType(source, R.id.va3, "field 'va3'", TextView.class);
        target.va4 = Utils.findRequiredViewAsType(source, R.id.va4, "field 'va4'", TextView.class);
        target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.numP = Utils.findRequiredViewAsType(source, R.id.num_p, "field 'numP'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
        target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
        target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
        target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
        target.recy3 = Utils.findRequiredViewAsType(source, R.id.recy3, "field 'recy3'", RecyclerView.class);
        target.card5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'card5'", CardView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        // edit is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
        view7f0901a9 = view;
        // The debouncing listener drops taps that come right after one already being handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // explain and share only get click handlers and are not assigned to any field.
        view = Utils.findRequiredView(source, R.id.explain, "method 'onViewClicked'");
        view7f0901c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        view7f0904a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportDtlActvity target = this.target;
        // Fails on a second call instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to the view tree after unbind.
        target.msg1 = null;
        target.msg2 = null;
        target.s1 = null;
        target.s2 = null;
        target.s3 = null;
        target.s4 = null;
        target.va1 = null;
        target.va5 = null;
        target.va2 = null;
        target.va3 = null;
        target.va4 = null;
        target.week = null;
        target.img1 = null;
        target.numP = null;
        target.time = null;
        target.recy1 = null;
        target.card3 = null;
        target.recy2 = null;
        target.card4 = null;
        target.recy3 = null;
        target.card5 = null;
        target.scroll = null;
        target.edit = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // keep it alive.
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f0904a9.setOnClickListener(null);
        view7f0904a9 = null;
    }
}
