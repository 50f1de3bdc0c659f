/*
 * Mutable record summary with scalar fields and a list of per-record entries, each entry carrying
 * its own list of result items with an output path and a time as text. Data nests from
 * BtResultListBean into FhrListBean into this holder. Nothing here fills or computes any of it, so
 * all values come from whoever calls the setters.
 */
package com.quaririx.guoguoyy.module.check.fhr.bean;

import java.util.ArrayList;
import java.util.List;

public class FhrrecBean {


    private int detectionNum;
    private int normalState;
    private int recordDay;
    /**
     * Boolean field, so its getter uses the is-prefix form rather than get, which matters to any
     * tool that maps properties by accessor name.
     */
    private boolean totalStage;
    private double weight;
    private List<FhrListBean> fhrList;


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

    public boolean isTotalStage() {
        return totalStage;
    }

    public void setTotalStage(boolean totalStage) {
        this.totalStage = totalStage;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Static nested type, so it can be created without an outer FhrrecBean; its time and value are
     * ints, while the nested result items keep their time as a String.
     */
    public static class FhrListBean {


        private String objectId;
        private String quality;
        private String recordTime;
        private String sn;
        private String status;
        private int time;
        private String timeQuality;
        private String userId;
        private int value;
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

        /**
         * Returns a fresh empty list when the field is null without storing it, so items added to
         * that list on an unset bean are lost; call setBtResultList first to mutate a list in
         * place.
         */
        public List<BtResultListBean> getBtResultList() {
            return btResultList == null ? new ArrayList<>() : btResultList;
        }

        public void setBtResultList(List<BtResultListBean> btResultList) {
            this.btResultList = btResultList;
        }

        /**
         * Result item holding only an output path and a time kept as text, so any numeric use of
         * the time needs parsing first.
         */
        public static class BtResultListBean {
            private String outPath;
            private String time;

            public String getOutPath() {
                return outPath;
            }

            public void setOutPath(String outPath) {
                this.outPath = outPath;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }

    /**
     * Unlike getBtResultList, this returns the field as is, so it is null until setFhrList is
     * called and callers must check before iterating.
     */
    public List<FhrListBean> getFhrList() {
        return fhrList;
    }

    public void setFhrList(List<FhrListBean> fhrList) {
        this.fhrList = fhrList;
    }
}
