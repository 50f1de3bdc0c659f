/*
 * Holds the scan and connection settings a caller sets. On save it records itself in
 * QNConfigManager and passes the scan timeout, the clamped connect timeout and the
 * enhanced-broadcast flag to the scanner's ScanConfigManager. Other settings are only stored on
 * the object itself. The constructor is package-private, so only code in this package can create
 * an instance with new.
 */
package com.yolanda.health.qnblesdk.out;

import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.utils.QNLogUtils;
import com.yolanda.health.qnblesdk.config.QNConfigManager;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;

/**
 * 配置类
 */
public class QNConfig {

    /**
     * 单位
     */
    private int unit;

    /**
     * 扫描超时时间，默认为0
     */
    private long scanOutTime = 0;

    /**
     * 连接超时时间，默认为10000
     */
    private long connectOutTime = 10000L;

    /**
     * 是否只在屏幕点亮时搜索
     */
    private boolean onlyScreenOn;

    /**
     * 设置是否允许找到具有相同设备地址的设备
     */
    private boolean allowDuplicates;

    /**
     * 扫描时间
     */
    private int duration;

    /**
     * 是否不检测GPS定位
     */
    private boolean isNotCheckGPS;

    /**
     * 增强蓝牙广播触发
     */
    private boolean enhanceBleBroadcast;

    public boolean isNotCheckGPS() {
        return isNotCheckGPS;
    }

    public void setNotCheckGPS(boolean notCheckGPS) {
        isNotCheckGPS = notCheckGPS;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public long getScanOutTime() {
        return scanOutTime;
    }

    QNConfig() {
    }

    public long getConnectOutTime() {
        return connectOutTime;
    }

    public void setConnectOutTime(long connectOutTime) {
        this.connectOutTime = connectOutTime;
    }


    public boolean isOnlyScreenOn() {
        return onlyScreenOn;
    }

    public void setOnlyScreenOn(boolean onlyScreenOn) {
        this.onlyScreenOn = onlyScreenOn;
    }

    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void save(QNResultCallback callback) {
        // A null callback returns before anything is stored, so neither manager is updated.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNConfig", "save--callback为null");
            return;
        }
        // 内部保存
        QNConfigManager.getInstance().setQNConfig(this);


        // 连接设备不能小于3000
        long connectOut = connectOutTime;
        // Only positive values under 3000 are raised. For example, 1500 becomes 3000, while 0,
        // negative values and 5000 pass through unchanged. The stored QNConfig keeps the unclamped
        // connectOutTime.
        if (connectOut > 0 && connectOut < 3000) {
            connectOut = 3000;
        }
        // Only these three values reach the scanner's config. unit, duration, onlyScreenOn,
        // allowDuplicates and isNotCheckGPS are not part of it.
        ScanConfig config = ScanConfig.builder()
                .scanOutTime(scanOutTime)
                .connectOutTime(connectOut)
                .setEnhanceBleBroadcast(enhanceBleBroadcast)
                .build();
        ScanConfigManager.getInstance().setConfig(config);

        // Once the callback is non-null, save reports OK, since no step before this returns early
        // or checks a result.
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }

    /**
     * 是否增强蓝牙广播触发
     */
    public boolean isEnhanceBleBroadcast() {
        return enhanceBleBroadcast;
    }

    /**
     * 设置增强蓝牙广播触发
     */
    public QNConfig setEnhanceBleBroadcast(boolean enhanceBleBroadcast) {
        // Unlike the other setters, this returns the same instance so calls can be chained.
        this.enhanceBleBroadcast = enhanceBleBroadcast;
        return this;
    }
}
