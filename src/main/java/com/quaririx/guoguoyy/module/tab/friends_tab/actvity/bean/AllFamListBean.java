package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

/**
 * One family in the list returned by getAllFam: its number and name, and whether it is the user's
 * current family (currentFlag 1).
 */
public class AllFamListBean {
    private String familyNo;
    private String familyName;
    private int currentFlag;

    public String getFamilyNo() {
        return familyNo;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getCurrentFlag() {
        return currentFlag;
    }
}
