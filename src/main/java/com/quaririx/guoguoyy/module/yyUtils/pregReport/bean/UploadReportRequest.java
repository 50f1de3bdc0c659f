/*
 * Holds the report data that UploadReportPresenter.saveUserOwnInspect sends in one request. It is
 * a bean built on SerializaMode, with one setter and one getter per field and no checks. Items
 * attached to the report travel in itemList as ItemListEntity entries, and each entry also extends
 * SerializaMode. Measurements such as weight, height and waistline are kept as strings. Flags,
 * counts and ids are split between int and String, so callers must set each one in the type its
 * setter takes.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

import com.quaririx.guoguoyy.base.SerializaMode;

import java.util.List;

public class UploadReportRequest extends SerializaMode {

    /**
     * Every int field is 0 until set, so an unset value looks the same as an explicit 0. String
     * and List fields are null until set.
     */
    private int numberFoetus;
    private String inspectTitle;
    /**
     * Kept apart from numberFoetus, with its own setter and getter. Nothing here keeps the two in
     * step.
     */
    private int fetus;
    private String fundalHeight;
    /**
     * This id is a String, while inspectId further down is an int, so the two identifiers are set
     * through different types.
     */
    private String userInspectId;
    private String weight;
    private int type;
    private String inspectIndex;
    private String bloodPresure;
    private String waistline;
    /**
     * setItemList stores the list reference it is given, and getItemList returns that same
     * reference. Any change the caller makes to the list after setting it shows up in this
     * request.
     */
    private List<ItemListEntity> itemList;
    /**
     * Separate from userInspectId and inspectId. Each of the three is set on its own.
     */
    private String id;
    private String dsp;
    private String sp;
    private int quickening;// 是否胎动
    private int edema;// 是否水肿
    private String height;// 身高
    private int gender;// 性别
    private String inspectHospital;// 检查医院
    private String inspectTime;// 检查时间
    private int inspectId;// 检查ID
    private int babyFhr;// 胎心

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public void setQuickening(int quickening) {
        this.quickening = quickening;
    }

    public void setEdema(int edema) {
        this.edema = edema;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInspectIndex(String inspectIndex) {
        this.inspectIndex = inspectIndex;
    }

    public void setBloodPresure(String bloodPresure) {
        this.bloodPresure = bloodPresure;
    }

    public void setUserInspectId(String userInspectId) {
        this.userInspectId = userInspectId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setInspectHospital(String inspectHospital) {
        this.inspectHospital = inspectHospital;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setNumberFoetus(int numberFoetus) {
        this.numberFoetus = numberFoetus;
    }

    public void setInspectId(int inspectId) {
        this.inspectId = inspectId;
    }

    public void setInspectTitle(String inspectTitle) {
        this.inspectTitle = inspectTitle;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public void setItemList(List<ItemListEntity> itemList) {
        this.itemList = itemList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setFetus(int fetus) {
        this.fetus = fetus;
    }

    public void setFundalHeight(String fundalHeight) {
        this.fundalHeight = fundalHeight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setBabyFhr(int babyFhr) {
        this.babyFhr = babyFhr;
    }

    public String getDsp() {
        return dsp;
    }


    public int getQuickening() {
        return quickening;
    }

    public int getEdema() {
        return edema;
    }

    public int getGender() {
        return gender;
    }

    public String getInspectIndex() {
        return inspectIndex;
    }

    public String getBloodPresure() {
        return bloodPresure;
    }

    public String getUserInspectId() {
        return userInspectId;
    }

    public String getWeight() {
        return weight;
    }

    public String getInspectHospital() {
        return inspectHospital;
    }

    public int getType() {
        return type;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public int getNumberFoetus() {
        return numberFoetus;
    }

    public int getInspectId() {
        return inspectId;
    }

    public String getInspectTitle() {
        return inspectTitle;
    }

    public String getWaistline() {
        return waistline;
    }

    public List<ItemListEntity> getItemList() {
        return itemList;
    }

    public String getId() {
        return id;
    }

    public String getSp() {
        return sp;
    }

    public int getFetus() {
        return fetus;
    }

    public String getFundalHeight() {
        return fundalHeight;
    }

    public String getHeight() {
        return height;
    }

    public int getBabyFhr() {
        return babyFhr;
    }

    /**
     * One entry of itemList, serialized with the request because it also extends SerializaMode.
     * All six fields are plain values set one by one, and an unset deleteFlag or type reads as 0.
     */
    public static class ItemListEntity extends SerializaMode {

        private String cnName;
        private String name;
        private String id;
        private int type;
        /**
         * An int rather than a boolean, so any integer is accepted. Nothing here limits it to
         * particular values.
         */
        private int deleteFlag;
        private String url;

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCnName() {
            return cnName;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
