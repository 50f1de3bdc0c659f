/*
 * Converts scale measurement broadcasts into QNScaleData and QNScaleStoreData objects and forwards
 * them to a scale data listener, along with unsteady weights, battery levels and measurement-phase
 * changes. The device and user are given at construction and can be replaced later with the
 * setters; while either is null, every broadcast is dropped. Real-time results are accepted only
 * when the broadcast's device address equals the bound device's MAC. Real-time conversion uses the
 * bound user, so a user change affects every result converted after it.
 */
package com.yolanda.health.qnblesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.yolanda.health.qnblesdk.listener.QNScaleDataListener;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;
import com.yolanda.health.qnblesdk.out.QNUser;

import java.util.ArrayList;
import java.util.List;

public class DataEventReceiver extends BroadcastReceiver {

    private static final String TAG = "DataEventReceiver";

    //当前用户
    private QNUser mCurUser;
    //当前的设备
    private QNBleDevice mCurDevice;

    //称重的回调
    private QNScaleDataListener mDataListener;

    /**
     * The listener may be null; every callback checks for it, so with no listener, results are
     * still converted and logged but not delivered.
     */
    public DataEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener dataListener) {
        mCurDevice = device;
        mCurUser = user;
        mDataListener = dataListener;
    }

    /**
     * Replacing the device changes which MAC address real-time data must match.
     */
    public void setCurDevice(QNBleDevice mCurDevice) {
        this.mCurDevice = mCurDevice;
    }

    /**
     * Takes effect for the next real-time result; stored-data conversion does not take the user.
     */
    public void setCurUser(QNUser mCurUser) {
        this.mCurUser = mCurUser;
    }

    /**
     * Checks the device and user first, then dispatches on the action; each branch reads its own
     * extras and returns early on a missing payload instead of reporting partial data.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        if (mCurDevice == null) {
            QNLogUtils.logAndWrite(TAG, "当前绑定的设备为null");
            return;
        }

        // The user is required for every action, even the weight, state and battery broadcasts
        // that never use it.
        if (mCurUser == null) {
            QNLogUtils.logAndWrite(TAG, "当前绑定的用户为null");
            return;
        }

        final String action = intent.getAction();
        switch (action) {
            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA":
                // The result arrives as a parcelable wrapper, and its getData holds the raw scale
                // record that gets converted.
                ScaleMeasuredBean scaleMeasuredBean = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA");
                final String devMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (scaleMeasuredBean == null) {
                    return;
                }
                BleScaleData bleScaleData = scaleMeasuredBean.getData();
                // A missing address is treated like missing data, so the MAC comparison below
                // never receives null.
                if (bleScaleData == null || devMac == null) {
                    return;
                }

                // Drops results from any other scale; for example, with AA bound, a broadcast from
                // BB is logged and returned from with no callback.
                if (!mCurDevice.getMac().equals(devMac)) {
                    QNLogUtils.logAndWrite(TAG, "获取数据的当前设备和传递绑定的设备不同:" + devMac + ";mCurDevice:" + mCurDevice.getMac());
                    return;
                }

                // convertData's return value replaces the fresh instance, and that returned object
                // is what the listener receives.
                QNScaleData qnScaleData = new QNScaleData();
                qnScaleData = qnScaleData.convertData(mCurDevice, bleScaleData, mCurUser);

                if (mDataListener != null) {
                    mDataListener.onGetScaleData(mCurDevice, qnScaleData);
                }

                QNLogUtils.log(TAG, "获取到实时数据");
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT":
                // Defaults to 0 when the extra is absent, and that 0 is still forwarded as an
                // unsteady weight.
                double weight = intent.getDoubleExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", 0);

                if (mDataListener != null) {
                    mDataListener.onGetUnsteadyWeight(mCurDevice, weight);
                }

                QNLogUtils.log(TAG, "获取到实际体重：" + weight);
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE"://连接状态广播
                int connectState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                // Codes 5 to 9 are forwarded unchanged, while the WiFi codes 20, 22 and 21 are
                // remapped to 10, 11 and 12; other codes, including the 0 to 3 states, produce no
                // callback here.
                switch (connectState) {
                    case 5://开始测量
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 5);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤开始测量数据");
                        break;
                    case 8://测试心率
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 8);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤正在测试心率");
                        break;
                    case 7://测试生物阻抗
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 7);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤正在测试生物阻抗");
                        break;
                    case 6://测试实时体重
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 6);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤正在测试实时体重");
                        break;
                    case 9://测量完成
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 9);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤测量完成");
                        break;
                    // Example: a raw state of 20 reaches the listener as 10, so listeners see the
                    // remapped values, not the broadcast codes.
                    case 20://开始设置WIFI
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 10);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤正在设置WIFI");
                        break;
                    case 22://设置WIFI成功
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 11);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤设置WIFI成功");
                        break;
                    case 21://设置WIFI失败
                        if (mDataListener != null) {
                            mDataListener.onScaleStateChange(mCurDevice, 12);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤设置WIFI失败");
                        break;
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA"://返回秤的电量
                int electric = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", 0);
                // 0 is also the default for a missing extra, so a reported level of 0 is never
                // forwarded or logged.
                if (electric != 0) {
                    if (mDataListener != null) {
                        mDataListener.onGetElectric(mCurDevice, electric);
                    }
                    QNLogUtils.log(TAG, "获取到电量：" + electric);
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA"://返回秤的存储数据
                // A null or empty list ends the handling with no callback, so the listener never
                // receives an empty list for this reason.
                List<ScaleMeasuredBean> list = intent.getParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS");
                if (list == null || list.isEmpty()) {
                    return;
                }
                List<QNScaleStoreData> qnScaleStoreData = new ArrayList<>();
                for (ScaleMeasuredBean scaleMeasuredBeanData : list) {
                    // Null entries and entries without data are skipped, so the list passed on can
                    // be shorter than the one received, or even empty.
                    if (scaleMeasuredBeanData != null && scaleMeasuredBeanData.getData() != null) {
                        QNScaleStoreData storeData = new QNScaleStoreData();
                        // The object returned by getStoreData is what gets added, and unlike
                        // real-time data, no MAC check is made on stored records.
                        storeData = storeData.getStoreData(scaleMeasuredBeanData.getData(), mCurDevice);
                        qnScaleStoreData.add(storeData);
                    }
                }

                if (mDataListener != null) {
                    mDataListener.onGetStoredScale(mCurDevice, qnScaleStoreData);
                }
                QNLogUtils.log(TAG, "获取到存储数据");
                break;
            default:
        }
    }
}
