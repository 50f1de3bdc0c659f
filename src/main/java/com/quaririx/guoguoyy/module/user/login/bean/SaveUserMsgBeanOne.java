/*
 * Plain fields with no checks. Weight, height and the expected date are kept as strings, so their
 * format is whatever the caller puts in, and nothing here parses or validates them.
 */
package com.quaririx.guoguoyy.module.user.login.bean;

/**
 * Request body of SaveUserMsg1: the pregnancy data entered at first login or when the expected
 * date changes (operation 1).
 */
public class SaveUserMsgBeanOne {
    private String weight;
    private String height;
    private String expectedDate;
    private String callName;
    /**
     * Marks this save apart from the profile save in SaveUserMsgBean, which uses operation 2. It
     * stays 0 unless the caller sets it.
     */
    private int operation;
    private int stage;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
