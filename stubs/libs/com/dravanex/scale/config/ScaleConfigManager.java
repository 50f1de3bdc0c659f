// Stand-in for the QN scale SDK class com.dravanex.scale.config.ScaleConfigManager, which no
// registry serves: holds the settings sent to the scale on connection.
package com.dravanex.scale.config;

import com.dravanex.scale.model.BleScaleConfig;

public class ScaleConfigManager {

    private static final ScaleConfigManager INSTANCE = new ScaleConfigManager();

    private volatile BleScaleConfig scaleConfig;

    private ScaleConfigManager() {
    }

    public static ScaleConfigManager getInstance() {
        return INSTANCE;
    }

    public void setScaleConfig(BleScaleConfig scaleConfig) {
        this.scaleConfig = scaleConfig;
    }

    /**
     * The config last set, or a default one (kg).
     */
    public BleScaleConfig getScaleConfig() {
        BleScaleConfig config = scaleConfig;
        return config == null ? new BleScaleConfig() : config;
    }
}
