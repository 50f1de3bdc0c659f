/*
 * Models a scale that reports its readings only inside BLE advertisements. buildData(Context,
 * ScanResult) is the entry point: it keeps the context, fills identity fields for scale types 120
 * and 121, then decodes unit, weight, stability, measure code and resistance. Each decoded
 * advertisement also replaces the global QNConfig with the decoded unit. generateScaleData later
 * turns a stable reading plus a QNUser into QNScaleData, and syncUnit sends a new unit to the
 * scale by advertising. Parcelling carries ten fields, but not scanResult, resistanceValue or
 * context, so a copy read from a Parcel fails generateScaleData's scanResult check.
 */
package com.yolanda.health.qnblesdk.out;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.broadcast.QNAdvertiseManager;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.yolanda.health.qnblesdk.config.QNConfigManager;
import com.yolanda.health.qnblesdk.config.Unit;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.utils.QNFileDataUtils;

import java.util.Date;

/**
 * Function: 广播秤设备模型
 * <p>
 */
public class QNBleBroadcastDevice implements Parcelable {
    private final String TAG = QNBleBroadcastDevice.class.getSimpleName();
    /**
     * MAC地址
     */
    private String mac;
    /**
     * 名称
     */
    private String name;
    /**
     * 计算method的标志
     */
    private String modeId;
    /**
     * 蓝牙名称
     */
    private String bluetoothName;
    /**
     * Rssi
     */
    private int RSSI;
    /**
     * 是否支持修改单位
     */
    private Boolean supportUnitChange;

    /**
     * 单位
     */
    private int unit;
    /**
     * 体重
     */
    private double weight;
    /**
     * 是否稳定平称
     */
    private boolean isComplete;

    /**
     * 测量码
     */
    private int measureCode;

    /**
     * Set only by initData, for scale types 120 and 121; generateScaleData needs it to rebuild the
     * device identity.
     */
    private ScanResult scanResult;
    /**
     * 阻抗
     */
    private int resistanceValue;

    /**
     * 上下文环境，用于传递给{@link QNAdvertiseManager}设置单位用
     */
    private Context context;


