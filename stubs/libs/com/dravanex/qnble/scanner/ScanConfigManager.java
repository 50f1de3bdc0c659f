// Stand-in for the QN scale SDK class com.dravanex.qnble.scanner.ScanConfigManager, which no
// registry serves: holds the ScanConfig in force (null until QNConfig.save or a successful init).
package com.dravanex.qnble.scanner;

public class ScanConfigManager {

    private static final ScanConfigManager INSTANCE = new ScanConfigManager();

    private volatile ScanConfig config;

    private ScanConfigManager() {
    }

    public static ScanConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(ScanConfig config) {
        this.config = config;
    }

    public ScanConfig getConfig() {
        return config;
    }
}
