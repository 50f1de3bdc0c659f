package com.quaririx.guoguoyy.view.addPopmenu;

/**
 * The menu is passed in, so one listener can serve several menus.
 */
public interface PopMenuItemListener {
    /**
     * 菜单项被点击之后被回调
     * @param popMenu PopMenu
     * @param index 被点击索引
     */
    void onItemClick(PopMenu popMenu, int index);
}
