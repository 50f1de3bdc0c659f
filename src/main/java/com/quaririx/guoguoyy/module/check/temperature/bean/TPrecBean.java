package com.quaririx.guoguoyy.module.check.temperature.bean;

import java.util.List;

/**
 * One page of temperature records with the number of recorded days and of normal readings.
 */
public class TPrecBean {
    private int recordDay;
    private int normalState;
    private List<TemperatureListBean> temperatureList;

    public int getRecordDay() {
        return recordDay;
    }

    public int getNormalState() {
        return normalState;
    }

    public List<TemperatureListBean> getTemperatureList() {
        return temperatureList;
    }

    /**
     * One reading as shown in a list row and on the curve.
     */
    public static class TemperatureListBean {
        private float value;
        private String recordTime;
        private String quality;

        public float getValue() {
            return value;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getQuality() {
            return quality;
        }
    }
}
