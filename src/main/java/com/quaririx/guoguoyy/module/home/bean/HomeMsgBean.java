/*
 * Holds a nested, mutable tree of home-screen data: a root object with nine sections, each a
 * static nested bean built from private fields and a public getter and setter for each field. Data
 * goes in through setters, or through any tool that fills fields or properties by name, and comes
 * out through getters. No method computes anything beyond a null check. Two list getters on the
 * root and getList on CardPaginationBean turn a null field into a fresh empty ArrayList, and
 * DayWikiListBean.setLabelList does the same on the way in. Every other getter returns its field
 * as stored, null included.
 */
package com.quaririx.guoguoyy.module.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Its nine reference fields start as null and stay null until a setter assigns
 * them, so callers must null-check each section before using it. The exceptions are the day-wiki
 * and dynamic lists, whose getters never return null. There is no constructor, so the implicit
 * no-argument one is used. Because every nested class is static, each one can be created on its
 * own without an instance of this class.
 */
public class HomeMsgBean {

    /**
     * Paging section. CardPaginationBean.getList guards against its own null list, but this
     * reference is not guarded. getCardPagination().getList() therefore throws
     * NullPointerException when this section was never set.
     */
    private CardPaginationBean cardPagination;
    /**
     * Reading section. Its five child beans and two text fields are independent of one another, so
     * any of them can be null while the others are filled.
     */
    private HomeMeasureBean homeMeasure;
    /**
     * User profile section. It is returned exactly as stored, so a missing profile reaches callers
     * as null.
     */
    private MainUserMsgBean mainUserMsg;
    /**
     * Record section for the user's file. It is passed through untouched like the other
     * single-object sections, with no default object created.
     */
    private UserOwnFileVoBean userOwnFileVo;
    /**
     * Read this through getDayWikiList, which hides a null value. Reading the field directly, for
     * example from another method added to this class, can still see null.
     */
    private List<DayWikiListBean> dayWikiList;
    /**
     * Same null rule as dayWikiList: the getter substitutes an empty list, but the field itself
     * may hold null.
     */
    private List<MomDynamicListBean> momDynamicList;
    /**
     * Unlike the two lists above, getValuableList returns this field unchanged, so a null here
     * reaches the caller, and a loop over it throws NullPointerException.
     */
    private List<ValuableListBean> valuableList;
    /**
     * Single inspection summary. Nothing creates a default instance, so it is null until
     * setInspectHomeVo is called.
     */
    private InspectHomeVoBean inspectHomeVo;
    /**
     * Top-level wiki item. Its nested lists are reached through MainWikiBean getters, none of
     * which replace null.
     */
    private MainWikiBean mainWiki;

    /**
     * Returns the stored reference itself, so changes made through the returned bean are visible
     * to every holder of this root object.
     */
    public HomeMeasureBean getHomeMeasure() {
        return homeMeasure;
    }

    /**
     * Stores the argument by reference with no copy or check; passing null clears the section.
     */
    public void setHomeMeasure(HomeMeasureBean homeMeasure) {
        this.homeMeasure = homeMeasure;
    }

    public CardPaginationBean getCardPagination() {
        return cardPagination;
    }

    public void setCardPagination(CardPaginationBean cardPagination) {
        this.cardPagination = cardPagination;
    }

    /**
     * Plain accessor. Callers get null until setInspectHomeVo has run.
     */
    public InspectHomeVoBean getInspectHomeVo() {
        return inspectHomeVo;
    }

    public void setInspectHomeVo(InspectHomeVoBean inspectHomeVo) {
        this.inspectHomeVo = inspectHomeVo;
    }

    /**
     * Returns the shared profile instance, not a copy, so a setter called on the result changes
     * this tree.
     */
    public MainUserMsgBean getMainUserMsg() {
        return mainUserMsg;
    }

    public void setMainUserMsg(MainUserMsgBean mainUserMsg) {
        this.mainUserMsg = mainUserMsg;
    }

    /**
     * No default is supplied: a root whose wiki section was never assigned returns null here.
     */
    public MainWikiBean getMainWiki() {
        return mainWiki;
    }

    public void setMainWiki(MainWikiBean mainWiki) {
        this.mainWiki = mainWiki;
    }

    public UserOwnFileVoBean getUserOwnFileVo() {
        return userOwnFileVo;
    }

    public void setUserOwnFileVo(UserOwnFileVoBean userOwnFileVo) {
        this.userOwnFileVo = userOwnFileVo;
    }

    /**
     * When the field is null, this creates a new empty ArrayList on each call and does not store
     * it. Two calls then return different objects, and anything added to the returned list is
     * lost. When the field is set, the stored list itself is returned, and changes to it change
     * this bean. Example: with dayWikiList null, getDayWikiList().add(x) followed by
     * getDayWikiList().size() gives 0. After setDayWikiList(list) and the same add, the size
     * becomes 1.
     */
    public List<DayWikiListBean> getDayWikiList() {
        return dayWikiList==null?new ArrayList<>():dayWikiList;
    }

    /**
     * Stores the list as given, null included. The null check happens only on read, so storing
     * null is allowed and is later hidden by the getter.
     */
    public void setDayWikiList(List<DayWikiListBean> dayWikiList) {
        this.dayWikiList = dayWikiList;
    }

