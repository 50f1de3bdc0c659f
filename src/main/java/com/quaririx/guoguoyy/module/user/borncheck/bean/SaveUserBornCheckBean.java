/*
 * Request body for saving one user entry. Both presenters fill it once through the constructor and
 * pass it to saveUserBornCheck, with bcType carried as a string.
 */
package com.quaririx.guoguoyy.module.user.borncheck.bean;

public class SaveUserBornCheckBean {

    private String bcName;
    private String bcUnit;
    private String bcId;
    /**
     * Kept as a String although UserBornCheckBean holds an int; the presenters convert with bcType
     * + "", so 3 becomes "3".
     */
    private String bcType;
    /**
     * Copied unchanged from the presenter's status argument.
     */
    private int status;
    /**
     * Set only through the constructor.
     */
    private String objectId;

    public SaveUserBornCheckBean(String bcName, String bcUnit, String bcId, String bcType, int status, String objectId) {
        this.bcName = bcName;
        this.bcUnit = bcUnit;
        this.bcId = bcId;
        this.bcType = bcType;
        this.status = status;
        this.objectId = objectId;
    }

    public String getBcName() {
        return bcName;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public String getBcUnit() {
        return bcUnit;
    }

    public void setBcUnit(String bcUnit) {
        this.bcUnit = bcUnit;
    }

    public String getBcId() {
        return bcId;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public String getBcType() {
        return bcType;
    }

    public void setBcType(String bcType) {
        this.bcType = bcType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
