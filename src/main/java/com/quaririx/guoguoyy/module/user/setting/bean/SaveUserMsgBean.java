/*
 * Plain getter and setter pairs with no checks, so a screen sets just the fields it edited. Every
 * field except operation is a String, so an untouched value stays null rather than becoming an
 * empty string or zero, and height and weight are not parsed here.
 */
package com.quaririx.guoguoyy.module.user.setting.bean;

/**
 * Request body of SaveUserMsg: the personal data edited in the profile screens (operation 2).
 * Fields left unset are sent as null.
 */
public class SaveUserMsgBean {
    private String nickName;
    private String photoUrl;
    private String gender;
    private String birthday;
    private String height;
    private String weight;
    /**
     * The only primitive field, so it is 0 until set, unlike the String fields. SaveUserMsgBeanOne
     * uses the same field name for its own operation value.
     */
    private int operation;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
