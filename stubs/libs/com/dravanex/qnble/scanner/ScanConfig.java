// Stand-in for the QN scale SDK class com.dravanex.qnble.scanner.ScanConfig, which no registry
// serves: scan and connect timing. builder() gives a config whose setters chain; build() ends the
// chain.
package com.dravanex.qnble.scanner;

/**
 * Times in ms. scanOutTime: fail the scan when no device is heard in that time (0: never).
 * connectOutTime: give up a connection attempt after that time (0: never). duration/interval:
 * restart the scan after duration, pausing interval (0: scan without restarts).
 */
public class ScanConfig {

    private long scanOutTime;
    private long connectOutTime;
    private long duration;
    private long interval;
    private boolean enhanceBleBroadcast;

    private ScanConfig() {
    }

    public static ScanConfig builder() {
        return new ScanConfig();
    }

    public ScanConfig build() {
        return this;
    }

    public ScanConfig scanOutTime(long scanOutTime) {
        this.scanOutTime = scanOutTime;
        return this;
    }

    public ScanConfig connectOutTime(long connectOutTime) {
        this.connectOutTime = connectOutTime;
        return this;
    }

    public ScanConfig setEnhanceBleBroadcast(boolean enhanceBleBroadcast) {
        this.enhanceBleBroadcast = enhanceBleBroadcast;
        return this;
    }

    public long getScanOutTime() {
        return scanOutTime;
    }

    public long getConnectOutTime() {
        return connectOutTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isEnhanceBleBroadcast() {
        return enhanceBleBroadcast;
    }
}
