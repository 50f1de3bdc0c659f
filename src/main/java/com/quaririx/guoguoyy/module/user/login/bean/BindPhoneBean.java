/*
 * Holds two int flags, refreshFlag and validFlag, with plain getters and setters and no logic;
 * each stays 0 until it is set.
 */
package com.quaririx.guoguoyy.module.user.login.bean;

public class BindPhoneBean {

    private int refreshFlag;
    private int validFlag;

    public int getRefreshFlag() {
        return refreshFlag;
    }

    public void setRefreshFlag(int refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }
}
