/* Stand-in for FastBle (com.clj.fastble): a device found by a scan. */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final String name;

    public BleDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    /**
     * A null device throws here, where FastBle's getMac returns null.
     */
    public String getMac() {
        return device.getAddress();
    }
}
