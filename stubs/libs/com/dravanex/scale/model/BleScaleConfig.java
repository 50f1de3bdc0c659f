// Stand-in for the QN scale SDK class com.dravanex.scale.model.BleScaleConfig, which no registry
// serves: settings sent to the scale.
package com.dravanex.scale.model;

/**
 * scaleUnit is one of the config.Unit.WEIGHT_UNIT_* codes (1 kg, 2 lb, 4 jin, 8 st).
 */
public class BleScaleConfig {

    private int scaleUnit = 1;

    public BleScaleConfig() {
    }

    public int getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }
}
