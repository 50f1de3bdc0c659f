/*
 * Holds the weight-record response that WGrecPresenter passes to its view: summary numbers plus
 * the list of single records that WGrecAdpter renders row by row.
 */
package com.quaririx.guoguoyy.module.check.weight.bean;

import java.util.List;

public class WGrecBean {

    /**
     * Boxed so that an absent value can be null, and the getter hides that null from callers.
     */
    private Double weight;
    private int detectionNum;
    private int normalState;
    private int recordDay;
    private boolean totalStage;
    /**
     * Stays null until it is set, so anything that hands it to WGrecAdpter needs a list, even an
     * empty one.
     */
    private List<WeightFatListBean> weightFatList;

    public Double getWeight() {
        // Under Java's conditional rules the int 0 is widened, so a null weight returns Double 0.0
        // and callers never have to unbox null.
        return weight == null ? 0 : weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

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

    public List<WeightFatListBean> getWeightFatList() {
        return weightFatList;
    }

    public void setWeightFatList(List<WeightFatListBean> weightFatList) {
        this.weightFatList = weightFatList;
    }

    /**
     * One measurement row, bound directly by WGrecAdpter, which reads only quality, recordTime and
     * weight.
     */
    public static class WeightFatListBean {

        private String objectId;
        /**
         * WGrecAdpter maps "1" to normal and "2" to high, and treats any other value as low.
         */
        private String quality;
        /**
         * WGrecAdpter takes fixed substrings 0 to 10 and 10 to 19, so this value needs a fixed
         * layout of at least 19 characters.
         */
        private String recordTime;
        private String status;
        private String userId;
        /**
         * A float, unlike the String weight in WGresultBean's row type, so each bean's rows need
         * their own handling.
         */
        private float weight;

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

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
