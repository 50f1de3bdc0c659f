// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.out.QNScaleData, which no
// registry serves: one finished measurement as the app receives it.
package com.yolanda.health.qnblesdk.out;

import com.dravanex.scale.model.BleScaleData;

import java.util.Date;

/**
 * A finished measurement: the scale, the user and the values the scale layer decoded and
 * computed (see ScaleMeasuredBean.generate).
 */
public class QNScaleData {

    private QNBleDevice bleDevice;
    private QNUser qnUser;
    private double weight;
    private Date measureTime;
    private double bmi;
    private double bodyfat;

    public QNScaleData() {
    }

    /**
     * Fills this object from the decoded data and returns it.
     */
    public QNScaleData convertData(QNBleDevice device, BleScaleData data, QNUser user) {
        this.bleDevice = device;
        this.qnUser = user;
        this.weight = data.getWeight();
        this.measureTime = data.getMeasureTime();
        this.bmi = data.getBmi();
        this.bodyfat = data.getBodyfat();
        return this;
    }

    public QNBleDevice getBleDevice() {
        return bleDevice;
    }

    public QNUser getQnUser() {
        return qnUser;
    }

    public double getWeight() {
        return weight;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    @Override
    public String toString() {
        return "QNScaleData{" +
                "weight=" + weight +
                ", measureTime=" + measureTime +
                ", bmi=" + bmi +
                ", bodyfat=" + bodyfat +
                '}';
    }
}
