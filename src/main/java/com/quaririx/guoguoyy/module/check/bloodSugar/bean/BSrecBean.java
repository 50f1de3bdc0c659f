/*
 * Models the blood sugar record response: some list-level figures plus two lists. One list holds
 * single readings that BSrecAdpter shows row by row; the other pairs a before reading and an after
 * reading in each entry. Both list getters and several nested getters turn null into an empty
 * list, 0 or an empty string, so callers can iterate or read them without null checks, while the
 * other fields come back raw.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * BSrecPresenter delivers an instance of this class to IBSrecView.getDataSuccess.
 */
public class BSrecBean {
    /**
     * These primitive header fields read 0 or false when the response leaves them out, so they
     * need no null guard.
     */
    private int detectionNum;
    private int normalState;
    private boolean totalStage;
    private int recordDay;


    public int getDetectionNum() {
        return detectionNum;
    }

    public void setDetectionNum(int detectionNum) {
        this.detectionNum = detectionNum;
    }

    public int getNormalState() {
        return normalState;
    }

    public void setNormalState(int normalState) {
        this.normalState = normalState;
    }

    public boolean isTotalStage() {
        return totalStage;
    }

    public void setTotalStage(boolean totalStage) {
        this.totalStage = totalStage;
    }

    public int getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(int recordDay) {
        this.recordDay = recordDay;
    }

    /**
     * This field may stay null if it is never set; only the getter below hides that.
     */
    private List<BloodSugarListBean> bloodSugarList;

    /**
     * While the field is null, each call returns a new ArrayList that is not stored, so items
     * added to it are lost and two calls give different lists. Once the field is set, the same
     * list comes back each time, so changes made through it show in the bean.
     */
    public List<BloodSugarListBean> getBloodSugarList() {
        if (bloodSugarList == null) {
            return new ArrayList<>();
        }
        return bloodSugarList;
    }

    public void setBloodSugarList(List<BloodSugarListBean> bloodSugarList) {
        this.bloodSugarList = bloodSugarList;
    }

    private List<BloodSugarSxListBean> bloodSugarSxList;

    /**
     * Null handling is the same as in getBloodSugarList: while the field is null, each call
     * returns a new, unsaved empty list.
     */
    public List<BloodSugarSxListBean> getBloodSugarSxList() {
        if (bloodSugarSxList == null) {
            return new ArrayList<>();
        }
        return bloodSugarSxList;
    }

    public void setBloodSugarSxList(List<BloodSugarSxListBean> bloodSugarSxList) {
        this.bloodSugarSxList = bloodSugarSxList;
    }

    /**
     * Represents one reading. BSrecAdpter reads recordTime, bsValue, quality, timeType and type
     * from it.
     */
    public static class BloodSugarListBean {
        /**
         * BSrecAdpter cuts this string at fixed positions, so it must hold at least 11 characters,
         * with the date in the first ten.
         */
        private String recordTime;
        private double bsValue;
        private int timeType;
        /**
         * These String getters return null untouched, unlike the wrapper getters in
         * BloodSugarSxListBean. Because BSrecAdpter calls equals on type and quality, both must be
         * present.
         */
        private String type;
        private String userId;
        private String objectId;
        private String quality;
        private String status;

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public double getBsValue() {
            return bsValue;
        }

        public void setBsValue(double bsValue) {
            this.bsValue = bsValue;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Represents one entry that carries both a before reading and an after reading, each with its
     * own quality and time-type field.
     */
    public static class BloodSugarSxListBean {
        private String afterQuality;
        private int afterTimeType;
        /**
         * afterValue and beforeValue are boxed Floats, so an absent value stays null. The getters
         * then turn null into 0, so a caller cannot tell a missing reading from a zero reading.
         */
        private Float afterValue;
        private String beforeQuality;
        private int beforeTimeType;
        private Float beforeValue;
        private String recordTime;
        private String userId;

        public int getBeforeTimeType() {
            return beforeTimeType;
        }

        public void setBeforeTimeType(int beforeTimeType) {
            this.beforeTimeType = beforeTimeType;
        }

        /**
         * Unboxes the stored Float, reading null as 0.
         */
        public float getAfterValue() {
            if (afterValue == null) {
                return 0;
            } else {
                return afterValue;
            }
        }

        /**
         * The setter takes a primitive float, so once the field is set it can no longer be put
         * back to null through this setter.
         */
        public void setAfterValue(float afterValue) {
            this.afterValue = afterValue;
        }

        /**
         * Returns an empty string instead of null, so callers can call string methods on the
         * result directly.
         */
        public String getRecordTime() {
            if (recordTime == null) {
                return "";
            } else {
                return recordTime;
            }
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public float getBeforeValue() {
            if (beforeValue == null) {
                return 0;
            } else {
                return beforeValue;
            }
        }

        public void setBeforeValue(float beforeValue) {
            this.beforeValue = beforeValue;
        }

        public String getAfterQuality() {
            return afterQuality;
        }

        public void setAfterQuality(String afterQuality) {
            this.afterQuality = afterQuality;
        }

        public int getAfterTimeType() {
            return afterTimeType;
        }

        public void setAfterTimeType(int afterTimeType) {
            this.afterTimeType = afterTimeType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBeforeQuality() {
            return beforeQuality;
        }

        public void setBeforeQuality(String beforeQuality) {
            this.beforeQuality = beforeQuality;
        }
    }
}
