/*
 * Carries a list of heart-rate records with summary statistics: average, maximum, minimum,
 * detection count, normal state, record days and a totalStage flag. BRrecAdpter renders the nested
 * entries and reads only recordTime, heartRate and quality from each one. The getters apply no
 * defaults, so an unset list is null and an unset int is 0.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.bean;

import java.util.List;

public class BRrecBean {


    /**
     * avg, max and min are stored as given and are 0 until set. Nothing here checks that min <=
     * avg <= max.
     */
    private int avg;
    private int detectionNum;
    private int max;
    private int min;
    private int normalState;
    private int recordDay;
    /**
     * A boolean that defaults to false. Its getter uses the is- prefix, which bean-style accessors
     * read as the property totalStage.
     */
    private boolean totalStage;
    /**
     * Null until set; nothing here substitutes an empty list.
     */
    private List<BloodPressureListBean> bloodPressureList;

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getDetectionNum() {
        return detectionNum;
    }

    public void setDetectionNum(int detectionNum) {
        this.detectionNum = detectionNum;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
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

    public boolean isTotalStage() {
        return totalStage;
    }

    public void setTotalStage(boolean totalStage) {
        this.totalStage = totalStage;
    }

    public List<BloodPressureListBean> getBloodPressureList() {
        return bloodPressureList;
    }

    public void setBloodPressureList(List<BloodPressureListBean> bloodPressureList) {
        this.bloodPressureList = bloodPressureList;
    }

    /**
     * The per-record type bound by BRrecAdpter. That adapter needs recordTime to be at least ten
     * characters and quality to be non-null. dsp, sp, heartRateQuality and the id fields are
     * carried but not read there.
     */
    public static class BloodPressureListBean {

        private int dsp;
        /**
         * Shown by the adapter as its decimal text; for example, 72 becomes "72".
         */
        private int heartRate;
        private String heartRateQuality;
        private String ihb;
        private String objectId;
        /**
         * Compared against "1" and "2" to choose the row badge; any other non-null value shows the
         * low badge.
         */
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
