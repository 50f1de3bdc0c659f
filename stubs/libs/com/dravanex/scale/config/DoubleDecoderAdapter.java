// Stand-in for the QN scale SDK interface com.dravanex.scale.config.DoubleDecoderAdapter, which no
// registry serves: what a dual-mode (BLE + WiFi) scale's decoder offers beyond measuring.
package com.dravanex.scale.config;

public interface DoubleDecoderAdapter {

    /**
     * Sends the network to join; encryptType and serverType travel as given (BleEventReceiver
     * passes 3 and 4).
     */
    void sendWIFIInfo(String ssid, String pwd, int encryptType, int serverType);
}
