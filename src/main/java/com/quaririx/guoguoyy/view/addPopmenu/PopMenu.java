/*
 * The Builder collects the activity, the items and the listener, and build refuses to run without
 * an activity. The first show() builds the overlay, and the same overlay is added to and removed
 * from the activity's android.R.id.content on each later show() and hide(). The index passed to
 * the listener is the item's position in addMenuItem order.
 */
package com.quaririx.guoguoyy.view.addPopmenu;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaririx.guoguoyy.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A floating menu laid over the activity: a dimmed screen with the items in a grid at the
 * bottom. A tap on an item goes to the listener with the item's index (the menu stays open until
 * hide()); a tap on the dimmed area closes it.
 */
public class PopMenu {

    /**
     * Items per row; the screen width is split evenly among them.
     */
    private static final int COLUMNS = 4;

    private final Activity activity;
    private final List<PopMenuItem> items;
    private final PopMenuItemListener listener;
    private FrameLayout overlay;

    private PopMenu(Builder builder) {
        this.activity = builder.activity;
        // This is the builder's own list, not a copy, so items added to the builder before the
        // first show() still appear.
        this.items = builder.items;
        this.listener = builder.listener;
    }

    /** 显示, over the activity's content. Showing an open menu does nothing. */
    public void show() {
        // The overlay is built once, on the first show(), and is reused after that.
        if (overlay == null) {
            overlay = buildOverlay();
        }
        // A non-null parent means the menu is already open, so a second show() adds nothing.
        if (overlay.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 隐藏. Hiding a closed menu does nothing. */
    public void hide() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private FrameLayout buildOverlay() {
        FrameLayout frame = new FrameLayout(activity);
        // The alpha byte 0x99 makes the black about 60% opaque over the screen.
        frame.setBackgroundColor(Color.parseColor("#99000000"));
        // A clickable frame takes every tap on the dimmed area, so none reach the activity's views
        // below.
        frame.setClickable(true);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(COLUMNS);
        grid.setBackgroundColor(Color.WHITE);
        // Taps between the items must not reach the dimmed area and close the menu.
        grid.setClickable(true);
        int pad = ScreenUtil.dp2px(activity, 16);
        grid.setPadding(0, pad, 0, pad);
        // The cell width comes from the screen width, not the overlay's width; a 1080 px screen
        // gives 270 px cells.
        int cellWidth = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        int iconSize = ScreenUtil.dp2px(activity, 44);
        // GridLayout fills the rows in order, so the fifth item starts the second row.
        for (int i = 0; i < items.size(); i++) {
            grid.addView(buildCell(items.get(i), i, iconSize), new ViewGroup.LayoutParams(cellWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        frame.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return frame;
    }

    private View buildCell(PopMenuItem item, final int index, int iconSize) {
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = ScreenUtil.dp2px(activity, 8);
        cell.setPadding(0, pad, 0, pad);

        ImageView icon = new ImageView(activity);
        icon.setImageDrawable(item.getDrawable());
        cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView title = new TextView(activity);
        title.setText(item.getTitle());
        title.setTextSize(13);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, pad, 0, 0);
        cell.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The menu itself is passed along, so the listener can call hide().
                    listener.onItemClick(PopMenu.this, index);
                }
            }
        });
        return cell;
    }

    public static class Builder {
        private Activity activity;
        private final List<PopMenuItem> items = new ArrayList<>();
        private PopMenuItemListener listener;

        public Builder attachToActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder addMenuItem(PopMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(PopMenuItemListener listener) {
            this.listener = listener;
            return this;
        }

        public PopMenu build() {
            // Zero items is allowed and gives an empty white strip.
            if (activity == null) {
                throw new IllegalStateException("attachToActivity(Activity) must be called before build()");
            }
            return new PopMenu(this);
        }
    }
}
