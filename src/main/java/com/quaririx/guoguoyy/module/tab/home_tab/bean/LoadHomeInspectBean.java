package com.quaririx.guoguoyy.module.tab.home_tab.bean;

/**
 * The user's current check-up (产检) shown on the home tab. id is boxed because the server leaves it
 * out when there is no check-up record, and HomeFragment tests it for null.
 */
public class LoadHomeInspectBean {
    private Integer id;
    private String tip;
    private String inspectIndex;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getInspectIndex() {
        return inspectIndex;
    }

    public void setInspectIndex(String inspectIndex) {
        this.inspectIndex = inspectIndex;
    }
}
