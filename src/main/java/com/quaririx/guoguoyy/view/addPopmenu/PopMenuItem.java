package com.quaririx.guoguoyy.view.addPopmenu;

import android.graphics.drawable.Drawable;

/**
 * One entry of a PopMenu: its title under its icon.
 */
public class PopMenuItem {

    private final String title;
    private final Drawable drawable;

    public PopMenuItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    String getTitle() {
        return title;
    }

    Drawable getDrawable() {
        return drawable;
    }
}
