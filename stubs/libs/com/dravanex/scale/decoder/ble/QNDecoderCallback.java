// Stand-in for the QN scale SDK interface com.dravanex.scale.decoder.ble.QNDecoderCallback, which
// no registry serves: what a scale decoder asks of the connection that feeds it (writes) and
// reports to it (measurements). QNBleProtocolHandler and ScaleBleService implement it.
package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.List;
import java.util.UUID;

public interface QNDecoderCallback {

    boolean isHoltek();

    /**
     * Write value in answer to data heard on characteristicUUID (the connection picks the matching
     * write characteristic; null means the main one).
     */
    void onWriteBleData(UUID characteristicUUID, byte[] value);

    void onWriteModelData(UUID characteristicUUID, byte[] value);

    void onWriteScaleData(UUID characteristicUUID, byte[] value);

    void getStableWeightData(double weight);

    void getWriteScaleModel(String mac, String internalModel);

    void writeScaleModelSuccess();

    void onNeedSetFatAndBmiLevel(UUID characteristicUUID, ScaleMeasuredBean value);

    void readBattery(UUID characteristicUUID);

    void onGetBatteryInfo(int battery);

    void isHeartRateScale(boolean isSupport);

    void onMeasureStateChange(int state);

    void onGetRealTimeWeight(double weight, double leftWeight);

    void onGetData(ScaleMeasuredBean scaleMeasuredBean);

    void onGetStoreData(List<ScaleMeasuredBean> list);
}
