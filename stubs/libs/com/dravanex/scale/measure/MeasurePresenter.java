// Stand-in for the QN scale SDK class com.dravanex.scale.measure.MeasurePresenter, which no
// registry serves: passes a scale's measurements on as the local broadcasts DataEventReceiver
// listens to.
package com.dravanex.scale.measure;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every broadcast carries the scale's address (EXTRA_DEVICE_ADDRESS). A finished measurement is
 * generated (BMI, body fat) before it is sent; one that cannot be generated is dropped.
 */
public class MeasurePresenter {

    private final Context mContext;
    private String mDeviceAddress;

    public MeasurePresenter(String deviceAddress, Context context) {
        this.mDeviceAddress = deviceAddress;
        this.mContext = context.getApplicationContext();
    }

    public void setDeviceAddress(String deviceAddress) {
        this.mDeviceAddress = deviceAddress;
    }

    public void onMeasureStateChange(int state) {
        Intent intent = newIntent(BleConst.ACTION_CONNECTION_STATE);
        intent.putExtra(BleConst.EXTRA_CONNECTION_STATE, state);
        send(intent);
    }

    public void onGetRealTimeWeight(double weight, double leftWeight) {
        Intent intent = newIntent(BleConst.ACTION_GET_REAL_TIME_WEIGHT);
        intent.putExtra(BleConst.EXTRA_WEIGHT, weight);
        send(intent);
    }

    public void onGetData(ScaleMeasuredBean bean) {
        ScaleMeasuredBean generated = bean == null ? null : bean.generate();
        if (generated == null) {
            return;
        }
        Intent intent = newIntent(BleConst.ACTION_GET_REAL_TIME_DATA);
        intent.putExtra(BleConst.EXTRA_MEASURED_DATA, generated);
        send(intent);
    }

    public void onGetStoreData(List<ScaleMeasuredBean> list) {
        ArrayList<ScaleMeasuredBean> beans = new ArrayList<>();
        if (list != null) {
            for (ScaleMeasuredBean bean : list) {
                ScaleMeasuredBean generated = bean == null ? null : bean.generate();
                if (generated != null) {
                    beans.add(generated);
                }
            }
        }
        Intent intent = newIntent(BleConst.ACTION_GET_STORE_DATA);
        intent.putParcelableArrayListExtra(BleConst.EXTRA_STORE_DATAS, beans);
        send(intent);
    }

    private Intent newIntent(String action) {
        Intent intent = new Intent(action);
        intent.putExtra(BleConst.EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        return intent;
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
