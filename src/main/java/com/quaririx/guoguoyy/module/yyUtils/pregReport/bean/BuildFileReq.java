/*
 * Holds the fields of a file-building request as a plain bean with one getter and one setter per
 * field, and no logic or validation. BuildFilePresneter.buildFile sends an instance as the request
 * body, so each value goes out exactly as the caller set it, and fields never set stay null.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

public class BuildFileReq {

    private String cardNo;
    private String childHistroy;
    private String fileDate;
    private String fileHospital;
    /**
     * This field is typed Object, unlike the String fields, so whatever value type the caller sets
     * is kept as it is.
     */
    private Object id;
    private String medicalHistory;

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

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }
}
