// Stand-in for the QN scale SDK class com.dravanex.scale.model.BleScale, which no registry serves:
// the scale a connection is made to.
package com.dravanex.scale.model;

/**
 * scaleCategory: 100 BLE scale, 120/121 broadcast scale (121 can change unit), 124 one-to-one,
 * 130 dual-mode (BLE + WiFi). algorithm is the body-fat method number.
 */
public class BleScale {

    private String mac;
    private String modelId;
    private int scaleCategory;
    private int algorithm;

    public BleScale() {
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getScaleCategory() {
        return scaleCategory;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }
}
