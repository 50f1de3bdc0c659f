/*
 * Callbacks for three operations: listing AllFamListBean groups, modifying a family and creating
 * one. Each has a success and failure pair, and every failure method takes two strings.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.iview;

import com.quaririx.guoguoyy.base.XBaseView;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean.AllFamListBean;

import java.util.ArrayList;

public interface IFamListView extends XBaseView {
    public void showListSuccess(ArrayList<AllFamListBean> list);

    public void showListFail(String errorCode,String errorMegs);

    /**
     * Same signatures as IFamilyModifyView, so a class that implements both needs only one of each
     * method.
     */
    void showFamilyModifySuccess(String s);

    void showFamilyModifyFailed(String s, String s1);

    void showCreatFaSuccess(String familyNo);

    void showCreatFFailed(String familyName, String correctResult);
}
