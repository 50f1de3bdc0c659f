// Stand-in for the QN scale SDK class com.dravanex.scale.measure.broadcast.QNAdvertiseManager,
// which no registry serves: advertises a command to broadcast scales through android.bluetooth
// (BluetoothLeAdvertiser).
package com.dravanex.scale.measure.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;

import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.utils.ScaleBleUtils;

/**
 * The advertisement is manufacturer data with the QN company id (see ScaleBleUtils) and the
 * payload 30 m0 m1 m2 m3 m4 m5 iH iL uu: set unit uu (1 kg, 2 lb, 3 jin, 4 st) on the scale with
 * address m0..m5 and model iHiL (address 00:00:00:00:00:00 and model 0000: any scale). A new
 * advertise replaces the running one; it runs until stop. getInstance replaces the status callback.
 */
public class QNAdvertiseManager {

    private static final String TAG = "QNAdvertiseManager";
    private static final int CMD_SET_UNIT = 0x30;
    private static final QNAdvertiseManager INSTANCE = new QNAdvertiseManager();

    private volatile AdvertiseStatusCallback statusCallback;
    private BluetoothLeAdvertiser advertiser;

    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            AdvertiseStatusCallback callback = statusCallback;
            if (callback != null) {
                callback.onStartSuccess();
            }
        }

        @Override
        public void onStartFailure(int errorCode) {
            QNLogUtils.error(TAG, "advertise failed:" + errorCode);
            failure();
        }
    };

    private QNAdvertiseManager() {
    }

    public static QNAdvertiseManager getInstance(AdvertiseStatusCallback callback) {
        INSTANCE.statusCallback = callback;
        return INSTANCE;
    }

    public synchronized void advertise(Context context, String mac, String modeId, int unit) {
        BluetoothAdapter adapter = BleUtils.getAdapter(context);
        BluetoothLeAdvertiser leAdvertiser = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeAdvertiser();
        if (leAdvertiser == null) {
            failure();
            return;
        }
        stop(context);
        byte[] payload = new byte[10];
        payload[0] = (byte) CMD_SET_UNIT;
        byte[] address = parseMac(mac);
        System.arraycopy(address, 0, payload, 1, 6);
        int model = parseModel(modeId);
        payload[7] = (byte) (model >> 8);
        payload[8] = (byte) model;
        payload[9] = (byte) unit;
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .setTimeout(0)
                .build();
        AdvertiseData data = new AdvertiseData.Builder()
                .addManufacturerData(ScaleBleUtils.QN_COMPANY_ID, payload)
                .build();
        try {
            leAdvertiser.startAdvertising(settings, data, advertiseCallback);
            advertiser = leAdvertiser;
        } catch (RuntimeException e) {
            QNLogUtils.error(TAG, "advertise:" + e);
            failure();
        }
    }

    public synchronized void stop(Context context) {
        if (advertiser == null) {
            return;
        }
        try {
            advertiser.stopAdvertising(advertiseCallback);
        } catch (RuntimeException e) {
            QNLogUtils.error(TAG, "stop:" + e);
        }
        advertiser = null;
    }

    private void failure() {
        AdvertiseStatusCallback callback = statusCallback;
        if (callback != null) {
            callback.onStartFailure();
        }
    }

    /**
     * "AA:BB:CC:DD:EE:FF" as 6 bytes; zeros for anything else.
     */
    private static byte[] parseMac(String mac) {
        byte[] bytes = new byte[6];
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) {
            return bytes;
        }
        String[] parts = mac.split(":");
        for (int i = 0; i < 6; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    /**
     * 4 hex digits as a number; 0 for anything else.
     */
    private static int parseModel(String modeId) {
        try {
            return modeId == null ? 0 : Integer.parseInt(modeId, 16) & 0xFFFF;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
