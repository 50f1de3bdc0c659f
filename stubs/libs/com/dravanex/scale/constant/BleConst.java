// Stand-in for the QN scale SDK class com.dravanex.scale.constant.BleConst, which no registry
// serves: the scale's GATT uuids and the local broadcasts the scale services send.
package com.dravanex.scale.constant;

import java.util.UUID;

/**
 * Two GATT layouts: service ffe0 (read ffe1 and ffe2, write ffe3 and ffe4) and the Holtek one,
 * service fff0 (read fff1, write fff2). Battery level is the standard 2a19.
 */
public class BleConst {

    private BleConst() {
    }

    private static UUID uuid16(String shortUuid) {
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    public static final UUID UUID_IBT_SERVICES = uuid16("ffe0");
    public static final UUID UUID_IBT_READ = uuid16("ffe1");
    public static final UUID UUID_IBT_BLE_READER = uuid16("ffe2");
    public static final UUID UUID_IBT_WRITE = uuid16("ffe3");
    public static final UUID UUID_IBT_BLE_WRITER = uuid16("ffe4");

    public static final UUID UUID_IBT_SERVICES_1 = uuid16("fff0");
    public static final UUID UUID_IBT_READ_1 = uuid16("fff1");
    public static final UUID UUID_IBT_WRITE_1 = uuid16("fff2");

    public static final UUID UUID_BATTERY_INFO_READER = uuid16("2a19");
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = uuid16("2902");

    public static final String ACTION_CONNECTION_STATE = "com.dravanex.ble.BROADCAST_CONNECTION_STATE";
    public static final String ACTION_SERVICES_DISCOVERED = "com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED";
    public static final String ACTION_DEVICE_READY = "com.dravanex.ble.DEVICE_READY";
    public static final String ACTION_ERROR = "com.dravanex.ble.BROADCAST_ERROR";
    public static final String ACTION_CONNECT_OUTTIME = "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME";
    public static final String EXTRA_CONNECTION_STATE = "com.dravanex.ble.EXTRA_CONNECTION_STATE";
    public static final String EXTRA_DEVICE_ADDRESS = "com.dravanex.ble.EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_ERROR_CODE = "com.dravanex.ble.EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.dravanex.ble.EXTRA_ERROR_MESSAGE";

    public static final String ACTION_GET_REAL_TIME_WEIGHT = "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT";
    public static final String ACTION_GET_REAL_TIME_DATA = "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA";
    public static final String ACTION_GET_STORE_DATA = "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA";
    public static final String EXTRA_WEIGHT = "com.dravanex.scale.constant.EXTRA_WEIGHT";
    public static final String EXTRA_MEASURED_DATA = "com.dravanex.scale.constant.EXTRA_MEASURED_DATA";
    public static final String EXTRA_STORE_DATAS = "com.dravanex.scale.constant.EXTRA_STORE_DATAS";
    public static final String ACTION_GET_BATTERY_DATA = "com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA";
    public static final String EXTRA_BATTERY_DATA = "com.dravanex.scale.constant.EXTRA_BATTERY_DATA";
    public static final String ACTION_GET_IS_SUPPORT_DATA = "com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_DATA";
    public static final String EXTRA_IS_SUPPORT_HEART_DATA = "com.dravanex.scale.constant.IS_SUPPORT_HEART_DATA";

    /**
     * Connection states (EXTRA_CONNECTION_STATE): 0 disconnected, 1 connected, 2 connecting,
     * 3 disconnecting; measurement states: 5 measuring, 6 real-time weight, 7 impedance, 8 heart
     * rate, 9 done; WiFi: 20 setting, 21 failed, 22 done.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DISCONNECTING = 3;
    public static final int STATE_START_MEASURE = 5;
    public static final int STATE_REAL_TIME = 6;
    public static final int STATE_BODYFAT = 7;
    public static final int STATE_HEART_RATE = 8;
    public static final int STATE_MEASURE_COMPLETED = 9;
    public static final int STATE_WIFI_START = 20;
    public static final int STATE_WIFI_FAIL = 21;
    public static final int STATE_WIFI_SUCCESS = 22;
}
