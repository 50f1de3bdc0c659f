/*
 * Holds the project tab's data: two title strings, a pregnancy-day counter, a new-report flag and
 * five nested measurement groups, each a plain holder with its own getters and setters. Blood
 * pressure, blood sugar, fhr, temperature and weight each carry a todayDetection flag, one or more
 * readings kept as Strings and a history list typed only as Object. No method validates, converts
 * or computes anything, so every value reads back exactly as it was set. The field names match the
 * keys shown in the class's own comments.
 */
package com.quaririx.guoguoyy.module.tab.project_tab.bean;

public class ProjectBean {

    /** ：验孕项目
      "mainTitle": 标题,
      "secondTitle": "今天是您怀孕的第【***】天",
      "generateDay": ***,
      "haveNewReport":是否有新报告,//true：有新报告，可点；false：无新报告，不可点
      */
    /** ：体重趋势*/

    private WeightFatVoBean weightFatVo;

    /**
     * Returns the subtitle exactly as stored; the class never builds it from generateDay, so the
     * two are set independently and can disagree.
     */
    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because field
     * order inside a class does not affect access.
     */
    private String secondTitle;
    private String mainTitle;
    /**
     * bloodPressureVo : {"bloodPressureList":null,"dsp":"0","heartRate":"0","sp":"0","todayDetection":false}
     * bloodSugarVo : {"bloodSugarList":null,"bsValue":"0","todayDetection":false}
     * fhrVo : {"fhrList":null,"todayDetection":false,"value":"0"}
     */
    private BloodPressureVoBean bloodPressureVo;
    /**
     * Each nested group starts as null and stays null until a setter fills it, so callers must
     * check before reading its todayDetection or values.
     */
    private BloodSugarVoBean bloodSugarVo;
    /** ：胎心* */
    private FhrVoBean fhrVo;
    /** ：当前孕天数 */
    private int generateDay;
    /** ：是否有新报告 */
    private boolean haveNewReport;
    /** ：体温趋势*/
    private TemperatureVoBean temperatureVo;

    /**
     * Getters hand back the stored nested object itself, so changing the returned bean changes
     * this ProjectBean too.
     */
    public BloodPressureVoBean getBloodPressureVo() {
        return bloodPressureVo;
    }

    public void setBloodPressureVo(BloodPressureVoBean bloodPressureVo) {
        this.bloodPressureVo = bloodPressureVo;
    }

    public BloodSugarVoBean getBloodSugarVo() {
        return bloodSugarVo;
    }

    public void setBloodSugarVo(BloodSugarVoBean bloodSugarVo) {
        this.bloodSugarVo = bloodSugarVo;
    }

    public FhrVoBean getFhrVo() {
        return fhrVo;
    }

    public void setFhrVo(FhrVoBean fhrVo) {
        this.fhrVo = fhrVo;
    }




    /**
     * A primitive int, so it reads 0 when never set, and that cannot be told apart from a real
     * value of 0.
     */
    public int getGenerateDay() {
        return generateDay;
    }

    public void setGenerateDay(int generateDay) {
        this.generateDay = generateDay;
    }

    /**
     * A primitive boolean, so it reads false whenever it has not been set.
     */
    public boolean isHaveNewReport() {
        return haveNewReport;
    }

    public void setHaveNewReport(boolean haveNewReport) {
        this.haveNewReport = haveNewReport;
    }

    public TemperatureVoBean getTemperatureVo() {
        return temperatureVo;
    }

    public void setTemperatureVo(TemperatureVoBean temperatureVo) {
        this.temperatureVo = temperatureVo;
    }

    public WeightFatVoBean getWeightFatVo() {
        return weightFatVo;
    }

    public void setWeightFatVo(WeightFatVoBean weightFatVo) {
        this.weightFatVo = weightFatVo;
    }

    /**
     * The weight reading is a String, so nothing here parses it; a caller that needs a number must
     * parse it and handle null or text that is not numeric.
     */
    public static class WeightFatVoBean {/**
         * todayDetection : false：今日未记录， true：今日已记录
         * weight : **kg  /只有key字段
         * weightFatList :体重记录列表，前十条 /只有key字段
         */

