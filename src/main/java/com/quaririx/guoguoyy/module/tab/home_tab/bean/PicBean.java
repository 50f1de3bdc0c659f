package com.quaririx.guoguoyy.module.tab.home_tab.bean;

/**
 * One cell of a tool grid: an icon resource and its caption. Built locally, never from the server,
 * so it has no setters.
 */
public class PicBean {
    private int icon;
    private String title;

    public PicBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
