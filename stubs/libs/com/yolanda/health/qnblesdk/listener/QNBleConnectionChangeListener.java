// Stand-in for the QN scale SDK interface
// com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener, which no registry serves.
package com.yolanda.health.qnblesdk.listener;

import com.yolanda.health.qnblesdk.out.QNBleDevice;

/**
 * Connection callbacks of the scale (called from BleEventReceiver).
 */
public interface QNBleConnectionChangeListener {

    void onConnecting(QNBleDevice device);

    void onConnected(QNBleDevice device);

    void onServiceSearchComplete(QNBleDevice device);

    void onDisconnecting(QNBleDevice device);

    void onDisconnected(QNBleDevice device);

    void onConnectError(QNBleDevice device, int errorCode);
}
