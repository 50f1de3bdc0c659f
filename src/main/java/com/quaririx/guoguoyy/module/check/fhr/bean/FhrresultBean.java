/*
 * Mutable result holder combining one measurement's scalar fields with two lists: output entries
 * in BtFhrUrlsBean and per-record entries in FhrListBean, each of which nests its own
 * BtResultListBean items. The two outer list getters substitute an empty list for null, while the
 * nested getter returns its field as is, so null checks are needed one level down. Several date
 * fields are typed Object, so whatever a setter receives is kept unchanged and readers must check
 * its runtime type.
 */
package com.quaririx.guoguoyy.module.check.fhr.bean;

import java.util.ArrayList;
import java.util.List;

public class FhrresultBean {


    private String healthOpinion;
    private String objectId;
    private String quality;
    private String recordTime;
    /**
     * time and value are int here, while BtFhrUrlsBean holds its time as a long, so copying that
     * value into this field needs a narrowing cast.
     */
    private int time;
    private int value;
    private String volatility;
    private List<BtFhrUrlsBean> btFhrUrls;
    private List<FhrListBean> fhrList;

    public String getHealthOpinion() {
        return healthOpinion;
    }

    public void setHealthOpinion(String healthOpinion) {
        this.healthOpinion = healthOpinion;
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getVolatility() {
        return volatility;
    }

    public void setVolatility(String volatility) {
        this.volatility = volatility;
    }

    /**
     * Yields a new empty ArrayList when unset without storing it, so additions to that list never
     * reach this bean; call setBtFhrUrls to hold a list.
     */
    public List<BtFhrUrlsBean> getBtFhrUrls() {
        return btFhrUrls == null ? new ArrayList<>() : btFhrUrls;
    }

    public void setBtFhrUrls(List<BtFhrUrlsBean> btFhrUrls) {
        this.btFhrUrls = btFhrUrls;
    }

    /**
     * Same null handling as getBtFhrUrls: safe to iterate when unset, but not a way to populate
     * the field.
     */
    public List<FhrListBean> getFhrList() {
        return fhrList == null ? new ArrayList<>() : fhrList;
    }

    public void setFhrList(List<FhrListBean> fhrList) {
        this.fhrList = fhrList;
    }

    /**
     * Output entry with long curtime, time and total values plus an int playing field; these are
     * plain values with no bounds or relation enforced between them.
     */
    public static class BtFhrUrlsBean {

         private long curtime;
        private int playing;
        /**
         * Typed Object, so any value the setter is given, such as a string or a number, is stored
         * unchanged; readers must check the type before casting.
         */
        private Object endDate;
        private String outPath;
        private Object startDate;
        private long time;
        private long total;

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public long getCurtime() {
            return curtime;
        }

        public void setCurtime(long curtime) {
            this.curtime = curtime;
        }

        public int getPlaying() {
            return playing;
        }

        public void setPlaying(int playing) {
            this.playing = playing;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public String getOutPath() {
            return outPath;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Separate class from FhrrecBean.FhrListBean despite the same simple name: it adds stage and
     * volatility, so instances of one cannot be assigned to the other and imports must pick the
     * right one.
     */
    public static class FhrListBean {

        private String objectId;
        private String quality;
        private String recordTime;
        private String sn;
        /**
         * Typed Object like the date fields, so the stored value's type is whatever the setter was
         * given.
         */
        private Object stage;
        private String status;
        private int time;
        private String timeQuality;
        private String userId;
        private int value;
        private String volatility;
        private List<BtResultListBean> btResultList;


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

        public Object getStage() {
            return stage;
        }

        public void setStage(Object stage) {
            this.stage = stage;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getTimeQuality() {
            return timeQuality;
        }

        public void setTimeQuality(String timeQuality) {
            this.timeQuality = timeQuality;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getVolatility() {
            return volatility;
        }

        public void setVolatility(String volatility) {
            this.volatility = volatility;
        }

        /**
         * Returns the field unchanged, unlike the outer list getters, so it is null until
         * setBtResultList runs and callers must check before iterating.
         */
        public List<BtResultListBean> getBtResultList() {
            return btResultList;
        }

        public void setBtResultList(List<BtResultListBean> btResultList) {
            this.btResultList = btResultList;
        }

        /**
         * Result item whose dates are Object and whose time is a String, unlike BtFhrUrlsBean,
         * where time is a long.
         */
        public static class BtResultListBean {

            private Object endDate;
            private String outPath;
            private Object startDate;
            private String time;

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public String getOutPath() {
                return outPath;
            }

            public void setOutPath(String outPath) {
                this.outPath = outPath;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
