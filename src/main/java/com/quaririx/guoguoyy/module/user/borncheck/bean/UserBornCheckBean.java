/*
 * Plain holder for one entry of the list that UserBornCheckPresenter loads and UserBornCheckAdpter
 * shows. Each field has exactly one getter and one setter, and there is no other logic.
 */
package com.quaririx.guoguoyy.module.user.borncheck.bean;

public class UserBornCheckBean {

    private String bcId;
    private String bcUnit;
    /**
     * recordTime and updateTime are kept as raw strings; nothing here parses or compares them.
     */
    private String recordTime;
    private String updateTime;
    /**
     * An int here, while SaveUserBornCheckBean carries the same name as a String, so a value read
     * from this class needs converting before it is saved.
     */
    private int bcType;
    private String bcUrl;
    private String userId;
    /**
     * bcName and bcUnit are the two fields UserBornCheckAdpter joins with three spaces to make a
     * row's label.
     */
    private String bcName;
    private String objectId;
    /**
     * One of only two int fields; the other eight fields are strings.
     */
    private int status;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setBcUnit(String bcUnit) {
        this.bcUnit = bcUnit;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setBcType(int bcType) {
        this.bcType = bcType;
    }

    public void setBcUrl(String bcUrl) {
        this.bcUrl = bcUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBcId() {
        return bcId;
    }

    public String getBcUnit() {
        return bcUnit;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getBcType() {
        return bcType;
    }

    public String getBcUrl() {
        return bcUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getBcName() {
        return bcName;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getStatus() {
        return status;
    }
}
