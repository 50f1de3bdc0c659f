/*
 * Holds one blood-pressure result: dsp, sp and heart rate as strings, an int quality code for
 * each, a health opinion text, and a list of records. Its nested BloodPressureListBean has the
 * same fields as the ones in BPrecBean and BRrecBean, but it is a separate type. A list of one
 * type therefore cannot be passed where another is expected, and neither adapter accepts these
 * entries directly.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure.bean;

import java.util.List;

public class BPresultBean {


    /**
     * The top-level reading values are Strings, while the list records hold dsp, sp and heartRate
     * as ints. Converting between the two forms is left to callers.
     */
    private String dsp;
    /**
     * The quality codes here are ints, each 0 until set. The record entries keep theirs as
     * Strings, so the adapters' string comparisons do not apply to these fields.
     */
    private int dspQuality;
    private String healthOpinion;
    private String heartRate;
    private int heartRateQuality;
    private String objectId;
    private String sp;
    private int spQuality;
    /**
     * Null until set; the getter returns it as stored.
     */
    private List<BloodPressureListBean> bloodPressureList;

    public String getDsp() {
        return dsp;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public int getDspQuality() {
        return dspQuality;
    }

    public void setDspQuality(int dspQuality) {
        this.dspQuality = dspQuality;
    }

    public String getHealthOpinion() {
        return healthOpinion;
    }

    public void setHealthOpinion(String healthOpinion) {
        this.healthOpinion = healthOpinion;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public int getHeartRateQuality() {
        return heartRateQuality;
    }

    public void setHeartRateQuality(int heartRateQuality) {
        this.heartRateQuality = heartRateQuality;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public int getSpQuality() {
        return spQuality;
    }

    public void setSpQuality(int spQuality) {
        this.spQuality = spQuality;
    }

    public List<BloodPressureListBean> getBloodPressureList() {
        return bloodPressureList;
    }

    public void setBloodPressureList(List<BloodPressureListBean> bloodPressureList) {
        this.bloodPressureList = bloodPressureList;
    }

    /**
     * Field for field the same as BPrecBean.BloodPressureListBean and
     * BRrecBean.BloodPressureListBean. A change to the record shape made in one copy does not
     * reach the others.
     */
    public static class BloodPressureListBean {

        /**
         * dsp, sp and heartRate are ints here, unlike the String fields of the same names in the
         * outer class.
         */
        private int dsp;
        private int heartRate;
        private String heartRateQuality;
        private String ihb;
        private String objectId;
        /**
         * quality and heartRateQuality are Strings in the records, while their counterparts on the
         * outer class are ints.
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
