/* Stand-in for FastBle (com.clj.fastble): scans, connects, subscribes and writes through android.bluetooth. */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Call it on the main thread; every callback to the app runs there too, since the scan and GATT
 * callbacks Android delivers on its own threads are posted to the main looper.
 * scanAndConnect stops at the first device whose advertised name passes the scan rule, connects
 * to it (retrying as set by setReConnectCount), discovers its services and only then reports
 * onConnectSuccess. notify enables the characteristic's notifications and writes its CCCD
 * descriptor; write sends the data in packets of 20 bytes.
 */
public class BleManager {
    private static final String TAG = "FastBle";
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET_SIZE = 20;
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    private ScanCallback scanCallback;
    private BleScanAndConnectCallback scanListener;
    private final Runnable scanTimeout = this::scanEnded;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, intervalMillis);
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        stopScan();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        scanListener = callback;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> found(this, result));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    handler.post(() -> found(this, result));
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed: " + errorCode);
                handler.post(() -> {
                    if (scanCallback == this) scanEnded();
                });
            }
        };
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        try {
            // Names are matched here against the rule, so no hardware filter is given.
            scanner.startScan(null, settings, scanCallback);
        } catch (SecurityException | IllegalStateException e) {
            log("scan not started: " + e);
            scanCallback = null;
            scanListener = null;
            callback.onScanStarted(false);
            return;
        }
        log("scan started for " + Arrays.toString(scanRule.getDeviceNames()));
        callback.onScanStarted(true);
        if (scanRule.getScanTimeOut() > 0) {
            handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
        }
    }

    /** Stops a running scan; its callback's onScanFinished gets null. */
    public void cancelScan() {
        scanEnded();
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        return connection != null ? connection.gatt : null;
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection != null ? connection.characteristic(serviceUuid, characteristicUuid) : null;
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found: " + characteristicUuid));
            return;
        }
        connection.enableNotify(characteristic, callback);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection != null ? connection.characteristic(serviceUuid, characteristicUuid) : null;
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "no data to write"));
        } else if (characteristic == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found: " + characteristicUuid));
        } else if ((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not writable: " + characteristicUuid));
        } else {
            connection.write(characteristic, data, callback);
        }
    }

    /** Disconnects connected devices (reported through onDisConnected with isActive true) and drops attempts in progress. */
    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.activeDisconnect = true;
            if (connection.state == Connection.CONNECTED) {
                connection.gatt.disconnect();
            } else {
                connection.cancel();
            }
        }
    }

    /** Stops scanning, closes every connection and drops every pending callback. */
    public void destroy() {
        stopScan();
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.cancel();
        }
        connections.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void found(ScanCallback from, ScanResult result) {
        if (from != scanCallback) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
        if (name == null) {
            try {
                name = device.getName();
            } catch (SecurityException e) {
                log("no name for " + device.getAddress() + ": " + e);
            }
        }
        if (!scanRule.accepts(name)) {
            return;
        }
        log("found " + name + " " + device.getAddress());
        BleDevice bleDevice = new BleDevice(device, name);
        BleScanAndConnectCallback callback = scanListener;
        callback.onScanning(bleDevice);
        stopScan();
        callback.onScanFinished(bleDevice);
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        connection.open();
    }

    private void scanEnded() {
        BleScanAndConnectCallback callback = scanListener;
        if (scanCallback == null) {
            return;
        }
        stopScan();
        callback.onScanFinished(null);
    }

    private void stopScan() {
        handler.removeCallbacks(scanTimeout);
        if (scanCallback != null && adapter != null) {
            try {
                BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                if (scanner != null) scanner.stopScan(scanCallback);
            } catch (SecurityException | IllegalStateException e) {
                log("scan not stopped: " + e);
            }
        }
        scanCallback = null;
        scanListener = null;
    }

    private void log(String message) {
        if (logEnabled) Log.d(TAG, message);
    }

    /** One device's link; the GATT callbacks are handed to the main thread. */
    private class Connection extends BluetoothGattCallback {
        static final int CONNECTING = 0, DISCOVERING = 1, CONNECTED = 2;

        final BleDevice device;
        final BleScanAndConnectCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<UUID, Runnable> pendingNotify = new HashMap<>();
        final Map<UUID, Write> pendingWrite = new HashMap<>();
        BluetoothGatt gatt;
        int state = CONNECTING;
        int retries;
        boolean activeDisconnect;
        final Runnable connectTimeout = () -> retryOrFail(new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"));
        final Runnable reconnect = this::open;

        Connection(BleDevice device, BleScanAndConnectCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            state = CONNECTING;
            try {
                gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                log("connect refused: " + e);
                gatt = null;
            }
            if (gatt == null) {
                retryOrFail(new BleException(BleException.ERROR_CODE_OTHER, "connectGatt failed"));
                return;
            }
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        void retryOrFail(BleException exception) {
            handler.removeCallbacks(connectTimeout);
            closeGatt();
            if (retries < reConnectCount) {
                retries++;
                log("reconnect " + retries + " after " + exception);
                handler.postDelayed(reconnect, reConnectInterval);
            } else {
                connections.remove(device.getMac());
                callback.onConnectFail(device, exception);
            }
        }

        void cancel() {
            handler.removeCallbacks(connectTimeout);
            handler.removeCallbacks(reconnect);
            closeGatt();
            connections.remove(device.getMac());
        }

        /** Callbacks of a closed GATT client are ignored, since gatt no longer points to it. */
        void closeGatt() {
            BluetoothGatt old = gatt;
            gatt = null;
            state = CONNECTING;
            if (old != null) {
                old.disconnect();
                old.close();
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            if (state != CONNECTED) {
                return null;
            }
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service != null ? service.getCharacteristic(UUID.fromString(characteristicUuid)) : null;
        }

        void enableNotify(BluetoothGattCharacteristic characteristic, BleNotifyCallback notifyCallback) {
            final UUID key = characteristic.getUuid();
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                notifyCallback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "setCharacteristicNotification failed"));
                return;
            }
            notifyCallbacks.put(key, notifyCallback);
            BluetoothGattDescriptor cccd = characteristic.getDescriptor(CCCD);
            if (cccd == null) {
                notifyCallback.onNotifySuccess();
                return;
            }
            int properties = characteristic.getProperties();
            boolean indicate = (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    && (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
            cccd.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            Runnable timeout = () -> notifyResult(key, new BleException(BleException.ERROR_CODE_TIMEOUT, "notify timeout"));
            pendingNotify.put(key, timeout);
            handler.postDelayed(timeout, operateTimeout);
            if (!gatt.writeDescriptor(cccd)) {
                notifyResult(key, new BleException(BleException.ERROR_CODE_GATT, "descriptor write failed"));
            }
        }

        /** Ends a pending notify: success when error is null. */
        void notifyResult(UUID key, BleException error) {
            Runnable timeout = pendingNotify.remove(key);
            if (timeout == null) {
                return;
            }
            handler.removeCallbacks(timeout);
            BleNotifyCallback notifyCallback = error == null ? notifyCallbacks.get(key) : notifyCallbacks.remove(key);
            if (notifyCallback == null) {
                return;
            }
            if (error == null) {
                notifyCallback.onNotifySuccess();
            } else {
                notifyCallback.onNotifyFailure(error);
            }
        }

        void write(BluetoothGattCharacteristic characteristic, byte[] data, BleWriteCallback writeCallback) {
            List<byte[]> packets = new ArrayList<>();
            for (int i = 0; i < data.length; i += PACKET_SIZE) {
                packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET_SIZE)));
            }
            Write previous = pendingWrite.get(characteristic.getUuid());
            if (previous != null) {
                handler.removeCallbacks(previous.timeout);
            }
            Write write = new Write(characteristic, packets, writeCallback);
            pendingWrite.put(characteristic.getUuid(), write);
            write.next();
        }

        private void connectionChanged(BluetoothGatt g, int status, int newState) {
            if (g != gatt) {
                return;
            }
            log("connection state " + newState + ", status " + status);
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                if (state == CONNECTING) {
                    state = DISCOVERING;
                    if (!g.discoverServices()) {
                        retryOrFail(new BleException(BleException.ERROR_CODE_GATT, "service discovery not started"));
                    }
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                if (state == CONNECTED) {
                    closeGatt();
                    connections.remove(device.getMac());
                    callback.onDisConnected(activeDisconnect, device, g, status);
                } else {
                    retryOrFail(new BleException(BleException.ERROR_CODE_GATT, "connection state " + newState + ", status " + status));
                }
            }
        }

        private void servicesDiscovered(BluetoothGatt g, int status) {
            if (g != gatt || state != DISCOVERING) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                retryOrFail(new BleException(BleException.ERROR_CODE_GATT, "service discovery status " + status));
                return;
            }
            handler.removeCallbacks(connectTimeout);
            state = CONNECTED;
            callback.onConnectSuccess(device, g, status);
        }

        private void changed(BluetoothGatt g, UUID key, byte[] value) {
            BleNotifyCallback notifyCallback = notifyCallbacks.get(key);
            if (g == gatt && notifyCallback != null) {
                notifyCallback.onCharacteristicChanged(value);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> connectionChanged(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> servicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID key = descriptor.getCharacteristic().getUuid();
            handler.post(() -> {
                if (g == gatt) notifyResult(key, status == BluetoothGatt.GATT_SUCCESS ? null
                        : new BleException(BleException.ERROR_CODE_GATT, "descriptor write status " + status));
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            UUID key = characteristic.getUuid();
            handler.post(() -> {
                Write write = pendingWrite.get(key);
                if (g == gatt && write != null) write.done(status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            byte[] copy = value != null ? value.clone() : new byte[0];
            UUID key = characteristic.getUuid();
            handler.post(() -> changed(g, key, copy));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            UUID key = characteristic.getUuid();
            handler.post(() -> changed(g, key, value));
        }

        /** A write in progress: one packet at a time, the next once the previous is acknowledged. */
        private class Write {
            final BluetoothGattCharacteristic characteristic;
            final List<byte[]> packets;
            final BleWriteCallback writeCallback;
            final Runnable timeout = () -> fail(new BleException(BleException.ERROR_CODE_TIMEOUT, "write timeout"));
            int index;

            Write(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback writeCallback) {
                this.characteristic = characteristic;
                this.packets = packets;
                this.writeCallback = writeCallback;
            }

            void next() {
                if (gatt == null) {
                    fail(new BleException(BleException.ERROR_CODE_OTHER, "not connected"));
                    return;
                }
                characteristic.setValue(packets.get(index));
                handler.postDelayed(timeout, operateTimeout);
                if (!gatt.writeCharacteristic(characteristic)) {
                    fail(new BleException(BleException.ERROR_CODE_GATT, "characteristic write failed"));
                }
            }

            void done(int status) {
                handler.removeCallbacks(timeout);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(new BleException(BleException.ERROR_CODE_GATT, "write status " + status));
                    return;
                }
                byte[] sent = packets.get(index++);
                boolean more = index < packets.size();
                if (!more) {
                    pendingWrite.remove(characteristic.getUuid());
                }
                writeCallback.onWriteSuccess(index, packets.size(), sent);
                if (more) {
                    next();
                }
            }

            void fail(BleException exception) {
                handler.removeCallbacks(timeout);
                if (pendingWrite.get(characteristic.getUuid()) == this) {
                    pendingWrite.remove(characteristic.getUuid());
                    writeCallback.onWriteFailure(exception);
                }
            }
        }
    }
}