    /**
     * Same pattern as getDayWikiList. A null field yields a fresh, unstored empty list on each
     * call, while a set field yields the live stored list. Code that iterates can rely on a
     * non-null result, but code that appends must call setMomDynamicList to keep its items.
     */
    public List<MomDynamicListBean> getMomDynamicList() {
        return momDynamicList==null?new ArrayList<>():momDynamicList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getMomDynamicList.
     */
    public void setMomDynamicList(List<MomDynamicListBean> momDynamicList) {
        this.momDynamicList = momDynamicList;
    }

    /**
     * Returns the field with no substitution, so the result may be null. This differs from
     * getDayWikiList and getMomDynamicList, and callers must check before calling size() or
     * iterating.
     */
    public List<ValuableListBean> getValuableList() {
        return valuableList;
    }

    /**
     * Stores the reference as given. There is no null replacement on the way in or out for this
     * list.
     */
    public void setValuableList(List<ValuableListBean> valuableList) {
        this.valuableList = valuableList;
    }

    /**
     * Groups five reading beans with one int flag and two strings. Each child bean is set
     * separately, and nothing links a reading to the tip texts.
     */
    public static class HomeMeasureBean {

        private BloodPressureBean bloodPressure;

        private BloodSugarBean bloodSugar;

        private FhrBean fhr;
        /**
         * An int, so it reads 0 when never set. A stored 0 and a missing value look the same to
         * callers.
         */
        private int firstFlag;
        /**
         * Free text kept alongside firstFlag. No code ties the two together, so either can be set
         * without the other.
         */
        private String firstTip;

        private TemperatureBean temperature;
        /**
         * A second text field, independent of firstTip. Both can be null.
         */
        private String tip;

        private WeightFatBean weightFat;

        /**
         * Returns the nested reading bean, or null when no blood-pressure record was set.
         */
        public BloodPressureBean getBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(BloodPressureBean bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        /**
         * Returns the stored reading bean, or null. Its two double fields default to 0.0 when
         * unset.
         */
        public BloodSugarBean getBloodSugar() {
            return bloodSugar;
        }

        public void setBloodSugar(BloodSugarBean bloodSugar) {
            this.bloodSugar = bloodSugar;
        }

        /**
         * Returns the FhrBean as stored. Its int value defaults to 0 when never assigned.
         */
        public FhrBean getFhr() {
            return fhr;
        }

        public void setFhr(FhrBean fhr) {
            this.fhr = fhr;
        }

        /**
         * Returns 0 for an unset flag, because the primitive field cannot hold null.
         */
        public int getFirstFlag() {
            return firstFlag;
        }

        public void setFirstFlag(int firstFlag) {
            this.firstFlag = firstFlag;
        }

        public String getFirstTip() {
            return firstTip;
        }

        public void setFirstTip(String firstTip) {
            this.firstTip = firstTip;
        }

        /**
         * Returns the temperature bean or null. Its value field is a double, unlike FhrBean's int.
         */
        public TemperatureBean getTemperature() {
            return temperature;
        }

        public void setTemperature(TemperatureBean temperature) {
            this.temperature = temperature;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        /**
         * Returns the weight bean or null. Its weight is text, not a number.
         */
        public WeightFatBean getWeightFat() {
            return weightFat;
        }

        public void setWeightFat(WeightFatBean weightFat) {
            this.weightFat = weightFat;
        }

        /**
         * A reading record with three int fields (dsp, heartRate, sp) and several text fields. The
         * ints default to 0 when absent. The record carries its own userId as a String, which
         * cannot be compared directly with the int userId in MainUserMsgBean.
         */
        public static class BloodPressureBean {
            /**
             * Don't guess the meaning of this int from its name. It is read and written only
             * through getDsp and setDsp, and it defaults to 0.
             */
            private int dsp;
            private int heartRate;
            /**
             * Kept as free text beside the int heartRate. Nothing checks that the two agree.
             */
            private String heartRateQuality;
            private String ihb;
            /**
             * Identifier kept as text. No code here parses it or compares it with other ids.
             */
            private String objectId;
            private String quality;
            /**
             * Time is kept as a String, not parsed. Sorting these values as strings matches time
             * order only if every value uses the same fixed-width format, and nothing here
             * enforces that.
             */
            private String recordTime;
            private String sn;
            private int sp;
            /**
             * Declared as Object, so it can hold a number, a string, a map or null depending on
             * what was assigned. Readers must test its runtime type with instanceof before
             * casting, because a wrong cast throws ClassCastException.
             */
            private Object stage;
            /**
             * Text status beside the text quality field. Both are free-form strings, with no set
             * of allowed values in this code.
             */
            private String status;
            /**
             * A String here, while MainUserMsgBean keeps userId as an int. Matching the two needs
             * a conversion such as String.valueOf(intId), since an Integer never equals a String.
             */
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

            public String getHeartRateQuality() {
                return heartRateQuality;
            }

            public void setHeartRateQuality(String heartRateQuality) {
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

            public int getSp() {
                return sp;
            }

            public void setSp(int sp) {
                this.sp = sp;
            }

            /**
             * Returns the untyped stage object as stored. Because its type varies, callers should
             * not assume it is an Integer.
             */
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
         * A reading record with two double fields, bsValue and value, that are set independently.
         * Nothing keeps them equal, so code must choose which one it reads. Both are 0.0 until
         * set.
         */
        public static class BloodSugarBean {
            /**
             * One of two doubles in this bean. setBsValue does not change value, and setValue does
             * not change bsValue.
             */
            private double bsValue;
            private String objectId;
            private String quality;
            private String recordTime;
            private String sn;
            /**
             * Untyped like stage in the other reading beans. Its content is whatever the setter
             * received.
             */
            private Object stage;
            private String status;
            private String userId;
            /**
             * The second double. Compare it with bsValue to see which one a caller fills, because
             * they are never copied into each other.
             */
            private double value;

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
         * Same shape as TemperatureBean except that value is an int. Storing a computed double
         * here needs a cast, which drops the fraction: (int) 1.9 gives 1.
         */
        public static class FhrBean {
            private String objectId;
            private String quality;
            private String recordTime;
            private String sn;
            private Object stage;
            private String status;
            private String userId;
            /**
             * Integer reading, defaulting to 0. It cannot hold a fractional value, unlike the
             * double value in BloodSugarBean and TemperatureBean.
             */
            private int value;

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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getValue() {
                return value;
            }

            /**
             * Takes an int only. Callers holding a double must cast, with the truncation described
             * on the field.
             */
            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Reading record whose value is a double. Its other fields mirror FhrBean one for one, but
         * the two types share no supertype, so code cannot treat them alike without casting to
         * each class.
         */
        public static class TemperatureBean {
            private String objectId;
            private String quality;
            private String recordTime;
            private String sn;
            private Object stage;
            private String status;
            private String userId;
            /**
             * Fractional reading, 0.0 when unset. Comparing doubles with == can fail on values
             * that print the same, so range checks are preferable.
             */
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
         * A small record with four String fields. The weight is text, not a number.
         */
        public static class WeightFatBean {
            private String objectId;
            private String recordTime;
            private String userId;
            /**
             * Arithmetic needs a parse such as Double.parseDouble(weight). That throws
             * NumberFormatException on non-numeric text and NullPointerException when weight is
             * null.
             */
            private String weight;

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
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

    /**
     * User profile made of int, String and Object fields mixed together. Int fields read 0 when
     * unset, String fields read null, and Object fields hold whatever type was assigned. Dates are
     * kept as unparsed strings throughout.
     */
    public static class MainUserMsgBean {

        /**
         * Untyped flag. It may be a Boolean, a number or null depending on what was set, so it is
         * checked with instanceof rather than compared to a literal.
         */
        private Object adultFlag;
        private int age;
        private String birthday;
        /**
         * Declared as Object while birthday is a String. The two are stored separately, and
         * nothing derives one from the other.
         */
        private Object birthyear;
        private String callName;
        /**
         * Plain int counter, 0 when unset. Nothing here computes it from the date fields.
         */
        private int compareDays;
        /**
         * A second day count, also stored as given. It is independent of compareDays and of the
         * date strings.
         */
        private int compareDaysOfBorn;
        private String constellationChild;
        private String constellationChildDesc;
        /**
         * Date kept as text and never parsed in this class. Any day arithmetic must parse it first
         * with a known format.
         */
        private String expectedDate;
        /**
         * Untyped, like adultFlag. Callers must check its type before use.
         */
        private Object familyFlag;
        private String gender;
        private String height;
        /**
         * Int flag defaulting to 0. Zero is also what an unset field reads as.
         */
        private int idFlag;
        private String lastMcDate;
        private String location;
        /**
         * Declared as Object, not int. Numeric use needs a type check, for example instanceof
         * Number and then intValue().
         */
        private Object mcCycle;
        private Object mcDays;
        private String nickName;
        /**
         * An int, so a missing parent id reads as 0, not null.
         */
        private int parentUserId;
        private String phoneNo;
        private String photoUrl;
        private Object planPregnancyMonths;
        private String pregnancyDate;
        private Object prepareType;
        /**
         * An int here, but Object in the reading beans and in MomDynamicListBean. The same field
         * name does not mean the same type across this tree.
         */
        private int stage;
        private int useDays;
        /**
         * Int user id. The reading beans and MomDynamicListBean store a userId as a String, so
         * comparing them needs a conversion.
         */
        private int userId;
        private String userNo;
        /**
         * End date as text. It is unrelated in code to vipFlag or vipStartDate, so an end date can
         * be present while vipFlag reads 0.
         */
        private String vipEndDate;
        private int vipFlag;
        /**
         * Int points, 0 when unset. Nothing in this bean derives vipLevel from it.
         */
        private int vipGrowPoint;
        private int vipLevel;
        private String vipSn;
        private String vipStartDate;
        private String weight;

        /**
         * Accessor for the description text. It is declared first but behaves like every other
         * plain getter, since member order has no effect in Java.
         */
        public String getConstellationChildDesc() {
            return constellationChildDesc;
        }

        public void setConstellationChildDesc(String constellationChildDesc) {
            this.constellationChildDesc = constellationChildDesc;
        }

        public Object getAdultFlag() {
            return adultFlag;
        }

        public void setAdultFlag(Object adultFlag) {
            this.adultFlag = adultFlag;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Object getBirthyear() {
            return birthyear;
        }

        public void setBirthyear(Object birthyear) {
            this.birthyear = birthyear;
        }

        public String getCallName() {
            return callName;
        }

        public void setCallName(String callName) {
            this.callName = callName;
        }

        public int getCompareDays() {
            return compareDays;
        }

        public void setCompareDays(int compareDays) {
            this.compareDays = compareDays;
        }

        public int getCompareDaysOfBorn() {
            return compareDaysOfBorn;
        }

        public void setCompareDaysOfBorn(int compareDaysOfBorn) {
            this.compareDaysOfBorn = compareDaysOfBorn;
        }

        public String getConstellationChild() {
            return constellationChild;
        }

        public void setConstellationChild(String constellationChild) {
            this.constellationChild = constellationChild;
        }

        public String getExpectedDate() {
            return expectedDate;
        }

        public void setExpectedDate(String expectedDate) {
            this.expectedDate = expectedDate;
        }

        public Object getFamilyFlag() {
            return familyFlag;
        }

        public void setFamilyFlag(Object familyFlag) {
            this.familyFlag = familyFlag;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getIdFlag() {
            return idFlag;
        }

        public void setIdFlag(int idFlag) {
            this.idFlag = idFlag;
        }

        public String getLastMcDate() {
            return lastMcDate;
        }

        public void setLastMcDate(String lastMcDate) {
            this.lastMcDate = lastMcDate;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public Object getMcCycle() {
            return mcCycle;
        }

        public void setMcCycle(Object mcCycle) {
            this.mcCycle = mcCycle;
        }

        public Object getMcDays() {
            return mcDays;
        }

        public void setMcDays(Object mcDays) {
            this.mcDays = mcDays;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getParentUserId() {
            return parentUserId;
        }

        public void setParentUserId(int parentUserId) {
            this.parentUserId = parentUserId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public Object getPlanPregnancyMonths() {
            return planPregnancyMonths;
        }

        public void setPlanPregnancyMonths(Object planPregnancyMonths) {
            this.planPregnancyMonths = planPregnancyMonths;
        }

        public String getPregnancyDate() {
            return pregnancyDate;
        }

        public void setPregnancyDate(String pregnancyDate) {
            this.pregnancyDate = pregnancyDate;
        }

        public Object getPrepareType() {
            return prepareType;
        }

        public void setPrepareType(Object prepareType) {
            this.prepareType = prepareType;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getVipEndDate() {
            return vipEndDate;
        }

        public void setVipEndDate(String vipEndDate) {
            this.vipEndDate = vipEndDate;
        }

        public int getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(int vipFlag) {
            this.vipFlag = vipFlag;
        }

        public int getVipGrowPoint() {
            return vipGrowPoint;
        }

        public void setVipGrowPoint(int vipGrowPoint) {
            this.vipGrowPoint = vipGrowPoint;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getVipSn() {
            return vipSn;
        }

        public void setVipSn(String vipSn) {
            this.vipSn = vipSn;
        }

        public String getVipStartDate() {
            return vipStartDate;
        }

        public void setVipStartDate(String vipStartDate) {
            this.vipStartDate = vipStartDate;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Record of the user's file. It has three int fields (id, no, userId), an int createFlag, and
     * text fields. No method checks that any field is set.
     */
    public static class UserOwnFileVoBean {

        private String cardNo;
        /**
         * The field, getter and setter all use this spelling. Any tool that matches by name needs
         * exactly the same spelling.
         */
        private String childHistroy;
        /**
         * Int flag. It reads 0 when not set, which callers cannot tell apart from an explicit 0.
         */
        private int createFlag;
        private String createTime;
        private String fileDate;
        private String fileHospital;
        /**
         * Int id defaulting to 0. This record keeps both id and no as separate ints, and nothing
         * relates them.
         */
        private int id;
        private String medicalHistory;
        private int no;
        private int userId;

        /**
         * Accessor placed before the others. Its position does not change behavior.
         */
        public int getCreateFlag() {
            return createFlag;
        }

        public void setCreateFlag(int createFlag) {
            this.createFlag = createFlag;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getChildHistroy() {
            return childHistroy;
        }

        public void setChildHistroy(String childHistroy) {
            this.childHistroy = childHistroy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFileDate() {
            return fileDate;
        }

        public void setFileDate(String fileDate) {
            this.fileDate = fileDate;
        }

        public String getFileHospital() {
            return fileHospital;
        }

        public void setFileHospital(String fileHospital) {
            this.fileHospital = fileHospital;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Wiki list entry. Most descriptive fields are untyped Objects. Its labelList is the only list
     * in the tree with a null replacement in the setter rather than the getter.
     */
    public static class DayWikiListBean {

        private String content;
        private String createTime;
        private Object doFlag;
        private Object fromDesc;
        private Object fromUrl;
        private Object guidIconUrl;
        /**
         * A String here, while the same-named field in MainWikiBean and its nested beans is an
         * Object. Code moving values between them must convert explicitly.
         */
        private String guidTitle;
        private Object guideList;
        private int id;
        /**
         * Starts as null. Only setLabelList turns a null argument into an empty list, so an
         * instance never given a label list still returns null from getLabelList.
         */
        private List<LabelListBeanXXXXXX> labelList;
        private int mainType;
        private Object mateDesc;
        /**
         * Int end of a day range, stored without checking against mateStartDays. An end below the
         * start is accepted as is.
         */
        private int mateEndDays;
        /**
         * Int start of the same range. Example: start 10 and end 20 are kept exactly. Nothing here
         * tests whether a given day falls between them.
         */
        private int mateStartDays;
        private String publicTime;
        /**
         * Untyped, so a count may arrive as an Integer, a Long, a Double or null. Read it with
         * instanceof Number and then intValue() rather than a direct cast.
         */
        private Object readCount;
        /**
         * An untyped Object here, while MainWikiBean declares recommendList as List<?>.
         */
        private Object recommendList;
        private int stage;
        private String title;
        /**
         * A String in this class, but an Object in MainWikiBean and its nested beans.
         */
        private String titleIconUrl;
        private Object titleKey;
        /**
         * Int flag, 0 by default. No ordering is applied to lists based on it in this code.
         */
        private int topFlag;
        private Object upDown;
        private Object wikiBaseList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getDoFlag() {
            return doFlag;
        }

        public void setDoFlag(Object doFlag) {
            this.doFlag = doFlag;
        }

        public Object getFromDesc() {
            return fromDesc;
        }

        public void setFromDesc(Object fromDesc) {
            this.fromDesc = fromDesc;
        }

        public Object getFromUrl() {
            return fromUrl;
        }

        public void setFromUrl(Object fromUrl) {
            this.fromUrl = fromUrl;
        }

        public Object getGuidIconUrl() {
            return guidIconUrl;
        }

        public void setGuidIconUrl(Object guidIconUrl) {
            this.guidIconUrl = guidIconUrl;
        }

        public String getGuidTitle() {
            return guidTitle;
        }

        public void setGuidTitle(String guidTitle) {
            this.guidTitle = guidTitle;
        }

        public Object getGuideList() {
            return guideList;
        }

        public void setGuideList(Object guideList) {
            this.guideList = guideList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMainType() {
            return mainType;
        }

        public void setMainType(int mainType) {
            this.mainType = mainType;
        }

        public Object getMateDesc() {
            return mateDesc;
        }

        public void setMateDesc(Object mateDesc) {
            this.mateDesc = mateDesc;
        }

        public int getMateEndDays() {
            return mateEndDays;
        }

        public void setMateEndDays(int mateEndDays) {
            this.mateEndDays = mateEndDays;
        }

        public int getMateStartDays() {
            return mateStartDays;
        }

        public void setMateStartDays(int mateStartDays) {
            this.mateStartDays = mateStartDays;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public Object getReadCount() {
            return readCount;
        }

        public void setReadCount(Object readCount) {
            this.readCount = readCount;
        }

        public Object getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(Object recommendList) {
            this.recommendList = recommendList;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleIconUrl() {
            return titleIconUrl;
        }

        public void setTitleIconUrl(String titleIconUrl) {
            this.titleIconUrl = titleIconUrl;
        }

        public Object getTitleKey() {
            return titleKey;
        }

        public void setTitleKey(Object titleKey) {
            this.titleKey = titleKey;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }

        public Object getUpDown() {
            return upDown;
        }

        public void setUpDown(Object upDown) {
            this.upDown = upDown;
        }

        public Object getWikiBaseList() {
            return wikiBaseList;
        }

        public void setWikiBaseList(Object wikiBaseList) {
            this.wikiBaseList = wikiBaseList;
        }

        /**
         * Returns the field without a null check. The result is non-null only if setLabelList was
         * called at least once.
         */
        public List<LabelListBeanXXXXXX> getLabelList() {
            return labelList;
        }

        /**
         * Swaps a null argument for a new empty ArrayList, so after any call to this setter the
         * getter gives a non-null list. A non-null argument is stored by reference, so later
         * changes by the caller show through. Example: setLabelList(null) then
         * getLabelList().size() is 0, while with no setter call getLabelList() returns null.
         */
        public void setLabelList(List<LabelListBeanXXXXXX> labelList) {
            this.labelList = labelList==null?new ArrayList<>():labelList;
        }

        /**
         * Label record with int id, level and parentId and a String parentName. The other label
         * classes in this tree have the same field names, but each is a separate type, so a list
         * of one cannot be assigned to a field of another.
         */
        public static class LabelListBeanXXXXXX {

            /**
             * Untyped child holder. Nested labels are not modeled as a typed list here.
             */
            private Object childList;
            private int cssType;
            private Object iconUrl;
            private int id;
            private int level;
            private String name;
            private int parentId;
            /**
             * String in this label class. LabelListBean, LabelListBeanXX and LabelListBeanXXX
             * declare parentName as Object instead.
             */
            private String parentName;

            public Object getChildList() {
                return childList;
            }

            public void setChildList(Object childList) {
                this.childList = childList;
            }

            public int getCssType() {
                return cssType;
            }

            public void setCssType(int cssType) {
                this.cssType = cssType;
            }

            public Object getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(Object iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }
        }
    }

    /**
     * Dynamic-feed entry with two int fields (measureType and type) and text fields. Int fields
     * read 0 when unset, and stage is untyped.
     */
    public static class MomDynamicListBean {

        private String createDateStr;
        private String itemId;
        /**
         * A primitive int here, so it cannot be null. ListBean in CardPaginationBean keeps
         * measureType as an Integer that can be null.
         */
        private int measureType;
        private String objectId;
        private String picUrl;
        /**
         * Unparsed time string, separate from createDateStr. Nothing keeps the two consistent.
         */
        private String recordTime;
        private Object stage;
        private String subhead;
        private String title;
        /**
         * Int type code, 0 by default. Its values are not interpreted anywhere in this class.
         */
        private int type;
        /**
         * String user id, matching the reading beans but not the int userId in MainUserMsgBean.
         */
        private String userId;

        public String getCreateDateStr() {
            return createDateStr;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getMeasureType() {
            return measureType;
        }

        public void setMeasureType(int measureType) {
            this.measureType = measureType;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public Object getStage() {
            return stage;
        }

        public void setStage(Object stage) {
            this.stage = stage;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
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
     * Item in the list that the root does not guard against null. Its fields mix ints, Strings and
     * untyped Objects.
     */
    public static class ValuableListBean {

        private String bannerUrl;
        /**
         * Untyped here, unlike typed child lists elsewhere. A reader must check whether it is a
         * List before iterating.
         */
        private Object childList;
        private String iconUrl;
        private int id;
        /**
         * Untyped, so its content type depends entirely on what was assigned.
         */
        private Object inspectType;
        private Object mainFlag;
        /**
         * Int flag, 0 when unset. No getter filters items by it.
         */
        private int showFlag;
        private int stage;
        private Object stageFlag;
        /**
         * Int type code, stored as given and not checked against any range.
         */
        private int valuableType;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public Object getChildList() {
            return childList;
        }

        public void setChildList(Object childList) {
            this.childList = childList;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getInspectType() {
            return inspectType;
        }

        public void setInspectType(Object inspectType) {
            this.inspectType = inspectType;
        }

        public Object getMainFlag() {
            return mainFlag;
        }

        public void setMainFlag(Object mainFlag) {
            this.mainFlag = mainFlag;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public Object getStageFlag() {
            return stageFlag;
        }

        public void setStageFlag(Object stageFlag) {
            this.stageFlag = stageFlag;
        }

        public int getValuableType() {
            return valuableType;
        }

        public void setValuableType(int valuableType) {
            this.valuableType = valuableType;
        }
    }

    /**
     * Inspection summary. It holds int id, orderDays and type, several Strings, and two untyped
     * fields.
     */
    public static class InspectHomeVoBean {

        /**
         * Date kept as text. The int orderDays is stored separately and is not derived from it
         * here.
         */
        private String dueDate;
        /**
         * Object here but String in MainUserMsgBean. The two gender fields cannot be compared
         * without converting this one.
         */
        private Object gender;
        /**
         * Paired by name with guidTitleValue1. Each is set on its own, so one may be null while
         * the other holds text.
         */
        private String guidTitleName1;
        private String guidTitleValue1;
        private int id;
        private String inspectIndex;
        /**
         * Int day count, 0 by default. It is independent of dueDate in this class.
         */
        private int orderDays;
        private String tip;
        /**
         * Untyped companion to the String tip, so reading it as text needs a type check or
         * String.valueOf.
         */
        private Object tip2;
        private String title;
        private int type;

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public String getGuidTitleName1() {
            return guidTitleName1;
        }

        public void setGuidTitleName1(String guidTitleName1) {
            this.guidTitleName1 = guidTitleName1;
        }

        public String getGuidTitleValue1() {
            return guidTitleValue1;
        }

        public void setGuidTitleValue1(String guidTitleValue1) {
            this.guidTitleValue1 = guidTitleValue1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInspectIndex() {
            return inspectIndex;
        }

        public void setInspectIndex(String inspectIndex) {
            this.inspectIndex = inspectIndex;
        }

        public int getOrderDays() {
            return orderDays;
        }

        public void setOrderDays(int orderDays) {
            this.orderDays = orderDays;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public Object getTip2() {
            return tip2;
        }

        public void setTip2(Object tip2) {
            this.tip2 = tip2;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Top-level wiki item. It adds typed preList, afterList, wikiBaseList and labelList lists to
     * the fields DayWikiListBean has. None of its list getters replace null.
     */
    public static class MainWikiBean {

        private String content;
        private String createTime;
        private Object doFlag;
        private Object fromDesc;
        private Object fromUrl;
        private Object guidIconUrl;
        /**
         * Object here, while DayWikiListBean keeps guidTitle as a String.
         */
        private Object guidTitle;
        private Object guideList;
        private int id;
        private int mainType;
        private Object mateDesc;
        private int mateEndDays;
        private int mateStartDays;
        /**
         * The first of three untyped fields that DayWikiListBean lacks. Each may hold any type or
         * null.
         */
        private Object ppHeadDesc;
        private Object ppHighProb;
        private Object ppProbable;
        private String publicTime;
        private Object readCount;
        private int stage;
        private String title;
        private Object titleIconUrl;
        private Object titleKey;
        private int topFlag;
        private Object upDown;
        /**
         * Typed list of AfterListBean. Inside each element, afterList and preList are plain
         * Objects, so typed nesting goes only one level down.
         */
        private List<AfterListBean> afterList;
        /**
         * Uses LabelListBeanXX, whose parentName is an Object. That differs from the String
         * parentName in the label class DayWikiListBean uses.
         */
        private List<LabelListBeanXX> labelList;
        /**
         * Typed list of PreListBean, built like afterList and also returned without a null check.
         */
        private List<PreListBean> preList;
        /**
         * Wildcard list: elements can be read as Object, but nothing except null can be added
         * through this reference. The element type is not fixed by this code.
         */
        private List<?> recommendList;
        /**
         * Typed list of WikiBaseListBeanXX, whose own wikiBaseList field is an untyped Object.
         */
        private List<WikiBaseListBeanXX> wikiBaseList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getDoFlag() {
            return doFlag;
        }

        public void setDoFlag(Object doFlag) {
            this.doFlag = doFlag;
        }

        public Object getFromDesc() {
            return fromDesc;
        }

        public void setFromDesc(Object fromDesc) {
            this.fromDesc = fromDesc;
        }

        public Object getFromUrl() {
            return fromUrl;
        }

        public void setFromUrl(Object fromUrl) {
            this.fromUrl = fromUrl;
        }

        public Object getGuidIconUrl() {
            return guidIconUrl;
        }

        public void setGuidIconUrl(Object guidIconUrl) {
            this.guidIconUrl = guidIconUrl;
        }

        public Object getGuidTitle() {
            return guidTitle;
        }

        public void setGuidTitle(Object guidTitle) {
            this.guidTitle = guidTitle;
        }

        public Object getGuideList() {
            return guideList;
        }

        public void setGuideList(Object guideList) {
            this.guideList = guideList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMainType() {
            return mainType;
        }

        public void setMainType(int mainType) {
            this.mainType = mainType;
        }

        public Object getMateDesc() {
            return mateDesc;
        }

        public void setMateDesc(Object mateDesc) {
            this.mateDesc = mateDesc;
        }

        public int getMateEndDays() {
            return mateEndDays;
        }

        public void setMateEndDays(int mateEndDays) {
            this.mateEndDays = mateEndDays;
        }

        public int getMateStartDays() {
            return mateStartDays;
        }

        public void setMateStartDays(int mateStartDays) {
            this.mateStartDays = mateStartDays;
        }

        public Object getPpHeadDesc() {
            return ppHeadDesc;
        }

        public void setPpHeadDesc(Object ppHeadDesc) {
            this.ppHeadDesc = ppHeadDesc;
        }

        public Object getPpHighProb() {
            return ppHighProb;
        }

        public void setPpHighProb(Object ppHighProb) {
            this.ppHighProb = ppHighProb;
        }

        public Object getPpProbable() {
            return ppProbable;
        }

        public void setPpProbable(Object ppProbable) {
            this.ppProbable = ppProbable;
        }

        public String getPublicTime() {
            return publicTime;
        }

        public void setPublicTime(String publicTime) {
            this.publicTime = publicTime;
        }

        public Object getReadCount() {
            return readCount;
        }

        public void setReadCount(Object readCount) {
            this.readCount = readCount;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getTitleIconUrl() {
            return titleIconUrl;
        }

        public void setTitleIconUrl(Object titleIconUrl) {
            this.titleIconUrl = titleIconUrl;
        }

        public Object getTitleKey() {
            return titleKey;
        }

        public void setTitleKey(Object titleKey) {
            this.titleKey = titleKey;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }

        public Object getUpDown() {
            return upDown;
        }

        public void setUpDown(Object upDown) {
            this.upDown = upDown;
        }

        /**
         * Returns the stored list or null. A loop over the result without a check throws
         * NullPointerException when the list was never set.
         */
        public List<AfterListBean> getAfterList() {
            return afterList;
        }

        public void setAfterList(List<AfterListBean> afterList) {
            this.afterList = afterList;
        }

        /**
         * Unguarded, unlike DayWikiListBean, where the setter turns null into an empty list.
         */
        public List<LabelListBeanXX> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBeanXX> labelList) {
            this.labelList = labelList;
        }

        public List<PreListBean> getPreList() {
            return preList;
        }

        public void setPreList(List<PreListBean> preList) {
            this.preList = preList;
        }

        /**
         * Returns the wildcard list as stored. Callers can iterate it as Object elements only.
         */
        public List<?> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<?> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * Plain accessor with no default list.
         */
        public List<WikiBaseListBeanXX> getWikiBaseList() {
            return wikiBaseList;
        }

        public void setWikiBaseList(List<WikiBaseListBeanXX> wikiBaseList) {
            this.wikiBaseList = wikiBaseList;
        }

        /**
         * Related wiki item held in MainWikiBean.afterList. It repeats MainWikiBean's fields and
         * also has untyped afterList and preList, so the structure does not recurse through typed
         * beans.
         */
        public static class AfterListBean {

            /**
             * Untyped. A nested list of related items is not given a bean type at this level.
             */
            private Object afterList;
            private String content;
            private String createTime;
            private Object doFlag;
            private Object fromDesc;
            private Object fromUrl;
            private Object guidIconUrl;
            private Object guidTitle;
            private Object guideList;
            private int id;
            private int mainType;
            private Object mateDesc;
            private int mateEndDays;
            private int mateStartDays;
            private Object ppHeadDesc;
            private Object ppHighProb;
            private Object ppProbable;
            /**
             * Untyped counterpart of the typed preList one level up in MainWikiBean.
             */
            private Object preList;
            private String publicTime;
            private Object readCount;
            private int stage;
            private String title;
            private Object titleIconUrl;
            private Object titleKey;
            private int topFlag;
            private Object upDown;
            /**
             * Uses LabelListBean, whose parentName is an Object.
             */
            private List<LabelListBean> labelList;
            /**
             * Wildcard list with the same read-only-for-non-null rule as
             * MainWikiBean.recommendList.
             */
            private List<?> recommendList;
            /**
             * Typed list of WikiBaseListBean, whose elements hold LabelListBeanX labels.
             */
            private List<WikiBaseListBean> wikiBaseList;

            public Object getAfterList() {
                return afterList;
            }

            public void setAfterList(Object afterList) {
                this.afterList = afterList;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getDoFlag() {
                return doFlag;
            }

            public void setDoFlag(Object doFlag) {
                this.doFlag = doFlag;
            }

            public Object getFromDesc() {
                return fromDesc;
            }

            public void setFromDesc(Object fromDesc) {
                this.fromDesc = fromDesc;
            }

            public Object getFromUrl() {
                return fromUrl;
            }

            public void setFromUrl(Object fromUrl) {
                this.fromUrl = fromUrl;
            }

            public Object getGuidIconUrl() {
                return guidIconUrl;
            }

            public void setGuidIconUrl(Object guidIconUrl) {
                this.guidIconUrl = guidIconUrl;
            }

            public Object getGuidTitle() {
                return guidTitle;
            }

            public void setGuidTitle(Object guidTitle) {
                this.guidTitle = guidTitle;
            }

            public Object getGuideList() {
                return guideList;
            }

            public void setGuideList(Object guideList) {
                this.guideList = guideList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMainType() {
                return mainType;
            }

            public void setMainType(int mainType) {
                this.mainType = mainType;
            }

            public Object getMateDesc() {
                return mateDesc;
            }

            public void setMateDesc(Object mateDesc) {
                this.mateDesc = mateDesc;
            }

            public int getMateEndDays() {
                return mateEndDays;
            }

            public void setMateEndDays(int mateEndDays) {
                this.mateEndDays = mateEndDays;
            }

            public int getMateStartDays() {
                return mateStartDays;
            }

            public void setMateStartDays(int mateStartDays) {
                this.mateStartDays = mateStartDays;
            }

            public Object getPpHeadDesc() {
                return ppHeadDesc;
            }

            public void setPpHeadDesc(Object ppHeadDesc) {
                this.ppHeadDesc = ppHeadDesc;
            }

            public Object getPpHighProb() {
                return ppHighProb;
            }

            public void setPpHighProb(Object ppHighProb) {
                this.ppHighProb = ppHighProb;
            }

            public Object getPpProbable() {
                return ppProbable;
            }

            public void setPpProbable(Object ppProbable) {
                this.ppProbable = ppProbable;
            }

            public Object getPreList() {
                return preList;
            }

            public void setPreList(Object preList) {
                this.preList = preList;
            }

            public String getPublicTime() {
                return publicTime;
            }

            public void setPublicTime(String publicTime) {
                this.publicTime = publicTime;
            }

            public Object getReadCount() {
                return readCount;
            }

            public void setReadCount(Object readCount) {
                this.readCount = readCount;
            }

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getTitleIconUrl() {
                return titleIconUrl;
            }

            public void setTitleIconUrl(Object titleIconUrl) {
                this.titleIconUrl = titleIconUrl;
            }

            public Object getTitleKey() {
                return titleKey;
            }

            public void setTitleKey(Object titleKey) {
                this.titleKey = titleKey;
            }

            public int getTopFlag() {
                return topFlag;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public Object getUpDown() {
                return upDown;
            }

            public void setUpDown(Object upDown) {
                this.upDown = upDown;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBean> labelList) {
                this.labelList = labelList;
            }

            public List<?> getRecommendList() {
                return recommendList;
            }

            public void setRecommendList(List<?> recommendList) {
                this.recommendList = recommendList;
            }

            public List<WikiBaseListBean> getWikiBaseList() {
                return wikiBaseList;
            }

            public void setWikiBaseList(List<WikiBaseListBean> wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            /**
             * Label type used only inside AfterListBean. Its fields match the other label classes,
             * but parentName is an Object.
             */
            public static class LabelListBean {

                private Object childList;
                private int cssType;
                private Object iconUrl;
                private int id;
                private int level;
                private String name;
                private int parentId;
                /**
                 * Object, so printing it through String.valueOf yields the text "null" for a
                 * missing value rather than throwing.
                 */
                private Object parentName;

                public Object getChildList() {
                    return childList;
                }

                public void setChildList(Object childList) {
                    this.childList = childList;
                }

                public int getCssType() {
                    return cssType;
                }

                public void setCssType(int cssType) {
                    this.cssType = cssType;
                }

                public Object getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(Object iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public Object getParentName() {
                    return parentName;
                }

                public void setParentName(Object parentName) {
                    this.parentName = parentName;
                }
            }

            /**
             * Wiki base entry nested in AfterListBean. Its own wikiBaseList and recommendList are
             * untyped, so nesting stops here.
             */
            public static class WikiBaseListBean {

                private String content;
                private String createTime;
                private Object doFlag;
                private Object fromDesc;
                private Object fromUrl;
                private Object guidIconUrl;
                private Object guidTitle;
                private Object guideList;
                private int id;
                private int mainType;
                private Object mateDesc;
                private int mateEndDays;
                private int mateStartDays;
                private String publicTime;
                private Object readCount;
                private Object recommendList;
                private int stage;
                private String title;
                private Object titleIconUrl;
                private Object titleKey;
                private int topFlag;
                private Object upDown;
                /**
                 * Untyped. Further levels of base entries are not modeled as beans.
                 */
                private Object wikiBaseList;
                /**
                 * The only typed list in this class, holding LabelListBeanX elements.
                 */
                private List<LabelListBeanX> labelList;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getDoFlag() {
                    return doFlag;
                }

                public void setDoFlag(Object doFlag) {
                    this.doFlag = doFlag;
                }

                public Object getFromDesc() {
                    return fromDesc;
                }

                public void setFromDesc(Object fromDesc) {
                    this.fromDesc = fromDesc;
                }

                public Object getFromUrl() {
                    return fromUrl;
                }

                public void setFromUrl(Object fromUrl) {
                    this.fromUrl = fromUrl;
                }

                public Object getGuidIconUrl() {
                    return guidIconUrl;
                }

                public void setGuidIconUrl(Object guidIconUrl) {
                    this.guidIconUrl = guidIconUrl;
                }

                public Object getGuidTitle() {
                    return guidTitle;
                }

                public void setGuidTitle(Object guidTitle) {
                    this.guidTitle = guidTitle;
                }

                public Object getGuideList() {
                    return guideList;
                }

                public void setGuideList(Object guideList) {
                    this.guideList = guideList;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getMainType() {
                    return mainType;
                }

                public void setMainType(int mainType) {
                    this.mainType = mainType;
                }

                public Object getMateDesc() {
                    return mateDesc;
                }

                public void setMateDesc(Object mateDesc) {
                    this.mateDesc = mateDesc;
                }

                public int getMateEndDays() {
                    return mateEndDays;
                }

                public void setMateEndDays(int mateEndDays) {
                    this.mateEndDays = mateEndDays;
                }

                public int getMateStartDays() {
                    return mateStartDays;
                }

                public void setMateStartDays(int mateStartDays) {
                    this.mateStartDays = mateStartDays;
                }

                public String getPublicTime() {
                    return publicTime;
                }

                public void setPublicTime(String publicTime) {
                    this.publicTime = publicTime;
                }

                public Object getReadCount() {
                    return readCount;
                }

                public void setReadCount(Object readCount) {
                    this.readCount = readCount;
                }

                public Object getRecommendList() {
                    return recommendList;
                }

                public void setRecommendList(Object recommendList) {
                    this.recommendList = recommendList;
                }

                public int getStage() {
                    return stage;
                }

                public void setStage(int stage) {
                    this.stage = stage;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public Object getTitleIconUrl() {
                    return titleIconUrl;
                }

                public void setTitleIconUrl(Object titleIconUrl) {
                    this.titleIconUrl = titleIconUrl;
                }

                public Object getTitleKey() {
                    return titleKey;
                }

                public void setTitleKey(Object titleKey) {
                    this.titleKey = titleKey;
                }

                public int getTopFlag() {
                    return topFlag;
                }

                public void setTopFlag(int topFlag) {
                    this.topFlag = topFlag;
                }

                public Object getUpDown() {
                    return upDown;
                }

                public void setUpDown(Object upDown) {
                    this.upDown = upDown;
                }

                public Object getWikiBaseList() {
                    return wikiBaseList;
                }

                public void setWikiBaseList(Object wikiBaseList) {
                    this.wikiBaseList = wikiBaseList;
                }

                public List<LabelListBeanX> getLabelList() {
                    return labelList;
                }

                public void setLabelList(List<LabelListBeanX> labelList) {
                    this.labelList = labelList;
                }

                /**
                 * Label type with a String parentName, nested inside WikiBaseListBean. Apart from
                 * its name, it has the same fields as LabelListBeanXXXX and LabelListBeanXXXXX.
                 */
                public static class LabelListBeanX {

                    private Object childList;
                    private int cssType;
                    private Object iconUrl;
                    private int id;
                    private int level;
                    private String name;
                    private int parentId;
                    private String parentName;

                    public Object getChildList() {
                        return childList;
                    }

                    public void setChildList(Object childList) {
                        this.childList = childList;
                    }

                    public int getCssType() {
                        return cssType;
                    }

                    public void setCssType(int cssType) {
                        this.cssType = cssType;
                    }

                    public Object getIconUrl() {
                        return iconUrl;
                    }

                    public void setIconUrl(Object iconUrl) {
                        this.iconUrl = iconUrl;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getParentId() {
                        return parentId;
                    }

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }

                    public String getParentName() {
                        return parentName;
                    }

                    public void setParentName(String parentName) {
                        this.parentName = parentName;
                    }
                }
            }
        }

        /**
         * Label type held in MainWikiBean.labelList. Its parentName is an Object, like
         * LabelListBean and LabelListBeanXXX.
         */
        public static class LabelListBeanXX {

            private Object childList;
            private int cssType;
            private Object iconUrl;
            private int id;
            private int level;
            private String name;
            private int parentId;
            /**
             * Untyped parent name. Reading it as text needs a cast after an instanceof String
             * check, or String.valueOf.
             */
            private Object parentName;

            public Object getChildList() {
                return childList;
            }

            public void setChildList(Object childList) {
                this.childList = childList;
            }

            public int getCssType() {
                return cssType;
            }

            public void setCssType(int cssType) {
                this.cssType = cssType;
            }

            public Object getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(Object iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public Object getParentName() {
                return parentName;
            }

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }
        }

        /**
         * Related wiki item held in MainWikiBean.preList. It has the same fields as AfterListBean,
         * but its nested lists use LabelListBeanXXX and WikiBaseListBeanX, so instances are not
         * interchangeable with AfterListBean.
         */
        public static class PreListBean {

            /**
             * Untyped, ending the typed nesting at this level just as in AfterListBean.
             */
            private Object afterList;
            private String content;
            private String createTime;
            private Object doFlag;
            private Object fromDesc;
            private Object fromUrl;
            private Object guidIconUrl;
            private Object guidTitle;
            private Object guideList;
            private int id;
            private int mainType;
            private Object mateDesc;
            private int mateEndDays;
            private int mateStartDays;
            private Object ppHeadDesc;
            private Object ppHighProb;
            private Object ppProbable;
            private Object preList;
            private String publicTime;
            private Object readCount;
            private int stage;
            private String title;
            private Object titleIconUrl;
            private Object titleKey;
            private int topFlag;
            private Object upDown;
            /**
             * Typed label list whose elements keep parentName as an Object.
             */
            private List<LabelListBeanXXX> labelList;
            private List<?> recommendList;
            /**
             * Typed list of WikiBaseListBeanX. Each of its elements again stops typed nesting with
             * an Object wikiBaseList.
             */
            private List<WikiBaseListBeanX> wikiBaseList;

            public Object getAfterList() {
                return afterList;
            }

            public void setAfterList(Object afterList) {
                this.afterList = afterList;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getDoFlag() {
                return doFlag;
            }

            public void setDoFlag(Object doFlag) {
                this.doFlag = doFlag;
            }

            public Object getFromDesc() {
                return fromDesc;
            }

            public void setFromDesc(Object fromDesc) {
                this.fromDesc = fromDesc;
            }

            public Object getFromUrl() {
                return fromUrl;
            }

            public void setFromUrl(Object fromUrl) {
                this.fromUrl = fromUrl;
            }

            public Object getGuidIconUrl() {
                return guidIconUrl;
            }

            public void setGuidIconUrl(Object guidIconUrl) {
                this.guidIconUrl = guidIconUrl;
            }

            public Object getGuidTitle() {
                return guidTitle;
            }

            public void setGuidTitle(Object guidTitle) {
                this.guidTitle = guidTitle;
            }

            public Object getGuideList() {
                return guideList;
            }

            public void setGuideList(Object guideList) {
                this.guideList = guideList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMainType() {
                return mainType;
            }

            public void setMainType(int mainType) {
                this.mainType = mainType;
            }

            public Object getMateDesc() {
                return mateDesc;
            }

            public void setMateDesc(Object mateDesc) {
                this.mateDesc = mateDesc;
            }

            public int getMateEndDays() {
                return mateEndDays;
            }

            public void setMateEndDays(int mateEndDays) {
                this.mateEndDays = mateEndDays;
            }

            public int getMateStartDays() {
                return mateStartDays;
            }

            public void setMateStartDays(int mateStartDays) {
                this.mateStartDays = mateStartDays;
            }

            public Object getPpHeadDesc() {
                return ppHeadDesc;
            }

            public void setPpHeadDesc(Object ppHeadDesc) {
                this.ppHeadDesc = ppHeadDesc;
            }

            public Object getPpHighProb() {
                return ppHighProb;
            }

            public void setPpHighProb(Object ppHighProb) {
                this.ppHighProb = ppHighProb;
            }

            public Object getPpProbable() {
                return ppProbable;
            }

            public void setPpProbable(Object ppProbable) {
                this.ppProbable = ppProbable;
            }

            public Object getPreList() {
                return preList;
            }

            public void setPreList(Object preList) {
                this.preList = preList;
            }

            public String getPublicTime() {
                return publicTime;
            }

            public void setPublicTime(String publicTime) {
                this.publicTime = publicTime;
            }

            public Object getReadCount() {
                return readCount;
            }

            public void setReadCount(Object readCount) {
                this.readCount = readCount;
            }

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getTitleIconUrl() {
                return titleIconUrl;
            }

            public void setTitleIconUrl(Object titleIconUrl) {
                this.titleIconUrl = titleIconUrl;
            }

            public Object getTitleKey() {
                return titleKey;
            }

            public void setTitleKey(Object titleKey) {
                this.titleKey = titleKey;
            }

            public int getTopFlag() {
                return topFlag;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public Object getUpDown() {
                return upDown;
            }

            public void setUpDown(Object upDown) {
                this.upDown = upDown;
            }

            public List<LabelListBeanXXX> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBeanXXX> labelList) {
                this.labelList = labelList;
            }

            public List<?> getRecommendList() {
                return recommendList;
            }

            public void setRecommendList(List<?> recommendList) {
                this.recommendList = recommendList;
            }

            public List<WikiBaseListBeanX> getWikiBaseList() {
                return wikiBaseList;
            }

            public void setWikiBaseList(List<WikiBaseListBeanX> wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            /**
             * Label type used only inside PreListBean. Its parentName is an Object.
             */
            public static class LabelListBeanXXX {

                private Object childList;
                private int cssType;
                private Object iconUrl;
                private int id;
                private int level;
                private String name;
                private int parentId;
                private Object parentName;

                public Object getChildList() {
                    return childList;
                }

                public void setChildList(Object childList) {
                    this.childList = childList;
                }

                public int getCssType() {
                    return cssType;
                }

                public void setCssType(int cssType) {
                    this.cssType = cssType;
                }

                public Object getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(Object iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public Object getParentName() {
                    return parentName;
                }

                public void setParentName(Object parentName) {
                    this.parentName = parentName;
                }
            }

            /**
             * Wiki base entry nested in PreListBean. Its shape matches WikiBaseListBean, but it is
             * a separate type with its own label class.
             */
            public static class WikiBaseListBeanX {

                private String content;
                private String createTime;
                private Object doFlag;
                private Object fromDesc;
                private Object fromUrl;
                private Object guidIconUrl;
                private Object guidTitle;
                private Object guideList;
                private int id;
                private int mainType;
                private Object mateDesc;
                private int mateEndDays;
                private int mateStartDays;
                private String publicTime;
                private Object readCount;
                private Object recommendList;
                private int stage;
                private String title;
                private Object titleIconUrl;
                private Object titleKey;
                private int topFlag;
                private Object upDown;
                private Object wikiBaseList;
                /**
                 * Typed list of LabelListBeanXXXX, whose parentName is a String.
                 */
                private List<LabelListBeanXXXX> labelList;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getDoFlag() {
                    return doFlag;
                }

                public void setDoFlag(Object doFlag) {
                    this.doFlag = doFlag;
                }

                public Object getFromDesc() {
                    return fromDesc;
                }

                public void setFromDesc(Object fromDesc) {
                    this.fromDesc = fromDesc;
                }

                public Object getFromUrl() {
                    return fromUrl;
                }

                public void setFromUrl(Object fromUrl) {
                    this.fromUrl = fromUrl;
                }

                public Object getGuidIconUrl() {
                    return guidIconUrl;
                }

                public void setGuidIconUrl(Object guidIconUrl) {
                    this.guidIconUrl = guidIconUrl;
                }

                public Object getGuidTitle() {
                    return guidTitle;
                }

                public void setGuidTitle(Object guidTitle) {
                    this.guidTitle = guidTitle;
                }

                public Object getGuideList() {
                    return guideList;
                }

                public void setGuideList(Object guideList) {
                    this.guideList = guideList;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getMainType() {
                    return mainType;
                }

                public void setMainType(int mainType) {
                    this.mainType = mainType;
                }

                public Object getMateDesc() {
                    return mateDesc;
                }

                public void setMateDesc(Object mateDesc) {
                    this.mateDesc = mateDesc;
                }

                public int getMateEndDays() {
                    return mateEndDays;
                }

                public void setMateEndDays(int mateEndDays) {
                    this.mateEndDays = mateEndDays;
                }

                public int getMateStartDays() {
                    return mateStartDays;
                }

                public void setMateStartDays(int mateStartDays) {
                    this.mateStartDays = mateStartDays;
                }

                public String getPublicTime() {
                    return publicTime;
                }

                public void setPublicTime(String publicTime) {
                    this.publicTime = publicTime;
                }

                public Object getReadCount() {
                    return readCount;
                }

                public void setReadCount(Object readCount) {
                    this.readCount = readCount;
                }

                public Object getRecommendList() {
                    return recommendList;
                }

                public void setRecommendList(Object recommendList) {
                    this.recommendList = recommendList;
                }

                public int getStage() {
                    return stage;
                }

                public void setStage(int stage) {
                    this.stage = stage;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public Object getTitleIconUrl() {
                    return titleIconUrl;
                }

                public void setTitleIconUrl(Object titleIconUrl) {
                    this.titleIconUrl = titleIconUrl;
                }

                public Object getTitleKey() {
                    return titleKey;
                }

                public void setTitleKey(Object titleKey) {
                    this.titleKey = titleKey;
                }

                public int getTopFlag() {
                    return topFlag;
                }

                public void setTopFlag(int topFlag) {
                    this.topFlag = topFlag;
                }

                public Object getUpDown() {
                    return upDown;
                }

                public void setUpDown(Object upDown) {
                    this.upDown = upDown;
                }

                public Object getWikiBaseList() {
                    return wikiBaseList;
                }

                public void setWikiBaseList(Object wikiBaseList) {
                    this.wikiBaseList = wikiBaseList;
                }

                public List<LabelListBeanXXXX> getLabelList() {
                    return labelList;
                }

                public void setLabelList(List<LabelListBeanXXXX> labelList) {
                    this.labelList = labelList;
                }

                /**
                 * Label type with a String parentName, used only by WikiBaseListBeanX.
                 */
                public static class LabelListBeanXXXX {

                    private Object childList;
                    private int cssType;
                    private Object iconUrl;
                    private int id;
                    private int level;
                    private String name;
                    private int parentId;
                    private String parentName;

                    public Object getChildList() {
                        return childList;
                    }

                    public void setChildList(Object childList) {
                        this.childList = childList;
                    }

                    public int getCssType() {
                        return cssType;
                    }

                    public void setCssType(int cssType) {
                        this.cssType = cssType;
                    }

                    public Object getIconUrl() {
                        return iconUrl;
                    }

                    public void setIconUrl(Object iconUrl) {
                        this.iconUrl = iconUrl;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getParentId() {
                        return parentId;
                    }

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }

                    public String getParentName() {
                        return parentName;
                    }

                    public void setParentName(String parentName) {
                        this.parentName = parentName;
                    }
                }
            }
        }

        /**
         * Wiki base entry reached directly from MainWikiBean.wikiBaseList. Its own wikiBaseList is
         * untyped, and its labels use LabelListBeanXXXXX.
         */
        public static class WikiBaseListBeanXX {

            private String content;
            private String createTime;
            private Object doFlag;
            private Object fromDesc;
            private Object fromUrl;
            private Object guidIconUrl;
            private Object guidTitle;
            private Object guideList;
            private int id;
            private int mainType;
            private Object mateDesc;
            private int mateEndDays;
            private int mateStartDays;
            private String publicTime;
            private Object readCount;
            private Object recommendList;
            private int stage;
            private String title;
            private Object titleIconUrl;
            private Object titleKey;
            private int topFlag;
            private Object upDown;
            private Object wikiBaseList;
            /**
             * Returned as stored by getLabelList, so it may be null.
             */
            private List<LabelListBeanXXXXX> labelList;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getDoFlag() {
                return doFlag;
            }

            public void setDoFlag(Object doFlag) {
                this.doFlag = doFlag;
            }

            public Object getFromDesc() {
                return fromDesc;
            }

            public void setFromDesc(Object fromDesc) {
                this.fromDesc = fromDesc;
            }

            public Object getFromUrl() {
                return fromUrl;
            }

            public void setFromUrl(Object fromUrl) {
                this.fromUrl = fromUrl;
            }

            public Object getGuidIconUrl() {
                return guidIconUrl;
            }

            public void setGuidIconUrl(Object guidIconUrl) {
                this.guidIconUrl = guidIconUrl;
            }

            public Object getGuidTitle() {
                return guidTitle;
            }

            public void setGuidTitle(Object guidTitle) {
                this.guidTitle = guidTitle;
            }

            public Object getGuideList() {
                return guideList;
            }

            public void setGuideList(Object guideList) {
                this.guideList = guideList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMainType() {
                return mainType;
            }

            public void setMainType(int mainType) {
                this.mainType = mainType;
            }

            public Object getMateDesc() {
                return mateDesc;
            }

            public void setMateDesc(Object mateDesc) {
                this.mateDesc = mateDesc;
            }

            public int getMateEndDays() {
                return mateEndDays;
            }

            public void setMateEndDays(int mateEndDays) {
                this.mateEndDays = mateEndDays;
            }

            public int getMateStartDays() {
                return mateStartDays;
            }

            public void setMateStartDays(int mateStartDays) {
                this.mateStartDays = mateStartDays;
            }

            public String getPublicTime() {
                return publicTime;
            }

            public void setPublicTime(String publicTime) {
                this.publicTime = publicTime;
            }

            public Object getReadCount() {
                return readCount;
            }

            public void setReadCount(Object readCount) {
                this.readCount = readCount;
            }

            public Object getRecommendList() {
                return recommendList;
            }

            public void setRecommendList(Object recommendList) {
                this.recommendList = recommendList;
            }

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getTitleIconUrl() {
                return titleIconUrl;
            }

            public void setTitleIconUrl(Object titleIconUrl) {
                this.titleIconUrl = titleIconUrl;
            }

            public Object getTitleKey() {
                return titleKey;
            }

            public void setTitleKey(Object titleKey) {
                this.titleKey = titleKey;
            }

            public int getTopFlag() {
                return topFlag;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public Object getUpDown() {
                return upDown;
            }

            public void setUpDown(Object upDown) {
                this.upDown = upDown;
            }

            public Object getWikiBaseList() {
                return wikiBaseList;
            }

            public void setWikiBaseList(Object wikiBaseList) {
                this.wikiBaseList = wikiBaseList;
            }

            public List<LabelListBeanXXXXX> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<LabelListBeanXXXXX> labelList) {
                this.labelList = labelList;
            }

            /**
             * Label type with a String parentName, used only by WikiBaseListBeanXX.
             */
            public static class LabelListBeanXXXXX {

                private Object childList;
                private int cssType;
                private Object iconUrl;
                private int id;
                private int level;
                private String name;
                private int parentId;
                private String parentName;

                public Object getChildList() {
                    return childList;
                }

                public void setChildList(Object childList) {
                    this.childList = childList;
                }

                public int getCssType() {
                    return cssType;
                }

                public void setCssType(int cssType) {
                    this.cssType = cssType;
                }

                public Object getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(Object iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public String getParentName() {
                    return parentName;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }
            }
        }
    }

    /**
     * Paging data. The four paging ints are stored independently, and nothing computes totalPages
     * from totalCount and pageSize. Example: totalCount 25 with pageSize 10 would give 3 pages by
     * ceiling division, but getTotalPages returns whatever was set, and 0 if nothing was.
     */
    public static class CardPaginationBean {
        /**
         * Int count, 0 by default. No method relates it to the entries in list.
         */
        private int familyNum;
        /**
         * Page number as given. Nothing here checks whether it starts at 0 or 1, or stays at or
         * below totalPages.
         */
        private int pageNo;
        private int pageSize;
        /**
         * Total count as given, which may differ from list.size() since list can hold a single
         * page.
         */
        private int totalCount;
        private int totalPages;

        public int getFamilyNum() {
            return familyNum;
        }

        public void setFamilyNum(int familyNum) {
            this.familyNum = familyNum;
        }

        /**
         * Declared after the methods above. Field position inside a class does not change behavior
         * or the getters.
         */
        private List<ListBean> list;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Same rule as the root's guarded getters. A null field yields a new, unstored empty list
         * on each call, so items added to that result are lost. A set field yields the live list
         * itself.
         */
        public List<ListBean> getList() {
            return list==null?new ArrayList<>():list;
        }

        /**
         * Stores the list reference, null included. The null replacement happens only on read.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Paging entry with int fields, a nullable Integer measureType, and text fields including
         * two picture strings.
         */
        public static class ListBean {
            private String content;
            private String createTime;
            private int id;
            /**
             * Boxed Integer, so it can be null, unlike the int measureType in MomDynamicListBean.
             * Writing int t = getMeasureType() throws NullPointerException when no value was set.
             */
            private Integer measureType;
            /**
             * Int read state, 0 when unset. Changing it here changes only this object.
             */
            private int readStatus;
            /**
             * Kept as a String while relateType is an int. The pair is stored as given with no
             * validation.
             */
            private String relateId;
            private int relateType;
            private String title;
            private int type;
            private String logoPic;
            private String photoPic;

            /**
             * Returns the logo picture string as stored, null when unset. No default picture is
             * supplied.
             */
            public String getLogoPic() {
                return logoPic;
            }

            public void setLogoPic(String logoPic) {
                this.logoPic = logoPic;
            }

            /**
             * Same as getLogoPic. The two picture fields are independent.
             */
            public String getPhotoPic() {
                return photoPic;
            }

            public void setPhotoPic(String photoPic) {
                this.photoPic = photoPic;
            }

            /**
             * May return null. Compare with equals or check for null before unboxing to a
             * primitive.
             */
            public Integer getMeasureType() {
                return measureType;
            }

            /**
             * Accepts null, which is then returned unchanged by getMeasureType.
             */
            public void setMeasureType(Integer measureType) {
                this.measureType = measureType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public String getRelateId() {
                return relateId;
            }

            public void setRelateId(String relateId) {
                this.relateId = relateId;
            }

            public int getRelateType() {
                return relateType;
            }

            public void setRelateType(int relateType) {
                this.relateType = relateType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Int type code, 0 by default. It is separate from relateType and measureType, and no
             * method links the three.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
