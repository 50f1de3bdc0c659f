/*
 * Carries the two values UploadReportPresenter.delPic sends to delete a picture. There is no
 * no-argument constructor, so both values must be supplied through the two-argument one.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport.bean;

public class DelPicReq {

    private String id;
    private int ownInspectId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DelPicReq(String id, int ownInspectId) {
        this.id = id;
        this.ownInspectId = ownInspectId;
    }

    public int getOwnInspectId() {
        return ownInspectId;
    }

    public void setOwnInspectId(int ownInspectId) {
        this.ownInspectId = ownInspectId;
    }
}
