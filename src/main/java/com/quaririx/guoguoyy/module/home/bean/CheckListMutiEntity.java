/*
 * Wraps a single CheckListBean through a getter and setter, alongside the public int constants
 * type1 and type2.
 */
package com.quaririx.guoguoyy.module.home.bean;

public class CheckListMutiEntity {
    public static final int type1  = 1;
    public static final int type2  = 2;
    private CheckListBean checkListBean;

    public CheckListBean getCheckListBean() {
        return checkListBean;
    }

    public void setCheckListBean(CheckListBean checkListBean) {
        this.checkListBean = checkListBean;
    }
}
