/*
 * Holds no logic: the comparison against the installed version and the handling of forceFlag are
 * not done in this class, so each field is only what the response carried.
 */
package com.quaririx.guoguoyy.module.tab.home_tab.bean;

/**
 * The latest app version offered by the server. A versionNo above the installed version code means
 * an update is offered; forceFlag 1 makes it compulsory.
 */
public class VersionBean {
    /**
     * An int, so it compares numerically with an installed version code. For example, 12 against
     * an installed 11 means an update is offered, and 11 against 11 means none is.
     */
    private int versionNo;
    private String versionName;
    /**
     * An int flag that stays 0 until set.
     */
    private int forceFlag;
    private String url;
    private String updateTip;
    private String updateLog;

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdateTip() {
        return updateTip;
    }

    public void setUpdateTip(String updateTip) {
        this.updateTip = updateTip;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }
}