        private boolean todayDetection;
        private String weight;
        /**
         * Typed as Object, so its runtime type is whatever the setter received; callers must
         * inspect or cast it before use.
         */
        private Object weightFatList;

        public boolean isTodayDetection() {
            return todayDetection;
        }

        public void setTodayDetection(boolean todayDetection) {
            this.todayDetection = todayDetection;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public Object getWeightFatList() {
            return weightFatList;
        }

        public void setWeightFatList(Object weightFatList) {
            this.weightFatList = weightFatList;
        }
    }

    /**
     * Same three-part shape as FhrVoBean: an untyped history list, a today flag and one String
     * reading named value.
     */
    public static class TemperatureVoBean {/**
         * temperatureList : 历史记录，前十条 /只有key字段
         * todayDetection : false:今天尚未测量。true：今天测量过
         * value :**℃ /只有key字段
         */

        private Object temperatureList;
        private boolean todayDetection;
        private String value;

        public Object getTemperatureList() {
            return temperatureList;
        }

        public void setTemperatureList(Object temperatureList) {
            this.temperatureList = temperatureList;
        }

        public boolean isTodayDetection() {
            return todayDetection;
        }

        public void setTodayDetection(boolean todayDetection) {
            this.todayDetection = todayDetection;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Differs from TemperatureVoBean only in the name of its list field, fhrList.
     */
    public static class FhrVoBean {/**
         * fhrList : null
         * todayDetection : true
         * value : 152----------胎心率
         */

        private Object fhrList;
        private boolean todayDetection;
        private String value;

        public Object getFhrList() {
            return fhrList;
        }

        public void setFhrList(Object fhrList) {
            this.fhrList = fhrList;
        }

        public boolean isTodayDetection() {
            return todayDetection;
        }

        public void setTodayDetection(boolean todayDetection) {
            this.todayDetection = todayDetection;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Its single reading is named bsValue rather than value, so code written for the other groups
     * cannot read it through a shared field name.
     */
    public static class BloodSugarVoBean {
        /**
         * bloodSugarList : blooddetailvo/只有key字段
         * bsValue :0/只有key字段
         * todayDetection : false/只有key字段
         */

        private Object bloodSugarList;
        private String bsValue;
        private boolean todayDetection;

        public Object getBloodSugarList() {
            return bloodSugarList;
        }

        public void setBloodSugarList(Object bloodSugarList) {
            this.bloodSugarList = bloodSugarList;
        }

        public String getBsValue() {
            return bsValue;
        }

        public void setBsValue(String bsValue) {
            this.bsValue = bsValue;
        }

        public boolean isTodayDetection() {
            return todayDetection;
        }

        public void setTodayDetection(boolean todayDetection) {
            this.todayDetection = todayDetection;
        }
    }

    /**
     * Holds three String readings, dsp, heartRate and sp, and nothing checks that they belong to
     * the same measurement or are numeric.
     */
    public static class BloodPressureVoBean {
        /**
         * bloodPressureList : 历史记录，前十条/只有key字段
         * dsp : 140/只有key字段
         * heartRate :75/只有key字段
         * sp : 110/只有key字段
         * todayDetection : false/只有key字段
         */

        private Object bloodPressureList;
        private String dsp;
        private String heartRate;
        private String sp;
        /**
         * Reads false when absent, the same default as every other todayDetection flag in this
         * class.
         */
        private boolean todayDetection;

        public Object getBloodPressureList() {
            return bloodPressureList;
        }

        public void setBloodPressureList(Object bloodPressureList) {
            this.bloodPressureList = bloodPressureList;
        }

        public String getDsp() {
            return dsp;
        }

        public void setDsp(String dsp) {
            this.dsp = dsp;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public boolean isTodayDetection() {
            return todayDetection;
        }

        public void setTodayDetection(boolean todayDetection) {
            this.todayDetection = todayDetection;
        }
    }
}
