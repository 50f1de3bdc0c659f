/*
 * Carries a list of blood-pressure records together with three summary ints. BPrecAdpter renders
 * the nested record type and reads recordTime, dsp, sp, heartRate, quality and heartRateQuality
 * from each entry. Every getter returns its field unchanged, so an unset list or string stays null
 * and an unset int stays 0.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.bean;

import java.util.List;

public class BPrecBean {


    private int detectionNum;
    private int normalState;
    private int recordDay;
    /**
     * Null until set; nothing here substitutes an empty list.
     */
    private List<BloodPressureListBean> bloodPressureList;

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

    public int getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(int recordDay) {
        this.recordDay = recordDay;
    }

    public List<BloodPressureListBean> getBloodPressureList() {
        return bloodPressureList;
    }

    public void setBloodPressureList(List<BloodPressureListBean> bloodPressureList) {
        this.bloodPressureList = bloodPressureList;
    }

    /**
     * The per-record type bound by BPrecAdpter. For a row to bind, recordTime must be at least 19
     * characters long, and quality and heartRateQuality must be non-null. ihb, objectId, sn,
     * status and userId are carried but not read by that adapter.
     */
    public static class BloodPressureListBean {

        /**
         * dsp and sp are ints that the adapter joins as dsp/sp in that order. For example, dsp 80
         * and sp 120 show as "80/120".
         */
        private int dsp;
        private int heartRate;
        /**
         * The quality codes are Strings, compared by the adapter against "1" and "2". BPresultBean
         * keeps its top-level quality codes as ints instead.
         */
        private String heartRateQuality;
        private String ihb;
        private String objectId;
        private String quality;
        private String recordTime;
        private String sn;
        private int sp;
        private String status;
        private String userId;

        public int getDsp() {
            return dsp;
        }

        public void setDsp(int dsp) {
            this.dsp = dsp;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public String getHeartRateQuality() {
            return heartRateQuality;
        }

        public void setHeartRateQuality(String heartRateQuality) {
            this.heartRateQuality = heartRateQuality;
        }

        public String getIhb() {
            return ihb;
        }

        public void setIhb(String ihb) {
            this.ihb = ihb;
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

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getSp() {
            return sp;
        }

        public void setSp(int sp) {
            this.sp = sp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
