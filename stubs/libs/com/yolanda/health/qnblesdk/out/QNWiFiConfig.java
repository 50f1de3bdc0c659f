// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.out.QNWiFiConfig, which no
// registry serves: the network a dual-mode (BLE + WiFi) scale is told to join.
package com.yolanda.health.qnblesdk.out;

import java.nio.charset.StandardCharsets;

/**
 * SSID and password sent to a dual-mode scale.
 */
public class QNWiFiConfig {

    private String ssid;
    private String pwd;

    public QNWiFiConfig() {
    }

    public QNWiFiConfig(String ssid, String pwd) {
        this.ssid = ssid;
        this.pwd = pwd;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * An SSID is 1 to 32 bytes (UTF-8).
     */
    public boolean checkSSIDVail() {
        if (ssid == null || ssid.isEmpty()) {
            return false;
        }
        return ssid.getBytes(StandardCharsets.UTF_8).length <= 32;
    }

    /**
     * An open network has no password; a WPA passphrase is 8 to 63 characters.
     */
    public boolean checkPWDVail() {
        if (pwd == null || pwd.isEmpty()) {
            return true;
        }
        return pwd.length() >= 8 && pwd.length() <= 63;
    }
}
