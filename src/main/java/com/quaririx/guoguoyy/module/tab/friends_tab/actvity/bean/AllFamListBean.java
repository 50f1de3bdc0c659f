package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

/**
 * One family in the list returned by getAllFam. No field is read yet, because the screen that
 * shows the list is not part of the app.
 */
public class AllFamListBean {
}
