package com.quaririx.guoguoyy.common.bleComm;

import com.clj.fastble.data.BleDevice;

/**
 * Callback for a BLE device disconnecting; implementations receive the disconnected device.
 */
public interface BleObserver {
    /**
     * 监听到断开函数
     * @param device
     */
    public void disConnected(BleDevice device);
}
