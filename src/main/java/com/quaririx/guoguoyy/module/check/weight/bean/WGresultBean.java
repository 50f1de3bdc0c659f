/*
 * Holds one weight measurement result that WGresultPresenter delivers to its view: pregnancy gain
 * and weight gain, each with min and max bounds and a quality code, plus the change from the last
 * reading, a health opinion, the date, the id, the weight and the related records.
 */
package com.quaririx.guoguoyy.module.check.weight.bean;

import java.util.List;

public class WGresultBean {

    /**
     * Together with addPregnancyMin and addPregnancyMax it forms a value with lower and upper
     * bounds, and nothing here checks that the value lies between them or that min is not above
     * max.
     */
    private double addPregnancy;
    private double addPregnancyMax;
    private double addPregnancyMin;
    /**
     * An int code that this class stores without reading it, unlike the String quality codes in
     * the record rows.
     */
    private int addPregnancyQuality;
    /**
     * Same pattern as the pregnancy group: a value, a min, a max and an int quality code, all
     * primitives that default to 0 when unset.
     */
    private double addWeight;
    private double addWeightMax;
    private double addWeightMin;

    private int addWeightQuality;
    /**
     * A primitive double, so "no previous reading" and "no change" both show up as 0.0.
     */
    private double compareLast;
    private String healthOpinion;
    /**
     * Kept as a raw String, and no format is enforced or parsed in this class.
     */
    private String measureDate;
    private String objectId;
    /**
     * Kept as a String, unlike the numeric weight in WGcountBean and WGrecBean, so numeric use
     * needs parsing, which can fail on null or non-numeric text.
     */
    private String weight;
    /**
     * Uses this bean's own nested row type, not WGrecBean's, so these rows cannot be given to
     * WGrecAdpter unchanged.
     */
    private List<WeightFatListBean> weightFatList;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public double getAddPregnancy() {
        return addPregnancy;
    }

    public void setAddPregnancy(double addPregnancy) {
        this.addPregnancy = addPregnancy;
    }

    public double getAddPregnancyMax() {
        return addPregnancyMax;
    }

    public void setAddPregnancyMax(double addPregnancyMax) {
        this.addPregnancyMax = addPregnancyMax;
    }

    public double getAddPregnancyMin() {
        return addPregnancyMin;
    }

    public void setAddPregnancyMin(double addPregnancyMin) {
        this.addPregnancyMin = addPregnancyMin;
    }

    public int getAddPregnancyQuality() {
        return addPregnancyQuality;
    }

    public void setAddPregnancyQuality(int addPregnancyQuality) {
        this.addPregnancyQuality = addPregnancyQuality;
    }

    public double getAddWeight() {
        return addWeight;
    }

    public void setAddWeight(double addWeight) {
        this.addWeight = addWeight;
    }

    public double getAddWeightMax() {
        return addWeightMax;
    }

    public void setAddWeightMax(double addWeightMax) {
        this.addWeightMax = addWeightMax;
    }

    public double getAddWeightMin() {
        return addWeightMin;
    }

    public void setAddWeightMin(double addWeightMin) {
        this.addWeightMin = addWeightMin;
    }

    public int getAddWeightQuality() {
        return addWeightQuality;
    }

    public void setAddWeightQuality(int addWeightQuality) {
        this.addWeightQuality = addWeightQuality;
    }

    public double getCompareLast() {
        return compareLast;
    }

    public void setCompareLast(double compareLast) {
        this.compareLast = compareLast;
    }

    public String getHealthOpinion() {
        return healthOpinion;
    }

    public void setHealthOpinion(String healthOpinion) {
        this.healthOpinion = healthOpinion;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public List<WeightFatListBean> getWeightFatList() {
        return weightFatList;
    }

    public void setWeightFatList(List<WeightFatListBean> weightFatList) {
        this.weightFatList = weightFatList;
    }

    /**
     * Has the same field names as WGrecBean.WeightFatListBean but is a separate, unrelated type
     * whose weight is a String instead of a float.
     */
    public static class WeightFatListBean {

        private String objectId;
        private String quality;
        private String recordTime;
        private String status;
        private String userId;
        /**
         * A String here, so formatting or comparing it as a number means parsing it first.
         */
        private String weight;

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

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
