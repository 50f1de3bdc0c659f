package com.quaririx.guoguoyy.module.check.temperature.bean;

import java.util.List;

/**
 * Result of one temperature measurement: the reading, its quality and advice, plus the recent
 * readings for the curve.
 */
public class TPresultBean {

    /**
     * The reading is a String and is parsed by the caller. The list entries carry it as a float.
     */
    private String value;
    private String objectId;
    private String quality;
    private String healthOpinion;
    private List<TemperatureListBean> temperatureList;

    public String getObjectId() {
        return objectId;
    }

    public String getQuality() {
        return quality;
    }

    public String getValue() {
        return value;
    }

    public String getHealthOpinion() {
        return healthOpinion;
    }

    public List<TemperatureListBean> getTemperatureList() {
        return temperatureList;
    }

    /**
     * One earlier reading of the curve.
     */
    public static class TemperatureListBean {
        private float value;
        private String recordTime;

        public float getValue() {
            return value;
        }

        public String getRecordTime() {
            return recordTime;
        }
    }
}
