// Stand-in for the QN scale SDK class com.dravanex.scale.model.ScaleInfo, which no registry serves:
// what a (kitchen) scale last reported about itself.
package com.dravanex.scale.model;

public class ScaleInfo {

    private int scaleCategory;
    private int broadCastDeviceType;
    private int scaleUnit;

    public ScaleInfo() {
    }

    public int getScaleCategory() {
        return scaleCategory;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public int getBroadCastDeviceType() {
        return broadCastDeviceType;
    }

    public void setBroadCastDeviceType(int broadCastDeviceType) {
        this.broadCastDeviceType = broadCastDeviceType;
    }

    public int getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }
}
