/*
 * Carries a family group number, the caller's call name and an int operation type as a plain
 * mutable bean; type reads as 0 and the strings as null until set.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab.actvity.bean;

public class JoinFamilyRequest {

    private String familyNo;//	String	家庭组编号
    private String callName;//	String	我在家庭组中的称谓
    private int type;//	int	操作类型

    public String getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(String familyNo) {
        this.familyNo = familyNo;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
