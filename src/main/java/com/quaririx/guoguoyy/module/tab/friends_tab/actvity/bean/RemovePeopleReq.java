/*
 * Identifies one member to remove by family group number and user number; the fields are
 * package-private, so code in this package can set them without the setters.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

public class RemovePeopleReq {
    String familyNo;//	String	家庭组编号
    String familyUserNo;//	String	用户编号

    public String getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(String familyNo) {
        this.familyNo = familyNo;
    }

    public String getFamilyUserNo() {
        return familyUserNo;
    }

    public void setFamilyUserNo(String familyUserNo) {
        this.familyUserNo = familyUserNo;
    }
}
