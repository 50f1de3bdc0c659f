// Stand-in for the QN scale SDK class com.dravanex.scale.decoder.FoodietMeaureDecoder, which no
// registry serves: base of the kitchen-scale decoders (BroadcastFoodietDecoderImpl).
package com.dravanex.scale.decoder;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

import java.util.UUID;

public abstract class FoodietMeaureDecoder {

    protected final BleScale bleScale;
    protected final BleUser bleUser;
    protected final FoodMeasureCallback measureCallback;
    /**
     * Protocol version of the scale; 0 for the broadcast kitchen scales.
     */
    protected int scaleVersion;

    public FoodietMeaureDecoder(BleScale scale, BleUser user, FoodMeasureCallback callback) {
        this.bleScale = scale;
        this.bleUser = user;
        this.measureCallback = callback;
    }

    /**
     * Data notified on a GATT characteristic.
     */
    public abstract void decodeData(UUID uuid, byte[] datas);

    /**
     * Data taken from an advertisement.
     */
    public abstract void decodeData(byte[] datas, ScanResult scanResult);
}
