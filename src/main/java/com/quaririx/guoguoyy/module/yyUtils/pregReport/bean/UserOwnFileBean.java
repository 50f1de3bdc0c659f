/*
 * Carries the file's fields with plain getters and setters and no checks. Any String field may be
 * null, and id is 0 until it is set.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

import java.io.Serializable;

/**
 * The user's pregnancy file (建档). It is handed to the file screen in a Bundle, so it is
 * Serializable. childHistroy keeps the server's spelling.
 */
public class UserOwnFileBean implements Serializable {
    private int id;
    private String fileHospital;
    /**
     * A String, so leading zeros and letters are kept exactly as given.
     */
    private String cardNo;
    /**
     * medicalHistory and childHistroy are free text; nothing here limits their length or content.
     */
    private String medicalHistory;
    private String childHistroy;
    /**
     * Kept as text; nothing here parses it.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileHospital() {
        return fileHospital;
    }

    public void setFileHospital(String fileHospital) {
        this.fileHospital = fileHospital;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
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
}
