// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.out.QNScaleStoreData, which no
// registry serves: a measurement the scale stored while no phone was connected.
package com.yolanda.health.qnblesdk.out;

import com.dravanex.scale.model.BleScaleData;

import java.util.Date;

/**
 * A stored measurement, as the scale sent it (weight, time and resistances; no user yet).
 */
public class QNScaleStoreData {

    private QNBleDevice bleDevice;
    private String mac;
    private double weight;
    private Date measureTime;
    private int resistance50;
    private int resistance500;

    public QNScaleStoreData() {
    }

    /**
     * Fills this object from the stored record and returns it.
     */
    public QNScaleStoreData getStoreData(BleScaleData data, QNBleDevice device) {
        this.bleDevice = device;
        this.mac = device == null ? data.getMac() : device.getMac();
        this.weight = data.getWeight();
        this.measureTime = data.getMeasureTime();
        this.resistance50 = data.getResistance50();
        this.resistance500 = data.getResistance500();
        return this;
    }

    public QNBleDevice getBleDevice() {
        return bleDevice;
    }

    public String getMac() {
        return mac;
    }

    public double getWeight() {
        return weight;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public int getResistance50() {
        return resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }
}
