package com.quaririx.guoguoyy.module.check.bloodSugar.bean;

import java.util.List;

/**
 * Result of one blood-sugar measurement: the reading with its range, quality and advice, plus the
 * recent readings for the curve.
 */
public class BSresultBean {

    /**
     * The reading and its range are Strings and are parsed by the caller. The list entries carry
     * the reading as a float.
     */
    private String bsValue;
    private String bloodSugarMin;
    private String bloodSugarMax;
    private String objectId;
    private String quality;
    private int type;
    private int timeType;
    private String healthOpinion;
    private List<BloodSugarListBean> bloodSugarList;

    public String getObjectId() {
        return objectId;
    }

    public String getQuality() {
        return quality;
    }

    public String getBsValue() {
        return bsValue;
    }

    public String getBloodSugarMin() {
        return bloodSugarMin;
    }

    public String getBloodSugarMax() {
        return bloodSugarMax;
    }

    public int getType() {
        return type;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getHealthOpinion() {
        return healthOpinion;
    }

    public List<BloodSugarListBean> getBloodSugarList() {
        return bloodSugarList;
    }

    /**
     * One earlier reading of the curve.
     */
    public static class BloodSugarListBean {
        private String recordTime;
        private float bsValue;

        public String getRecordTime() {
            return recordTime;
        }

        public float getBsValue() {
            return bsValue;
        }
    }
}
