/*
 * Decodes food-scale broadcast packets. decodeData(byte[], ScanResult) parses the bytes into
 * BaseBroadcastData and records a device-type bit and the unit in a ScaleInfo kept across packets.
 * It notifies the RealScaleInfoListener only when the unit changes, then passes weight, flags,
 * scaleVersion and the ScanResult to the FoodMeasureCallback. The UUID-keyed overload is empty.
 */
package com.dravanex.scale.decoder.broadcast;

import android.content.Context;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.config.RealScaleInfoListener;
import com.dravanex.scale.config.RealScaleInfoManager;
import com.dravanex.scale.decoder.FoodMeasureCallback;
import com.dravanex.scale.decoder.FoodietMeaureDecoder;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleInfo;

import java.util.UUID;

public class BroadcastFoodietDecoderImpl extends FoodietMeaureDecoder {
    private Context mCtx;
    private ScaleInfo mScaleInfo;
    public static final String TAG = BroadcastFoodietDecoderImpl.class.getSimpleName();
    private FoodMeasureCallback foodMeasureCallback;

    public BroadcastFoodietDecoderImpl(Context mContext, BleScale mScale, BleUser user, FoodMeasureCallback mCallback) {
        super(mScale, user, mCallback);
        this.mCtx = mContext;
        // It is created once per decoder, so the unit comparison in decodeData sees the previous
        // packet's unit.
        this.mScaleInfo = new ScaleInfo();
        mScaleInfo.setScaleCategory(mScale.getScaleCategory());
        foodMeasureCallback=mCallback;
    }

    @Override
    public void decodeData(UUID uuid, byte[] datas) {

    }

    @Override
    public void decodeData(byte[] datas, ScanResult scanResult) {
        BaseBroadcastData data = BaseBroadcastData.buildData(datas, 123);
        // Packets that BaseBroadcastData cannot build are dropped without any callback.
        if(data==null){
            return;
        }
        byte receiveScaleType = datas[10];
        // The shift happens before the mask, so this is bit 4 of byte 10. For example, 0x35 >> 4 =
        // 0x03, and 0x03 & 1 = 1. A negative byte is sign-extended, but bit 4 is unchanged.
        int deviceType = receiveScaleType >> 4 & 1;
        mScaleInfo.setBroadCastDeviceType(deviceType);
        int unitType = data.getUnitType();

        //更新多种设备的值
        RealScaleInfoListener scaleInfoListener =   RealScaleInfoManager.getInstance().getRealScaleInfoListener();
        if (scaleInfoListener != null && mScaleInfo != null) {
            // Repeated packets with the same unit do not re-notify the listener. Without a
            // listener, the stored unit is never updated.
            boolean isNeedCallBack = mScaleInfo.getScaleUnit() != unitType;
            if (isNeedCallBack) {
                mScaleInfo.setScaleUnit(unitType);
                scaleInfoListener.onScaleInfo(mScaleInfo);
            }
        }
        double weight = data.getWeight();
        boolean peel = data.isPeel();
        boolean negative = data.isNegative();
        boolean overload = data.isOverload();
        // This runs for every parsed packet, whether or not a listener exists or the unit changed.
        foodMeasureCallback.getFoodScaleData(peel, negative, overload, weight,this.scaleVersion,scanResult);
    }
}
