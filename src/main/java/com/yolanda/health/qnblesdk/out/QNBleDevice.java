/*
 * Models a connectable scale found by scanning. buildDevice parses raw advertisement bytes into a
 * ScanResult. Only for a recognised and matching scale does it fill the object through
 * getBleDevice(ScanResult), which reads identity, screen state and protocol method and sorts the
 * scan type into a device type and capability flags; otherwise it returns null. A second
 * getBleDevice sets only MAC, model id, name and method. Both fill methods change this object and
 * return it. Parcelling carries eleven fields in a fixed order.
 */
package com.yolanda.health.qnblesdk.out;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.yolanda.health.qnblesdk.utils.QNFileDataUtils;
import com.yolanda.health.qnblesdk.utils.QNScaleUtils;

/**
 * Function: 蓝牙秤设备
 * <p>
 */
public class QNBleDevice implements Parcelable {


    private static final String TAG = "QNBleDevice";

    /**
     * 名称
     */
    private String name = "Scale";
    /**
     * MAC地址
     */
    private String mac;
    /**
     * 计算method的标志
     */
    private String modeId = "0000";
    /**
     * 蓝牙名称
     */
    private String bluetoothName;
    /**
     * Rssi
     */
    private int rssi;
    /**
     * 是否亮屏
     */
    private boolean isScreenOn;
    /**
     * 协议方法
     */
    private int method;

    /**
     * 是否支持WiFi
     */
    private boolean isSupportWifi;

    /**
     * 是否一对一
     */
    private boolean isOneToOne;

    /**
     * 是否支持单位修改
     */
    private boolean supportChangeUnit;

    /**
     * getBleDevice(ScanResult) sets this to 100, 120 or 130; a fresh object starts at 100.
     */
    private int deviceType = 100;

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isScreenOn() {
        return isScreenOn;
    }


    public boolean isSupportWifi() {
        return isSupportWifi;
    }

    /**
     * Package-private, so outside code gets instances from Parcel or from package code, as
     * QNBleBroadcastDevice does when building scale data.
     */
    QNBleDevice() {
    }

    /**
     * Reads must follow writeToParcel's order field for field.
     */
    protected QNBleDevice(Parcel in) {
        mac = in.readString();
        name = in.readString();
        modeId = in.readString();
        bluetoothName = in.readString();
        rssi = in.readInt();
        isScreenOn = in.readByte() != 0;
        isSupportWifi = in.readByte() != 0;
        isOneToOne = in.readByte() != 0;
        supportChangeUnit = in.readByte() != 0;
        method = in.readInt();
        deviceType = in.readInt();
    }


    public String getModeId() {
        return modeId;
    }

    int getMethod() {
        return method;
    }


    boolean getOneToOne() {
        return isOneToOne;
    }

    boolean getSupportChangeUnit() {
        return supportChangeUnit;
    }

    public QNBleDevice getBleDevice(ScanResult scanResult) {
        this.mac = scanResult.getMac();
        this.modeId = ScaleBleUtils.decodeInternalModel(scanResult);
        // The model name and the protocol method both come from the device data looked up by the
        // decoded model id.
        this.name = QNFileDataUtils.getTargetDeviceData(modeId).getModel();
        String blueName = scanResult.getDevice().getName();
        this.bluetoothName = blueName == null ? scanResult.getTruthLocalName() : blueName;
        this.rssi = scanResult.getRssi();
        // Screen state is decoded from the advertisement record, not the system device.
        this.isScreenOn = ScaleBleUtils.decodeState(scanResult.getScanRecord());
        this.method = QNFileDataUtils.getTargetDeviceData(modeId).getMethod();
        int scanType = ScaleBleUtils.checkScaleType(scanResult);
        // 120 and 121 both give device type 120 and differ only in supportChangeUnit. 123 gives
        // 130. 124 gives 100 and one-to-one. Any other type gives 100, with Wi-Fi only when the
        // type is 130.
        if (scanType == 120) {
            // 广播秤
            this.deviceType = 120;
            isSupportWifi = false;
            supportChangeUnit = false;
        } else if (scanType == 121) {
            // 可修改单位的广播秤
            this.deviceType = 120;
            isSupportWifi = false;
            supportChangeUnit = true;
        } else if (scanType == 123) {
            this.deviceType = 130;
            isSupportWifi = false;
            supportChangeUnit = false;
        } else if (scanType == 124) {
            this.deviceType = 100;
            // isOneToOne is only ever set to true, so reusing an object after a type 124 scan
            // keeps it true.
            this.isOneToOne = true;
            isSupportWifi = false;
            supportChangeUnit = true;
        } else {
            this.deviceType = 100;
            isSupportWifi = (scanType == 130);
            supportChangeUnit = true;
        }
        return this;
    }

    public QNBleDevice getBleDevice(String model_id, String macAddress) {
        // Signal strength, screen state, flags and device type keep their previous or default
        // values; on a fresh object deviceType stays 100.
        this.mac = macAddress;
        this.modeId = model_id;
        this.name = QNFileDataUtils.getTargetDeviceData(modeId).getModel();
        this.method = QNFileDataUtils.getTargetDeviceData(modeId).getMethod();
        return this;
    }

    /**
     * 构建设备数据,如果不是匹配的青牛秤，将会返回null
     *
     * @param bluetoothDevice 蓝牙设备
     * @param rssi            信号
     * @param bytes           广播数据
     * @return 设备
     */
    QNBleDevice buildDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
        // Unparseable bytes are logged and yield null before any field changes.
        ScanRecord scanRecord = ScanRecord.parseFromBytes(bytes);
        if (scanRecord == null) {
            QNLogUtils.logAndWrite(TAG, "buildDevice--scanRecord为null");
            return null;
        }
        QNLogUtils.log(TAG, "buildDevice--广播数据：" + QNLogUtils.byte2hex(bytes));
        ScanResult scanResult = new ScanResult(bluetoothDevice, scanRecord, rssi);
        // Both checks must pass, a recognised scale and a match; otherwise null is returned and
        // this object is left unchanged.
        if (ScaleBleUtils.isQNScale(scanResult)) {
            if (QNScaleUtils.isMatchScale(scanResult)) {
                return this.getBleDevice(scanResult);
            }
        }
        return null;
    }


    public int getDeviceType() {
        return deviceType;
    }

    public static final Creator<QNBleDevice> CREATOR = new Creator<QNBleDevice>() {
        @Override
        public QNBleDevice createFromParcel(Parcel source) {
            return new QNBleDevice(source);
        }

        @Override
        public QNBleDevice[] newArray(int size) {
            return new QNBleDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; booleans travel as bytes 1 or 0.
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.modeId);
        dest.writeString(this.bluetoothName);
        dest.writeInt(this.rssi);
        dest.writeByte(this.isScreenOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSupportWifi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOneToOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportChangeUnit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.method);
        dest.writeInt(this.deviceType);
    }

}
