// Stand-in for the QN scale SDK class com.dravanex.scale.model.BleScaleData, which no registry
// serves: one measurement as the scale sent it, plus the BMI and body fat that
// ScaleMeasuredBean.generate computes from it.
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * weight in kg; resistances in ohm at 50 kHz and 500 kHz (the "true" ones as measured, the others
 * as used); hasMeasured tells whether the resistances come from a finished impedance measurement.
 */
public class BleScaleData implements Parcelable {

    private String mac;
    private Date measureTime;
    private double weight;
    private int resistance50;
    private int resistance500;
    private int trueResistance50;
    private int trueResistance500;
    private int method;
    private boolean hasMeasured;
    private double bmi;
    private double bodyfat;

    public BleScaleData() {
    }

    protected BleScaleData(Parcel in) {
        mac = in.readString();
        long time = in.readLong();
        measureTime = time == Long.MIN_VALUE ? null : new Date(time);
        weight = in.readDouble();
        resistance50 = in.readInt();
        resistance500 = in.readInt();
        trueResistance50 = in.readInt();
        trueResistance500 = in.readInt();
        method = in.readInt();
        hasMeasured = in.readByte() != 0;
        bmi = in.readDouble();
        bodyfat = in.readDouble();
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getResistance50() {
        return resistance50;
    }

    public void setResistance50(int resistance50) {
        this.resistance50 = resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public int getTrueResistance50() {
        return trueResistance50;
    }

    public void setTrueResistance50(int trueResistance50) {
        this.trueResistance50 = trueResistance50;
    }

    public int getTrueResistance500() {
        return trueResistance500;
    }

    public void setTrueResistance500(int trueResistance500) {
        this.trueResistance500 = trueResistance500;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public boolean isHasMeasured() {
        return hasMeasured;
    }

    public void setHasMeasured(boolean hasMeasured) {
        this.hasMeasured = hasMeasured;
    }

    public double getBmi() {
        return bmi;
    }

    void setBmi(double bmi) {
        this.bmi = bmi;
    }

    /**
     * Body fat in percent.
     */
    public double getBodyfat() {
        return bodyfat;
    }

    void setBodyfat(double bodyfat) {
        this.bodyfat = bodyfat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeLong(measureTime == null ? Long.MIN_VALUE : measureTime.getTime());
        dest.writeDouble(weight);
        dest.writeInt(resistance50);
        dest.writeInt(resistance500);
        dest.writeInt(trueResistance50);
        dest.writeInt(trueResistance500);
        dest.writeInt(method);
        dest.writeByte(hasMeasured ? (byte) 1 : (byte) 0);
        dest.writeDouble(bmi);
        dest.writeDouble(bodyfat);
    }

    public static final Creator<BleScaleData> CREATOR = new Creator<BleScaleData>() {
        @Override
        public BleScaleData createFromParcel(Parcel source) {
            return new BleScaleData(source);
        }

        @Override
        public BleScaleData[] newArray(int size) {
            return new BleScaleData[size];
        }
    };

    @Override
    public String toString() {
        return "BleScaleData{" +
                "mac='" + mac + '\'' +
                ", measureTime=" + measureTime +
                ", weight=" + weight +
                ", resistance50=" + resistance50 +
                ", resistance500=" + resistance500 +
                ", hasMeasured=" + hasMeasured +
                ", bmi=" + bmi +
                ", bodyfat=" + bodyfat +
                '}';
    }
}
