/*
 * Wraps a single family name string for a rename; it stays null until setFamilyName is called.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

public class ModifyFamilyNameReq {
    private String familyName;

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
