// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.config.QNConfigManager, which no
// registry serves: holds the QNConfig in force.
package com.yolanda.health.qnblesdk.config;

import com.yolanda.health.qnblesdk.out.QNConfig;

public class QNConfigManager {

    private static final QNConfigManager INSTANCE = new QNConfigManager();

    private volatile QNConfig qnConfig;

    private QNConfigManager() {
    }

    public static QNConfigManager getInstance() {
        return INSTANCE;
    }

    public void setQNConfig(QNConfig qnConfig) {
        this.qnConfig = qnConfig;
    }

    public QNConfig getQNConfig() {
        return qnConfig;
    }
}
