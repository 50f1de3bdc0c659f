/*
 * Holds the values behind one health report as plain mutable state. The top level has summary
 * fields (ranges, dates, analysis text, name, photo and stage) and five lists of per-record beans
 * for blood pressure, blood sugar, fhr, temperature and weight. Every method is a get/set pair
 * that reads or writes one field directly, with no parsing, validation or derived values. A caller
 * fills an instance by calling setters in any order and reads it back through the getters; no call
 * order is required. The nested static classes are the element types of those lists, and
 * FhrListBean in turn holds a list of BtResultListBean.
 */
package com.quaririx.guoguoyy.module.fun.report.bean;

import java.util.List;

/**
 * Nothing ties the min and max pairs together, so a max lower than its min is accepted and read
 * back unchanged. No field is volatile and no method synchronizes, so an instance shared between
 * threads needs coordination from its callers.
 */
public class H5ParaBean {

    /**
     * Blood pressure and weight bounds are Strings, while the blood sugar, temperature and heart
     * rate bounds are numbers. The class never converts between them, so stored text comes back
     * character for character, spaces included, and is null until set.
     */
    private String bloodPressureMax;
    private String bloodPressureMin;
    /**
     * Primitive doubles start at 0.0, so a report whose setter was never called reads 0.0 here,
     * and a reader cannot tell that apart from a stored zero.
     */
    private double bloodSugarMax;
    private double bloodSugarMin;
    /**
     * Typed as Object, so any value, whether a list, a map or a number, can be stored here.
     * Readers must check the runtime type before casting, or a ClassCastException follows.
     */
    private Object dailyAnalysis;
    private String dataAnalysis;
    /**
     * startDate and endDate are plain Strings that the class never parses or orders, so an endDate
     * earlier than startDate is kept as given.
     */
    private String endDate;
    private String fhrAnalysis;
    /**
     * Unlike the other bounds, the fhr bounds and their times are Object rather than a number or
     * String, so code reading them cannot assume a numeric type.
     */
    private Object fhrMax;
    private Object fhrMin;
    private Object fhrTimeMax;
    private Object fhrTimeMin;
    /**
     * int fields start at 0, so calling setHeartRateMin(0) and never calling it leave the same
     * value behind.
     */
    private int heartRateMax;
    private int heartRateMin;
    private String nickName;
    private String photoUrl;
    private String sportsWightAnalysis;
    /**
     * Here stage is an int, while each nested record bean types its own stage as Object. Comparing
     * the two needs a conversion chosen by the caller.
     */
    private int stage;
    private String stageAnalysis;
    private String startDate;
    private double temperatureMax;
    private double temperatureMin;
    private String weightMax;
    private String weightMin;

    /**
     * Each list field stays null until its setter runs, so a caller iterating
     * getBloodPressureList() or any other list getter on a fresh instance must handle null rather
     * than an empty list.
     */
    private List<BloodPressureListBean> bloodPressureList;

    private List<BloodSugarListBean> bloodSugarList;

    private List<FhrListBean> fhrList;

    private List<TemperatureListBean> temperatureList;

    private List<WeightListBean> weightList;

    /**
     * Returns the stored field as is; this and the other getters apply no defaulting, so an unset
     * String comes back null.
     */
    public String getBloodPressureMax() {
        return bloodPressureMax;
    }

    /**
     * Stores the argument directly, null included; neither this setter nor any other checks range
     * or format.
     */
    public void setBloodPressureMax(String bloodPressureMax) {
        this.bloodPressureMax = bloodPressureMax;
    }

    public String getBloodPressureMin() {
        return bloodPressureMin;
    }

    public void setBloodPressureMin(String bloodPressureMin) {
        this.bloodPressureMin = bloodPressureMin;
    }

    public double getBloodSugarMax() {
        return bloodSugarMax;
    }

    public void setBloodSugarMax(double bloodSugarMax) {
        this.bloodSugarMax = bloodSugarMax;
    }

    public double getBloodSugarMin() {
        return bloodSugarMin;
    }

    public void setBloodSugarMin(double bloodSugarMin) {
        this.bloodSugarMin = bloodSugarMin;
    }

    public Object getDailyAnalysis() {
        return dailyAnalysis;
    }

    public void setDailyAnalysis(Object dailyAnalysis) {
        this.dailyAnalysis = dailyAnalysis;
    }

    public String getDataAnalysis() {
        return dataAnalysis;
    }

