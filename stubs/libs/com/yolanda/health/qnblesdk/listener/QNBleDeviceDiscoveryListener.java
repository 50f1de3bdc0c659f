// Stand-in for the QN scale SDK interface
// com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener, which no registry serves.
package com.yolanda.health.qnblesdk.listener;

import com.yolanda.health.qnblesdk.out.QNBleBroadcastDevice;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNBleKitchenDevice;

/**
 * Scan callbacks (called from DeviceReceiver).
 */
public interface QNBleDeviceDiscoveryListener {

    void onDeviceDiscover(QNBleDevice device);

    void onStartScan();

    void onStopScan();

    void onScanFail(int code);

    void onBroadcastDeviceDiscover(QNBleBroadcastDevice device);

    void onKitchenDeviceDiscover(QNBleKitchenDevice device);
}
