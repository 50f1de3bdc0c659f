// Stand-in for the QN scale SDK interface com.yolanda.health.qnblesdk.listener.QNBleProtocolDelegate,
// which no registry serves.
package com.yolanda.health.qnblesdk.listener;

/**
 * Implemented by an app that runs the BLE connection itself: QNBleProtocolHandler asks it to write
 * the bytes the scale protocol needs.
 */
public interface QNBleProtocolDelegate {

    void writeCharacteristicValue(String serviceUuid, String characteristicUuid, byte[] data);
}