    public void setDataAnalysis(String dataAnalysis) {
        this.dataAnalysis = dataAnalysis;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFhrAnalysis() {
        return fhrAnalysis;
    }

    public void setFhrAnalysis(String fhrAnalysis) {
        this.fhrAnalysis = fhrAnalysis;
    }

    public Object getFhrMax() {
        return fhrMax;
    }

    public void setFhrMax(Object fhrMax) {
        this.fhrMax = fhrMax;
    }

    public Object getFhrMin() {
        return fhrMin;
    }

    public void setFhrMin(Object fhrMin) {
        this.fhrMin = fhrMin;
    }

    public Object getFhrTimeMax() {
        return fhrTimeMax;
    }

    public void setFhrTimeMax(Object fhrTimeMax) {
        this.fhrTimeMax = fhrTimeMax;
    }

    public Object getFhrTimeMin() {
        return fhrTimeMin;
    }

    public void setFhrTimeMin(Object fhrTimeMin) {
        this.fhrTimeMin = fhrTimeMin;
    }

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Bean-property tools derive the name sportsWightAnalysis from this getter/setter pair.
     * Renaming either one changes that property name, so any code or data keyed on it must change
     * with it.
     */
    public String getSportsWightAnalysis() {
        return sportsWightAnalysis;
    }

    public void setSportsWightAnalysis(String sportsWightAnalysis) {
        this.sportsWightAnalysis = sportsWightAnalysis;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getStageAnalysis() {
        return stageAnalysis;
    }

    public void setStageAnalysis(String stageAnalysis) {
        this.stageAnalysis = stageAnalysis;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public void setTemperatureMax(double temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public double getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(double temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public String getWeightMax() {
        return weightMax;
    }

    public void setWeightMax(String weightMax) {
        this.weightMax = weightMax;
    }

    public String getWeightMin() {
        return weightMin;
    }

    public void setWeightMin(String weightMin) {
        this.weightMin = weightMin;
    }

    /**
     * Hands back the very list instance the bean holds, not a copy. After
     * getBloodPressureList().add(x), x shows up in every later call, and a caller that kept the
     * list it passed to the setter sees the same change.
     */
    public List<BloodPressureListBean> getBloodPressureList() {
        return bloodPressureList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this bean. Passing null returns the field to its unset state.
     */
    public void setBloodPressureList(List<BloodPressureListBean> bloodPressureList) {
        this.bloodPressureList = bloodPressureList;
    }

    public List<BloodSugarListBean> getBloodSugarList() {
        return bloodSugarList;
    }

    public void setBloodSugarList(List<BloodSugarListBean> bloodSugarList) {
        this.bloodSugarList = bloodSugarList;
    }

    public List<FhrListBean> getFhrList() {
        return fhrList;
    }

    public void setFhrList(List<FhrListBean> fhrList) {
        this.fhrList = fhrList;
    }

    public List<TemperatureListBean> getTemperatureList() {
        return temperatureList;
    }

    public void setTemperatureList(List<TemperatureListBean> temperatureList) {
        this.temperatureList = temperatureList;
    }

    public List<WeightListBean> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<WeightListBean> weightList) {
        this.weightList = weightList;
    }

    /**
     * Element type of bloodPressureList. As a static nested class it holds no link to an enclosing
     * H5ParaBean, so it can be built on its own, for example new
     * H5ParaBean.BloodPressureListBean().
     */
    public static class BloodPressureListBean {
        /**
         * The int fields of this bean start at 0 until their setters run, the same as the
         * top-level ints.
         */
        private int dsp;
        private int heartRate;
        /**
         * Quality values here are Object, while the blood sugar, fhr, temperature and weight
         * records use a String quality. Code walking several lists therefore cannot treat quality
         * uniformly.
         */
        private Object heartRateQuality;
        private String ihb;
        private String objectId;
        private Object quality;
        private String recordTime;
        private String sn;
        private int sp;
        /**
         * stage is Object in every record bean, so no type is enforced for it per record.
         */
        private Object stage;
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

        public Object getHeartRateQuality() {
            return heartRateQuality;
        }

        public void setHeartRateQuality(Object heartRateQuality) {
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

        public Object getQuality() {
            return quality;
        }

        public void setQuality(Object quality) {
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Element type of bloodSugarList. bsValue is a primitive double, so a record whose value was
     * never set reads 0.0 rather than null.
     */
    public static class BloodSugarListBean {
        private double bsValue;
        private String objectId;
        private String quality;
        private String recordTime;
        private String sn;
        private Object stage;
        private String status;
        /**
         * timeType is an int and type is a String; the class attaches no meaning to either and
         * accepts any value.
         */
        private int timeType;
        private String type;
        private String userId;

        public double getBsValue() {
            return bsValue;
        }

        public void setBsValue(double bsValue) {
            this.bsValue = bsValue;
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

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Element type of fhrList. Unlike the other record beans, it also carries a nested list,
     * btResultList, so one fhr record can own several BtResultListBean entries.
     */
    public static class FhrListBean {
        private String objectId;
        private String quality;
        private String recordTime;
        private String sn;
        private Object stage;
        /**
         * status is Object here but a String in the blood pressure, blood sugar, temperature and
         * weight records.
         */
        private Object status;
        /**
         * time is an int here, while BtResultListBean.time is a String, so copying one into the
         * other needs an explicit conversion.
         */
        private int time;
        private String timeQuality;
        private String userId;
        private int value;
        private String volatility;

        /**
         * Null until setBtResultList runs. The getter returns this same reference, so two fhr
         * records given one list share it.
         */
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

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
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

        public List<BtResultListBean> getBtResultList() {
            return btResultList;
        }

        public void setBtResultList(List<BtResultListBean> btResultList) {
            this.btResultList = btResultList;
        }

        /**
         * Static nested inside FhrListBean, so it is reached as
         * H5ParaBean.FhrListBean.BtResultListBean and needs no outer instance. Its four fields are
         * all Strings, dates included, stored without parsing.
         */
        public static class BtResultListBean {
            private String endDate;
            private String outPath;
            private String startDate;
            private String time;

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getOutPath() {
                return outPath;
            }

            public void setOutPath(String outPath) {
                this.outPath = outPath;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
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

    /**
     * Element type of temperatureList. value is a primitive double defaulting to 0.0, and sn is
     * Object here, unlike the String sn of the blood pressure, blood sugar and fhr records.
     */
    public static class TemperatureListBean {
        private String objectId;
        private String quality;
        private String recordTime;
        private Object sn;
        private Object stage;
        private String status;
        private String userId;
        private double value;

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

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Element type of weightList. Most fields are Object, so any value type passes the setters;
     * only objectId, quality, recordTime, status, userId and weight are Strings.
     */
    public static class WeightListBean {
        private Object birthday;
        private Object bmi;
        private Object bmr;
        private Object bodyAge;
        private Object bodyShape;
        private Object bodyfat;
        private Object bone;
        private Object gender;
        private Object heartIndex;
        private Object height;
        private Object lbm;
        private Object muscle;
        private Object muscleMass;
        private String objectId;
        private Object protein;
        private String quality;
        private String recordTime;
        private Object score;
        private Object sn;
        private Object stage;
        private String status;
        private Object subfat;
        private String userId;
        private Object visfat;
        private Object water;
        /**
         * weight is a String, like weightMax and weightMin in the top-level bean. Comparing a
         * record against those bounds requires the caller to parse both sides.
         */
        private String weight;

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getBmi() {
            return bmi;
        }

        public void setBmi(Object bmi) {
            this.bmi = bmi;
        }

        public Object getBmr() {
            return bmr;
        }

        public void setBmr(Object bmr) {
            this.bmr = bmr;
        }

        public Object getBodyAge() {
            return bodyAge;
        }

        public void setBodyAge(Object bodyAge) {
            this.bodyAge = bodyAge;
        }

        public Object getBodyShape() {
            return bodyShape;
        }

        public void setBodyShape(Object bodyShape) {
            this.bodyShape = bodyShape;
        }

        public Object getBodyfat() {
            return bodyfat;
        }

        public void setBodyfat(Object bodyfat) {
            this.bodyfat = bodyfat;
        }

        public Object getBone() {
            return bone;
        }

        public void setBone(Object bone) {
            this.bone = bone;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public Object getHeartIndex() {
            return heartIndex;
        }

        public void setHeartIndex(Object heartIndex) {
            this.heartIndex = heartIndex;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public Object getLbm() {
            return lbm;
        }

        public void setLbm(Object lbm) {
            this.lbm = lbm;
        }

        public Object getMuscle() {
            return muscle;
        }

        public void setMuscle(Object muscle) {
            this.muscle = muscle;
        }

        public Object getMuscleMass() {
            return muscleMass;
        }

        public void setMuscleMass(Object muscleMass) {
            this.muscleMass = muscleMass;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public Object getProtein() {
            return protein;
        }

        public void setProtein(Object protein) {
            this.protein = protein;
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

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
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

        public Object getSubfat() {
            return subfat;
        }

        public void setSubfat(Object subfat) {
            this.subfat = subfat;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getVisfat() {
            return visfat;
        }

        public void setVisfat(Object visfat) {
            this.visfat = visfat;
        }

        public Object getWater() {
            return water;
        }

        public void setWater(Object water) {
            this.water = water;
        }

        /**
         * Returns the stored text unchanged, or null if setWeight was never called.
         */
        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
