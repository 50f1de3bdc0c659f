package com.quaririx.guoguoyy.module.fun.report.bean;

import java.util.List;

/**
 * The measurements of one day, with the pregnancy date and the calendar date they belong to.
 */
public class MoreBean {
    private String pregnancyDate;
    private String date;
    private List<MeasureDataVoBean> measureDataVo;

    public String getPregnancyDate() {
        return pregnancyDate;
    }

    public String getDate() {
        return date;
    }

    public List<MeasureDataVoBean> getMeasureDataVo() {
        return measureDataVo;
    }

    /**
     * One measurement of the day. type says what was measured (4 is blood sugar); the fields that
     * do not apply to that type stay unset.
     */
    public static class MeasureDataVoBean {
        private int type;
        private String dsp;
        private String recordTime;
        private int timeType;
        private String time;
        private String bsType;
        private String sp;
        private String value;
        private String quality;

        public int getType() {
            return type;
        }

        public String getDsp() {
            return dsp;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public int getTimeType() {
            return timeType;
        }

        public String getTime() {
            return time;
        }

        public String getBsType() {
            return bsType;
        }

        public String getSp() {
            return sp;
        }

        public String getValue() {
            return value;
        }

        public String getQuality() {
            return quality;
        }
    }
}
