/*
 * Holds one list entry as plain mutable state behind get and set pairs. Most getters return their
 * field as stored. The two exceptions are getDealStatus and getInspectIndex, which substitute a
 * fixed value when the field is null while the field itself stays null. Many fields are typed
 * Object, so readers must check and cast them.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck.bean;

/**
 * Only the implicit no-argument constructor exists, so int fields start at 0 and reference fields
 * at null.
 */
public class PregListBean {

    private Object checkList;
    private Object configAttr;
    private Object content;
    private String dealStatus;
    private String dueDate;
    private int gender;
    private String guidTitleName1;
    private Object guidTitleName2;
    private String guidTitleValue1;
    private Object guidTitleValue2;
    /**
     * id and userId are Object, unlike the int inspectId, so they may be null or any type and must
     * be cast before being used as numbers.
     */
    private Object id;
    private int inspectId;
    private String inspectIndex;
    /**
     * mateDateType and mateDateValue are independent ints with no check linking one to the other.
     * When unset, both read as 0.
     */
    private int mateDateType;
    private int mateDateValue;
    private Object qaList;
    private Object recommendList;
    private Object remindStatus;
    private Object remindTime;
    private String title;
    private int type;
    private Object uploadStatus;
    private Object userId;

    public Object getCheckList() {
        return checkList;
    }

    public void setCheckList(Object checkList) {
        this.checkList = checkList;
    }

    public Object getConfigAttr() {
        return configAttr;
    }

    public void setConfigAttr(Object configAttr) {
        this.configAttr = configAttr;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getDealStatus() {
        // Returns an empty string instead of null, so callers can call equals or isEmpty on the
        // result without a null check. The stored field is not changed.
        return dealStatus==null?"":dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGuidTitleName1() {
        return guidTitleName1;
    }

    public void setGuidTitleName1(String guidTitleName1) {
        this.guidTitleName1 = guidTitleName1;
    }

    public Object getGuidTitleName2() {
        return guidTitleName2;
    }

    public void setGuidTitleName2(Object guidTitleName2) {
        this.guidTitleName2 = guidTitleName2;
    }

    public String getGuidTitleValue1() {
        return guidTitleValue1;
    }

    public void setGuidTitleValue1(String guidTitleValue1) {
        this.guidTitleValue1 = guidTitleValue1;
    }

    public Object getGuidTitleValue2() {
        return guidTitleValue2;
    }

    public void setGuidTitleValue2(Object guidTitleValue2) {
        this.guidTitleValue2 = guidTitleValue2;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public int getInspectId() {
        return inspectId;
    }

    public void setInspectId(int inspectId) {
        this.inspectId = inspectId;
    }

    public String getInspectIndex() {
        // Falls back to "1" only when the field is null. After setInspectIndex(null) this returns
        // "1" while the field stays null, and after setInspectIndex("3") it returns "3". Any
        // non-null value, even blank text, passes through unchanged.
        return inspectIndex==null?"1":inspectIndex;
    }

    /**
     * Stores the argument as given, null included. The "1" default is applied only when the value
     * is read.
     */
    public void setInspectIndex(String inspectIndex) {
        this.inspectIndex = inspectIndex;
    }

    public int getMateDateType() {
        return mateDateType;
    }

    public void setMateDateType(int mateDateType) {
        this.mateDateType = mateDateType;
    }

    public int getMateDateValue() {
        return mateDateValue;
    }

    public void setMateDateValue(int mateDateValue) {
        this.mateDateValue = mateDateValue;
    }

    public Object getQaList() {
        return qaList;
    }

    public void setQaList(Object qaList) {
        this.qaList = qaList;
    }

    public Object getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(Object recommendList) {
        this.recommendList = recommendList;
    }

    public Object getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(Object remindStatus) {
        this.remindStatus = remindStatus;
    }

    public Object getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Object remindTime) {
        this.remindTime = remindTime;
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

    public Object getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Object uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