    /**
     * All fields stay at defaults, so supportUnitChange is null and syncUnit rejects until
     * buildData runs on a type 121 scan.
     */
    public QNBleBroadcastDevice() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. readValue keeps a null supportUnitChange as
     * null instead of forcing false.
     */
    protected QNBleBroadcastDevice(Parcel in) {
        mac = in.readString();
        name = in.readString();
        modeId = in.readString();
        bluetoothName = in.readString();
        RSSI = in.readInt();
        supportUnitChange = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unit = in.readInt();
        weight = in.readDouble();
        isComplete = in.readByte() != 0;
        measureCode = in.readInt();
    }


    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getModeId() {
        return modeId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public int getRSSI() {
        return RSSI;
    }


    public Boolean getSupportUnitChange() {
        return supportUnitChange;
    }

    public int getUnit() {
        return unit;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public int getMeasureCode() {
        return measureCode;
    }

    /**
     * 生成{@link QNScaleData}，需要在完成测量后(也就是{@link #isComplete}为true)，才会生成成功
     *
     * @param callback 错误码，{@link CheckStatus#ERROR_ILLEGAL_ARGUMENT}参数错误，{@link CheckStatus#ERROR_NOCOMPLETE_MEASURE} 未完成测量
     */
    public QNScaleData generateScaleData(QNUser user, QNResultCallback callback) {
        // Every path calls the callback, so a null callback throws NullPointerException. The
        // checks run in order: user, completeness, scanResult.
        if (user == null) {
            callback.onResult(CheckStatus.ERROR_ILLEGAL_ARGUMENT.getCode(), CheckStatus.ERROR_ILLEGAL_ARGUMENT.getMsg());
            QNLogUtils.error(TAG, "generateScaleData(),QNUser为null");
            return null;
        }
        if (!isComplete) {
            callback.onResult(CheckStatus.ERROR_NOCOMPLETE_MEASURE.getCode(), CheckStatus.ERROR_NOCOMPLETE_MEASURE.getMsg());
            QNLogUtils.error(TAG, "generateScaleData(),未完成测量");
            return null;
        }
        // scanResult为null时，会异常
        if (scanResult == null) {
            callback.onResult(CheckStatus.ERROR_ILLEGAL_ARGUMENT.getCode(), CheckStatus.ERROR_ILLEGAL_ARGUMENT.getMsg());
            QNLogUtils.error(TAG, "generateScaleData(),scanResult未获取数据");
            return null;
        }
        // The stamp is the time of this call, not of the advertisement. The 50 Hz slots get the
        // advertised resistance, the 500 Hz slots get 0, and hasMeasured is false.
        BleScaleData data = buildData(weight, System.currentTimeMillis(), resistanceValue,
                0, false);
        ScaleMeasuredBean bean = buildBean(data, user.getBleUser(user));
        QNScaleData qnScaleData = new QNScaleData();
        // A fresh QNBleDevice is filled from the stored scanResult to give the data its device
        // identity. The object returned by convertData is the result; the empty one made above is
        // only used to call it.
        QNBleDevice qnBleDevice = new QNBleDevice();
        qnScaleData = qnScaleData.convertData(qnBleDevice.getBleDevice(scanResult),
                bean.generate().getData(), user);
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
        QNLogUtils.log(TAG, "generateScaleData(),数据生成成功");
        QNLogUtils.log(TAG, toString());
        return qnScaleData;
    }

    /**
     * 同步单位，将秤的单位和入参进行同步。最终的所有单位将参照入参
     * <p>
     * 不支持修改单位的秤调用此方法会回调{@link CheckStatus#ERROR_NOSUPPORT_MODIFY}
     *
     * @param unit     单位(0~3)
     * @param callback 错误码，{@link CheckStatus#ERROR_ILLEGAL_ARGUMENT}参数错误，
     *                 {@link CheckStatus#ERROR_NOSUPPORT_MODIFY} 不支持修改单位
     */
    public void syncUnit(int unit, QNResultCallback callback) {
        // Only the 0 to 3 index form is accepted, the same form decodeData stores in unit. Real
        // codes like 4 or 8 are rejected.
        if (unit != 0
                && unit != 1
                && unit != 2
                && unit != 3) {
            callback.onResult(CheckStatus.ERROR_ILLEGAL_ARGUMENT.getCode(), CheckStatus.ERROR_ILLEGAL_ARGUMENT.getMsg());
            QNLogUtils.error(TAG, "syncUnit(),unit=" + unit);
            return;
        }

        // Null means buildData never ran on a type 120 or 121 scan. False means the scan was type
        // 120, which cannot change unit.
        if (supportUnitChange == null || !supportUnitChange) {
            callback.onResult(CheckStatus.ERROR_NOSUPPORT_MODIFY.getCode(), CheckStatus.ERROR_NOSUPPORT_MODIFY.getMsg());
            QNLogUtils.error(TAG, "不支持修改广播秤单位");
            return;
        }

        // A new QNConfig replaces the global one. It keeps the 0 to 3 index, as decodeData and
        // the config's readers do; only the advertisement gets the real code (2 becomes 4, jin).
        QNConfig qnConfig = new QNConfig();
        qnConfig.setUnit(unit);
        QNConfigManager.getInstance().setQNConfig(qnConfig); // 最终设置所有单位为入参
        // OK is reported once the config is replaced, before advertising starts. Whether the
        // advertisement itself succeeds only reaches the log below.
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());

        // Uses mac and modeId from initData and context from buildData, so buildData must run
        // first. Example: index 1 becomes real code 2 (lb) before UnitTransform converts it for
        // the broadcast.
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {
                QNLogUtils.log(TAG, "AdvertiseStatusCallback(),设置成功");
            }

            @Override
            public void onStartFailure() {
                QNLogUtils.log(TAG, "AdvertiseStatusCallback(),设置失败");
            }
        }).advertise(context, mac, modeId, UnitTransform.bleToBroadcast(Unit.getRealUnit(unit)));
        QNLogUtils.log(TAG, "syncUnit(),设置成功");
    }


    /**
     * 构建数据
     *
     * @param weight  体重
     * @param measure 测量时候
     * @return 数据
     */
    private BleScaleData buildData(double weight, long measure, int resistance1,
                                   int hzType, boolean hasMeasureResistance) {

        // resistance1 fills both the raw and the "true" 50 Hz values, and hzType fills both 500 Hz
        // values. The method comes from the device data looked up by modeId.
        BleScaleData data = new BleScaleData();
        data.setHasMeasured(hasMeasureResistance);
        data.setWeight(weight);
        data.setMeasureTime(new Date(measure));
        data.setResistance50(resistance1);
        data.setResistance500(hzType);
        data.setTrueResistance50(resistance1);
        data.setTrueResistance500(hzType);
        data.setMac(mac);
        data.setMethod(QNFileDataUtils.getTargetDeviceData(modeId).getMethod());
        return data;
    }


    /**
     * 构建数据
     *
     * @param data 数据
     * @param user user
     * @return bean
     */
    private ScaleMeasuredBean buildBean(BleScaleData data, BleUser user) {
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(data);
        bean.setUser(user);
        return bean;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so only the ten parcelled fields survive.
     */
    public static final Parcelable.Creator<QNBleBroadcastDevice> CREATOR = new Parcelable.Creator<QNBleBroadcastDevice>() {
        @Override
        public QNBleBroadcastDevice createFromParcel(Parcel source) {
            return new QNBleBroadcastDevice(source);
        }

        @Override
        public QNBleBroadcastDevice[] newArray(int size) {
            return new QNBleBroadcastDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.modeId);
        dest.writeString(this.bluetoothName);
        dest.writeInt(this.RSSI);
        dest.writeValue(this.supportUnitChange);
        dest.writeInt(this.unit);
        dest.writeDouble(this.weight);
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.measureCode);
    }


    /**
     * 构建广播传入数据
     *
     * @param context    上下文环境
     * @param scanResult 广播数据
     */
    public void buildData(Context context, ScanResult scanResult) {
        // The context is always kept, even when the scale type is neither 120 nor 121.
        this.context = context;

        byte[] datas = scanResult.getScanRecord().getBytes();
        int scaleType = ScaleBleUtils.checkScaleType(scanResult);


        // 120 is a broadcast scale with a fixed unit and 121 one whose unit can be changed,
        // matching QNBleDevice's mapping. Other types skip initData, so identity fields and
        // scanResult keep any earlier values.
        if (scaleType == 120) {
            initData(scanResult, false);
        } else if (scaleType == 121) {
            initData(scanResult, true);
        }

        // Runs for every scale type, so weight and unit may update while the identity fields stay
        // unset.
        decodeData(datas);


    }

    private void initData(ScanResult scanResult, boolean supportUnitChange) {
        /*获取基础数据*/
        this.scanResult = scanResult;
        this.mac = scanResult.getMac();
        this.modeId = ScaleBleUtils.decodeInternalModel(scanResult);
        this.name = QNFileDataUtils.getTargetDeviceData(modeId).getModel();
        String blueName = scanResult.getDevice().getName();
        // Falls back to the local name parsed from the advertisement when the system device has no
        // name.
        this.bluetoothName = blueName == null ? scanResult.getTruthLocalName() : blueName;
        this.RSSI = scanResult.getRssi();
        this.supportUnitChange = supportUnitChange;
    }


    private void decodeData(byte[] datas) {
        // The type argument is fixed at 121 whatever the scan type was. A null result returns
        // early and leaves every earlier value, including isComplete, as it was.
        BaseBroadcastData data = BaseBroadcastData.buildData(datas, 121);
        if (data == null) {
            return;
        }
        boolean isStable = data.isSteady();
        // Device unit codes 1 to 4 become the 0 to 3 index; example: device code 2 (lb) becomes 1.
        // The global config is replaced on every decoded frame, stable or not.
        this.unit = Unit.BleToConfigUnit(data.getUnitType());
        QNConfig qnConfig = new QNConfig();
        qnConfig.setUnit(this.unit);
        QNConfigManager.getInstance().setQNConfig(qnConfig);

        weight = data
                .getWeight();
        // Weight updates on every frame. The measure code and resistance update only on stable
        // frames, so an unstable frame keeps their earlier values while clearing isComplete.
        if (isStable) {
            measureCode = data
                    .getMeasureCode();
            resistanceValue = data.getResistanceValue();
            isComplete = true;
        } else {
            isComplete = false;
        }
    }

    /**
     * (新)
     */
    private void decodeNew(byte[] datas) {
        // Needs at least 17 bytes because fields up to byte 10 are read; shorter input leaves
        // every field unchanged.
        if (datas.length < 17) {
            return;
        }
        /*第7字节：阻抗*/
        resistanceValue = (datas[7]);
        /*第10字节：bit0 稳定标志(1=稳定、0=不稳定)
        * bit 1-2 unit
          00: 默认
          01: kg
          02: lb
          03: jin(斤)
        */
        byte status = (datas[10]);
        /*获取解析的unit*/
        int unit = status >> 1 & 0x03;
        /*默认KG*/
        if (unit == 0) {
            // A raw 0 is treated as kg (1), which BleToConfigUnit then maps to index 0.
            unit = 1;
        }
        unit = Unit.BleToConfigUnit(unit);
        this.unit = unit;
        QNConfig qnConfig = new QNConfig();
        qnConfig.setUnit(unit);
        QNConfigManager.getInstance().setQNConfig(qnConfig);
        /*是否稳定*/
        boolean isStable;
        if (((status & (byte) 0x01) == 0x01)) {
            isStable = true;
        } else {
            isStable = false;
        }
        /*第5-6字节：体重*/
        weight = decodeWeight(ConvertUtils.bytes2Int(datas[5], datas[6]), 100.0);
        if (isStable) {
            /*防走秤码*/
            measureCode = datas[4];
            isComplete = true;
        } else {
            isComplete = false;
        }
    }

    private double decodeWeight(int origin, double unit) {
        // The second argument is a divisor, not a unit code. Example: 30000 / 100 = 300, which is
        // above 250, so it becomes 30.0; 7000 / 100 = 70 is kept.
        double weight = origin / unit;
        while (weight > 250) {
            weight = weight / 10;
        }
        return weight;
    }


    @Override
    public String toString() {
        // Unlike the Parcel form, this also prints resistanceValue.
        return "QNBleBroadcastDevice{" +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", modeId='" + modeId + '\'' +
                ", bluetoothName='" + bluetoothName + '\'' +
                ", RSSI=" + RSSI +
                ", supportUnitChange=" + supportUnitChange +
                ", unit=" + unit +
                ", weight=" + weight +
                ", isComplete=" + isComplete +
                ", measureCode=" + measureCode +
                ", resistanceValue=" + resistanceValue +

                '}';
    }
}
