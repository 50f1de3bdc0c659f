package com.quaririx.guoguoyy.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker shown over a tapped bar of the blood-sugar record chart. It shows the bar's value in the
 * layout's text view (the first TextView of the layout, so the layout needs no particular id),
 * written the way the record list writes values, e.g. "5.6".
 */
public class MyMarkView extends MarkerView {
    private final TextView content;

    public MyMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        content = findTextView(this);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (content != null) {
            content.setText(e.getY() + "");
        }
        // Measures again, so the marker fits the new text.
        super.refreshContent(e, highlight);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
