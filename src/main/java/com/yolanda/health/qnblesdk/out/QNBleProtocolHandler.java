/*
 * Links a connected scale's raw BLE traffic to a decoder and sends the decoder's results onward.
 * Construction picks a decoder for the scale and a MeasurePresenter bound to the scale's MAC.
 * prepare must then supply the service UUID before any write is routed, because isHoltek and the
 * write-characteristic fallback read serviceUuid and the UUID fields that prepare sets.
 * Notifications come in through onGetBleData and go to the decoder. The decoder answers through
 * mCallback, which sends writes to the delegate and measurement events to the presenter, and posts
 * battery, heart-rate-support and model events as local broadcasts.
 */
package com.yolanda.health.qnblesdk.out;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.adapter.DefaultFatAndBmiLevelAdapter;
import com.dravanex.scale.adapter.FatAndBmiLevelAdapter;
import com.dravanex.scale.adapter.LevelAdapterManager;
import com.dravanex.scale.config.DecoderAdapterManager;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.decoder.ble.DoubleDecoderImpl;
import com.dravanex.scale.decoder.ble.QNDecoderCallback;
import com.dravanex.scale.decoder.ble.QNDecoderImpl;
import com.dravanex.scale.measure.MeasurePresenter;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.yolanda.health.qnblesdk.listener.QNBleProtocolDelegate;

import java.util.List;
import java.util.UUID;

/**
 * 协议处理类
 */
public class QNBleProtocolHandler {

    private final static String TAG = "QNBleProtocolHandler";
    /**
     * initUuid chooses these. For the isHoltek service it leaves qnBleReadUuid and qnBleWriteUuid
     * null, and initWriteUuid's default branch depends on that to fall back to qnWriteUuid.
     */
    private UUID qnBleWriteUuid, qnBleReadUuid, qnWriteUuid, qnReadUuid, qnBatteryUuid;
    private BleUser mUser;
    private BleScale mScale;
    private boolean mConnected;

    /**
     * Either a QNDecoderImpl or a DoubleDecoderImpl. All decoding, and the sending of fat and BMI
     * levels, goes through this instance.
     */
    private QNDecoderImpl mDecoder;

    private QNBleProtocolDelegate delegate;
    private String mDeviceAddress;
    private MeasurePresenter mPresenter;
    private Context mContext;
    private String serviceUuid;

    /**
     * 构造
     */
    protected QNBleProtocolHandler(BleScale scale, BleUser user, QNBleProtocolDelegate delegate, Context context) {
        // initDecoder reads mScale, mUser, mContext and mCallback, so these fields are assigned
        // before it runs. mCallback is a field initializer and is already set when the constructor
        // body starts.
        mScale = scale;
        mUser = user;
        this.delegate = delegate;
        this.mContext = context;
        initDecoder();
    }

    private void initDecoder() {
        mDeviceAddress = mScale.getMac();
        // On the constructor path mPresenter is still null, so a new presenter is made. The else
        // branch only points an existing presenter at the current MAC.
        if (mPresenter == null) {
            mPresenter = new MeasurePresenter(mDeviceAddress, mContext);
        } else {
            mPresenter.setDeviceAddress(mDeviceAddress);
        }
        // Scales of this category get a DoubleDecoderImpl, which is also registered with
        // DecoderAdapterManager as its double-decoder adapter. Every other category uses
        // QNDecoderImpl.
        if (mScale.getScaleCategory() == 130) {
            mDecoder = new DoubleDecoderImpl(mScale, mUser, mCallback);
            DoubleDecoderImpl doubleDecoder = (DoubleDecoderImpl) mDecoder;
            DecoderAdapterManager.getInstance().setDoubleDecoderAdapter(doubleDecoder);
        } else {
            mDecoder = new QNDecoderImpl(mScale, mUser, mCallback);
        }
    }


    /**
     * Stores the service UUID and picks the matching characteristics. Both must be in place before
     * the decoder triggers any write callback.
     */
    public void prepare(String service_uuid) {
        this.serviceUuid = service_uuid;
        initUuid();
        mConnected = true;
    }

