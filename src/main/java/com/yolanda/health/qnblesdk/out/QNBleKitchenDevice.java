/*
 * Holds one kitchen-scale reading taken from a BLE scan result, and can be passed between Android
 * components as a Parcelable. buildData first fills the identity fields (MAC, modeId, name, RSSI)
 * from the scan result. It then parses the advertisement bytes into the unit, the weight and the
 * peel, negative and overload flags. writeToParcel and the Parcel constructor handle the fields in
 * one shared fixed order, so the two must change together.
 */
package com.yolanda.health.qnblesdk.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.yolanda.health.qnblesdk.config.Unit;
import com.yolanda.health.qnblesdk.utils.QNFileDataUtils;

public class QNBleKitchenDevice implements Parcelable {
    /**
     * mac
     */
    private String mac;
    /**
     * 设备名称
     */
    private String name;
    /**
     * 设备唯一标识 modeId
     */
    private String modeId;
    /**
     * RSSI
     */
    private int RSSI;
    /**
     * 单位
     */
    private int unit;

    /**
     * 重量
     */
    private double weight;

    /**
     * 去皮
     */
    private boolean isPeel;

    /**
     * 超载
     */
    private boolean isOverload;

    /**
     * 负称
     */
    private boolean isNegative;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public int getRSSI() {
        return RSSI;
    }

    public void setRSSI(int RSSI) {
        this.RSSI = RSSI;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public boolean isPeel() {
        return isPeel;
    }

    public void setPeel(boolean peel) {
        isPeel = peel;
    }

    public boolean isNegative() {
        return isNegative;
    }

    public void setNegative(boolean negative) {
        isNegative = negative;
    }

    public boolean isOverload() {
        return isOverload;
    }

    public void setOverload(boolean overload) {
        isOverload = overload;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in this exact order, which the Parcel constructor reads back. The
        // booleans are written as bytes 1 or 0 in the order peel, negative, overload, which is not
        // the order they are declared in.
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.modeId);
        dest.writeInt(this.RSSI);
        dest.writeInt(this.unit);
        dest.writeDouble(this.weight);
        dest.writeByte(this.isPeel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNegative ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOverload ? (byte) 1 : (byte) 0);
    }

    public QNBleKitchenDevice() {
    }

    /**
     * Reads the values in the same order writeToParcel wrote them, and any nonzero byte counts as
     * true.
     */
    protected QNBleKitchenDevice(Parcel in) {
        this.mac = in.readString();
        this.name = in.readString();
        this.modeId = in.readString();
        this.RSSI = in.readInt();
        this.unit = in.readInt();
        this.weight = in.readDouble();
        this.isPeel = in.readByte() != 0;
        this.isNegative = in.readByte() != 0;
        this.isOverload = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances and arrays when they are unparcelled.
     */
    public static final Creator<QNBleKitchenDevice> CREATOR = new Creator<QNBleKitchenDevice>() {
        @Override
        public QNBleKitchenDevice createFromParcel(Parcel source) {
            return new QNBleKitchenDevice(source);
        }

        @Override
        public QNBleKitchenDevice[] newArray(int size) {
            return new QNBleKitchenDevice[size];
        }
    };

    public void buildData(ScanResult scanResult) {
        byte[] datas = scanResult.getScanRecord().getBytes();
        // Identity fields are set first and do not depend on the advertisement bytes. So a packet
        // that fails to parse still leaves mac, modeId, name and RSSI filled.
        initData(scanResult);
        decodeData(datas);
    }

    private void initData(ScanResult scanResult) {
        this.mac = scanResult.getMac();
        this.modeId = ScaleBleUtils.decodeInternalModel(scanResult);
        // The name is looked up from the modeId assigned on the line above, so these two
        // assignments must keep their order.
        this.name = QNFileDataUtils.getTargetDeviceData(this.modeId).getModel();
        this.RSSI = scanResult.getRssi();
    }

    /**
     * 解码厨房称广播数据
     */
    private void decodeData(byte[] datas) {
        BaseBroadcastData data = BaseBroadcastData.buildData(datas, 123);
        // When the bytes cannot be parsed, unit, weight and the three flags keep whatever they
        // held before. On a fresh object that is zero and false, because only this method fills
        // them.
        if (data == null) {
            return;
        }
        // The unit type from the broadcast is converted through Unit's mapping into the SDK's
        // config unit value before it is stored.
        this.unit = Unit.FoodideToConfigUnit(data.getUnitType());
        this.weight = data.getWeight();
        this.isNegative = data.isNegative();
        this.isPeel = data.isPeel();
        this.isOverload = data.isOverload();
    }
}