    private void initUuid() {
        qnBatteryUuid = BleConst.UUID_BATTERY_INFO_READER;
        // Under the isHoltek service only the "_1" read/write pair is set. Otherwise the standard
        // pair and the BLE reader/writer pair are all set. The battery UUID is the same in both
        // cases.
        if (isHoltek()) {
            qnReadUuid = BleConst.UUID_IBT_READ_1;
            qnWriteUuid = BleConst.UUID_IBT_WRITE_1;
        } else {
            qnReadUuid = BleConst.UUID_IBT_READ;
            qnWriteUuid = BleConst.UUID_IBT_WRITE;
            qnBleReadUuid = BleConst.UUID_IBT_BLE_READER;
            qnBleWriteUuid = BleConst.UUID_IBT_BLE_WRITER;
        }
    }

    private boolean isHoltek() {
        // UUID.fromString throws on a null or malformed serviceUuid, so this needs prepare to have
        // run first.
        return BleConst.UUID_IBT_SERVICES_1.equals(UUID.fromString(serviceUuid));
    }

    /**
     * 接收数据
     *
     * @param service_uuid        主服务id
     * @param characteristic_uuid 特征值uuid
     * @param data                数据
     */
    public void onGetBleData(String service_uuid, String characteristic_uuid, byte[] data) {
        // Logs the packet as hex with its service and characteristic before decoding it.
        QNLogUtils.logAndWrite(TAG, QNLogUtils.byte2hex(data) + "----主服务id----" + service_uuid + "---特征值UUID------" + characteristic_uuid);
        // The characteristic string is parsed into a UUID first, so a malformed string throws
        // before the decoder sees the data.
        mDecoder.decode(UUID.fromString(characteristic_uuid), data);
    }

    /**
     * 消息回调
     */
    private QNDecoderCallback mCallback = new QNDecoderCallback() {
        @Override
        public boolean isHoltek() {
            return QNBleProtocolHandler.this.isHoltek();
        }

        @Override
        public void onWriteBleData(UUID characteristicUUID, byte[] value) {
            // Each of the three write callbacks maps the decoder's characteristic through
            // initWriteUuid and passes it, with serviceUuid, to the delegate. With no delegate the
            // bytes are dropped without logging.
            String write_uuid = initWriteUuid(characteristicUUID);
            if (delegate != null) {
                QNLogUtils.logAndWrite(TAG, "onWriteBleData---------:" + QNLogUtils.byte2hex(value) + "----------" + write_uuid);
                delegate.writeCharacteristicValue(serviceUuid, write_uuid, value);
            }
        }

        @Override
        public void onWriteModelData(UUID characteristicUUID, byte[] value) {
            String write_uuid = initWriteUuid(characteristicUUID);
            if (delegate != null) {
                QNLogUtils.logAndWrite(TAG, "onWriteModelData---------:" + QNLogUtils.byte2hex(value) + "----------" + write_uuid);
                delegate.writeCharacteristicValue(serviceUuid, write_uuid, value);
            }
        }

        @Override
        public void onWriteScaleData(UUID characteristicUUID, byte[] value) {
            String write_uuid = initWriteUuid(characteristicUUID);
            if (delegate != null) {
                QNLogUtils.logAndWrite(TAG, "onWriteScaleData---------:" + QNLogUtils.byte2hex(value) + "----------" + write_uuid);
                delegate.writeCharacteristicValue(serviceUuid, write_uuid, value);
            }
        }

        @Override
        public void getStableWeightData(double weight) {

        }

        @Override
        public void getWriteScaleModel(String mac, String internalModel) {
            // Sent through LocalBroadcastManager, so only receivers registered in this app's
            // process get the MAC and internal model.
            Intent scaleIntent = new Intent("com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL");
            scaleIntent.putExtra("com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_MAC", mac);
            scaleIntent.putExtra("com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_INTERNALMODEL", internalModel);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(scaleIntent);
        }

        @Override
        public void writeScaleModelSuccess() {
            Intent scaleIntent = new Intent("com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL_SUCCESS");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(scaleIntent);
        }

        @Override
        public void onNeedSetFatAndBmiLevel(UUID characteristicUUID, ScaleMeasuredBean value) {
            // value is replaced by the result of generate(), and the null check below guards that
            // result, not the argument.
            value = value.generate();
            if (mDecoder != null) {
                // Uses the adapter registered with LevelAdapterManager and falls back to a
                // DefaultFatAndBmiLevelAdapter when none is set.
                FatAndBmiLevelAdapter levelAdapter = LevelAdapterManager.getInstance().getLevelAdapter();
                if (levelAdapter == null) {
                    levelAdapter = new DefaultFatAndBmiLevelAdapter();
                }
                if (value != null) {
                    BleScaleData data = value.getData();
                    // Sends body fat and BMI, each with the level the adapter computes, back to
                    // the scale through the decoder on the characteristic it named.
                    mDecoder.sendFatAndBmiLevel(characteristicUUID, data.getBodyfat(),
                            levelAdapter.getBodyfatLevel(data), data.getBmi(), levelAdapter.getBmiLevel(data));
                }
            }
        }

        @Override
        public void readBattery(UUID characteristicUUID) {

        }

        @Override
        public void onGetBatteryInfo(int battery) {
            // The battery value goes out as a local broadcast. No presenter or delegate call is
            // made for it.
            Intent dataBatteryIntent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
            dataBatteryIntent.putExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", battery);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(dataBatteryIntent);
        }

        @Override
        public void isHeartRateScale(boolean isSupport) {
            Intent dataSupportIntent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_DATA");
            dataSupportIntent.putExtra("com.dravanex.scale.constant.IS_SUPPORT_HEART_DATA", isSupport);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(dataSupportIntent);
        }

        @Override
        public void onMeasureStateChange(int state) {
            QNLogUtils.logAndWrite(TAG, "onMeasureStateChange--newState:" + state);
            // The constructor always creates mPresenter, so on that path this check passes. The
            // presenter gets every state change, and each one is logged.
            if (mPresenter != null) {
                mPresenter.onMeasureStateChange(state);
            }
        }

        @Override
        public void onGetRealTimeWeight(double weight, double leftWeight) {
            if (mPresenter != null) {
                QNLogUtils.logAndWrite(TAG, "onGetRealTimeWeight:---" + weight);
                mPresenter.onGetRealTimeWeight(weight, leftWeight);
            }
        }

        @Override
        public void onGetData(ScaleMeasuredBean scaleMeasuredBean) {
            if (mPresenter != null) {
                QNLogUtils.logAndWrite(TAG, "测量完成---onGetData:---" + scaleMeasuredBean.toString());
                mPresenter.onGetData(scaleMeasuredBean);
            }
        }

        @Override
        public void onGetStoreData(List<ScaleMeasuredBean> list) {

            if (mPresenter != null) {
                QNLogUtils.logAndWrite(TAG, "收到存储数据");
                mPresenter.onGetStoreData(list);
            }
        }
    };


    /**
     * Turns the decoder's characteristic into the one to write on. For example, a null
     * characteristic on a non-isHoltek service becomes "…ffe1…", which maps to "…ffe3…". On an
     * isHoltek service it becomes "…fff1…", which maps to "…fff2…". "…ffe2…" maps to "…ffe4…". Any
     * other value falls to qnBleWriteUuid when set, else qnWriteUuid.
     */
    private String initWriteUuid(UUID characteristicUUID) {
        String write_uuid = characteristicUUID == null ? (isHoltek() ? "0000fff1-0000-1000-8000-00805f9b34fb" : "0000ffe1-0000-1000-8000-00805f9b34fb") : characteristicUUID.toString();
        switch (write_uuid) {
            case "0000fff1-0000-1000-8000-00805f9b34fb":
                write_uuid = "0000fff2-0000-1000-8000-00805f9b34fb";
                break;
            case "0000ffe1-0000-1000-8000-00805f9b34fb":
                write_uuid = "0000ffe3-0000-1000-8000-00805f9b34fb";
                break;
            case "0000ffe2-0000-1000-8000-00805f9b34fb":
                write_uuid = "0000ffe4-0000-1000-8000-00805f9b34fb";
                break;
            default:
                write_uuid = qnBleWriteUuid != null ? qnBleWriteUuid.toString() : qnWriteUuid.toString();
        }
        return write_uuid;
    }


    private String initReadUuid(String write_uuid) {
        switch (write_uuid) {
            case "0000fff2-0000-1000-8000-00805f9b34fb":
                write_uuid = "0000fff1-0000-1000-8000-00805f9b34fb";
                break;
            case "0000ffe3-0000-1000-8000-00805f9b34fb":
                write_uuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
                break;
            case "0000ffe4-0000-1000-8000-00805f9b34fb":
                write_uuid = "0000ffe2-0000-1000-8000-00805f9b34fb";
                break;
            default:
                write_uuid = qnBleWriteUuid != null ? qnBleReadUuid.toString() : qnReadUuid.toString();
        }
        return write_uuid;
    }

}
