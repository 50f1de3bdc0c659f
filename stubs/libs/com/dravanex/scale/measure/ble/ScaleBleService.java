// Stand-in for the QN scale SDK class com.dravanex.scale.measure.ble.ScaleBleService, which no
// registry serves: connects to a QN body scale through android.bluetooth, feeds its notifications
// to the decoder and sends the decoder's answers back. It is a plain class (no manifest entry).
package com.dravanex.scale.measure.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.utils.BleUtils;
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

import java.util.ArrayDeque;
import java.util.List;
import java.util.UUID;

/**
 * One connection at a time. Broadcasts (BleConst): connection state 2 on start, 1 when connected,
 * services discovered, device ready once notifications are on, 3 and 0 on stop or loss; an error
 * (BROADCAST_ERROR, code = GATT status, -1 when the connection could not be made) or a time-out
 * after ScanConfig.connectOutTime. The scale's service is ffe0 (or fff0 on Holtek); notifications
 * are switched on for every read characteristic it has (ffe1, ffe2, fff1). GATT operations run one
 * after another on the main thread. Measurements go out through MeasurePresenter.
 */
public class ScaleBleService {

    private static final String TAG = "ScaleBleService";

    private static Connection current;

    private ScaleBleService() {
    }

    public static synchronized void start(Context context, BleScale scale, BleUser user) {
        if (current != null) {
            current.close(false);
        }
        current = new Connection(context.getApplicationContext(), scale, user);
        current.connect();
    }

    public static synchronized void stop(Context context) {
        if (current != null) {
            current.close(true);
            current = null;
        }
    }

    private static final class Connection extends BluetoothGattCallback implements QNDecoderCallback {

        private final Context context;
        private final String mac;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final MeasurePresenter presenter;
        private final QNDecoderImpl decoder;
        private final ArrayDeque<Runnable> operations = new ArrayDeque<>();
        private boolean operationRunning;
        private BluetoothGatt gatt;
        private UUID serviceUuid;
        private boolean closed;

        private final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                QNLogUtils.logAndWrite(TAG, "连接超时:" + mac);
                send(new Intent(BleConst.ACTION_CONNECT_OUTTIME));
                close(false);
            }
        };

        Connection(Context context, BleScale scale, BleUser user) {
            this.context = context;
            this.mac = scale.getMac();
            this.presenter = new MeasurePresenter(mac, context);
            if (scale.getScaleCategory() == 130) {
                DoubleDecoderImpl doubleDecoder = new DoubleDecoderImpl(scale, user, this);
                DecoderAdapterManager.getInstance().setDoubleDecoderAdapter(doubleDecoder);
                decoder = doubleDecoder;
            } else {
                decoder = new QNDecoderImpl(scale, user, this);
            }
        }

        void connect() {
            BluetoothAdapter adapter = BleUtils.getAdapter(context);
            if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
                sendError(-1, "no adapter or bad address:" + mac);
                return;
            }
            broadcastState(BleConst.STATE_CONNECTING);
            ScanConfig config = ScanConfigManager.getInstance().getConfig();
            if (config != null && config.getConnectOutTime() > 0) {
                handler.postDelayed(timeout, config.getConnectOutTime());
            }
            try {
                BluetoothDevice device = adapter.getRemoteDevice(mac);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
                } else {
                    gatt = device.connectGatt(context, false, this);
                }
            } catch (RuntimeException e) {
                QNLogUtils.error(TAG, "connectGatt:" + e);
                sendError(-1, String.valueOf(e.getMessage()));
                close(false);
            }
        }

        void close(boolean announce) {
            if (closed) {
                return;
            }
            closed = true;
            handler.removeCallbacks(timeout);
            operations.clear();
            if (DecoderAdapterManager.getInstance().getDoubleDecoderAdapter() == decoder) {
                DecoderAdapterManager.getInstance().setDoubleDecoderAdapter(null);
            }
            if (gatt != null) {
                if (announce) {
                    broadcastState(BleConst.STATE_DISCONNECTING);
                }
                try {
                    gatt.disconnect();
                    gatt.close();
                } catch (RuntimeException e) {
                    QNLogUtils.error(TAG, "close:" + e);
                }
                gatt = null;
                if (announce) {
                    broadcastState(BleConst.STATE_DISCONNECTED);
                }
            }
        }

        // ---- GATT callbacks (binder thread; everything moves to the main thread) ----

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (closed) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        handler.removeCallbacks(timeout);
                        broadcastState(BleConst.STATE_CONNECTED);
                        if (!g.discoverServices()) {
                            sendError(-1, "discoverServices failed");
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            sendError(status, "connection lost");
                        }
                        broadcastState(BleConst.STATE_DISCONNECTED);
                        close(false);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (closed) {
                        return;
                    }
                    BluetoothGattService service = g.getService(BleConst.UUID_IBT_SERVICES);
                    if (service == null) {
                        service = g.getService(BleConst.UUID_IBT_SERVICES_1);
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                        sendError(status, "scale service not found");
                        return;
                    }
                    serviceUuid = service.getUuid();
                    send(new Intent(BleConst.ACTION_SERVICES_DISCOVERED));
                    UUID[] readUuids = {BleConst.UUID_IBT_READ, BleConst.UUID_IBT_BLE_READER, BleConst.UUID_IBT_READ_1};
                    for (UUID uuid : readUuids) {
                        final BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                        if (characteristic != null) {
                            enqueue(new Runnable() {
                                @Override
                                public void run() {
                                    enableNotification(characteristic);
                                }
                            });
                        }
                    }
                    enqueue(new Runnable() {
                        @Override
                        public void run() {
                            send(new Intent(BleConst.ACTION_DEVICE_READY));
                            operationDone();
                        }
                    });
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            postOperationDone();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            postOperationDone();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            postDecode(characteristic.getUuid(), value == null ? null : value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            postDecode(characteristic.getUuid(), value);
        }

        private void postDecode(final UUID uuid, final byte[] value) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!closed && value != null) {
                        QNLogUtils.logAndWrite(TAG, "收到:" + QNLogUtils.byte2hex(value) + " on " + uuid);
                        decoder.decode(uuid, value);
                    }
                }
            });
        }

        // ---- one GATT operation at a time ----

        private void enqueue(Runnable operation) {
            operations.add(operation);
            if (!operationRunning) {
                runNext();
            }
        }

        private void runNext() {
            if (closed) {
                return;
            }
            Runnable next = operations.poll();
            operationRunning = next != null;
            if (next != null) {
                next.run();
            }
        }

        private void operationDone() {
            operationRunning = false;
            runNext();
        }

        private void postOperationDone() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    operationDone();
                }
            });
        }

        private void enableNotification(BluetoothGattCharacteristic characteristic) {
            try {
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleConst.UUID_CLIENT_CHARACTERISTIC_CONFIG);
                if (descriptor == null) {
                    operationDone();
                    return;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!gatt.writeDescriptor(descriptor)) {
                    operationDone();
                }
            } catch (RuntimeException e) {
                QNLogUtils.error(TAG, "enableNotification:" + e);
                operationDone();
            }
        }

        private void write(UUID heardOn, final byte[] value) {
            final UUID writeUuid = writeUuidFor(heardOn);
            enqueue(new Runnable() {
                @Override
                public void run() {
                    BluetoothGattService service = gatt == null || serviceUuid == null ? null : gatt.getService(serviceUuid);
                    BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(writeUuid);
                    if (characteristic == null) {
                        QNLogUtils.error(TAG, "no write characteristic " + writeUuid);
                        operationDone();
                        return;
                    }
                    try {
                        characteristic.setValue(value);
                        QNLogUtils.logAndWrite(TAG, "写入:" + QNLogUtils.byte2hex(value) + " on " + writeUuid);
                        if (!gatt.writeCharacteristic(characteristic)) {
                            operationDone();
                        }
                    } catch (RuntimeException e) {
                        QNLogUtils.error(TAG, "write:" + e);
                        operationDone();
                    }
                }
            });
        }

        /**
         * The write characteristic that answers a read characteristic: ffe1 to ffe3, ffe2 to ffe4,
         * fff1 to fff2; null to the main write characteristic of the service.
         */
        private UUID writeUuidFor(UUID heardOn) {
            if (BleConst.UUID_IBT_READ_1.equals(heardOn)) {
                return BleConst.UUID_IBT_WRITE_1;
            }
            if (BleConst.UUID_IBT_BLE_READER.equals(heardOn)) {
                return BleConst.UUID_IBT_BLE_WRITER;
            }
            if (BleConst.UUID_IBT_READ.equals(heardOn)) {
                return BleConst.UUID_IBT_WRITE;
            }
            return isHoltek() ? BleConst.UUID_IBT_WRITE_1 : BleConst.UUID_IBT_WRITE;
        }

        // ---- broadcasts ----

        private void broadcastState(int state) {
            Intent intent = new Intent(BleConst.ACTION_CONNECTION_STATE);
            intent.putExtra(BleConst.EXTRA_CONNECTION_STATE, state);
            send(intent);
        }

        private void sendError(int code, String message) {
            Intent intent = new Intent(BleConst.ACTION_ERROR);
            intent.putExtra(BleConst.EXTRA_ERROR_CODE, code);
            intent.putExtra(BleConst.EXTRA_ERROR_MESSAGE, message);
            send(intent);
        }

        private void send(Intent intent) {
            intent.putExtra(BleConst.EXTRA_DEVICE_ADDRESS, mac);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // ---- QNDecoderCallback ----

        @Override
        public boolean isHoltek() {
            return BleConst.UUID_IBT_SERVICES_1.equals(serviceUuid);
        }

        @Override
        public void onWriteBleData(UUID characteristicUUID, byte[] value) {
            write(characteristicUUID, value);
        }

        @Override
        public void onWriteModelData(UUID characteristicUUID, byte[] value) {
            write(characteristicUUID, value);
        }

        @Override
        public void onWriteScaleData(UUID characteristicUUID, byte[] value) {
            write(characteristicUUID, value);
        }

        @Override
        public void getStableWeightData(double weight) {
            QNLogUtils.log(TAG, "稳定体重:" + weight);
        }

        @Override
        public void getWriteScaleModel(String mac, String internalModel) {
            QNLogUtils.log(TAG, "scale model:" + mac + ";" + internalModel);
        }

        @Override
        public void writeScaleModelSuccess() {
            QNLogUtils.log(TAG, "scale model written");
        }

        @Override
        public void onNeedSetFatAndBmiLevel(UUID characteristicUUID, ScaleMeasuredBean value) {
            ScaleMeasuredBean bean = value == null ? null : value.generate();
            if (bean == null) {
                return;
            }
            FatAndBmiLevelAdapter levelAdapter = LevelAdapterManager.getInstance().getLevelAdapter();
            if (levelAdapter == null) {
                levelAdapter = new DefaultFatAndBmiLevelAdapter();
            }
            BleScaleData data = bean.getData();
            decoder.sendFatAndBmiLevel(characteristicUUID, data.getBodyfat(), levelAdapter.getBodyfatLevel(data),
                    data.getBmi(), levelAdapter.getBmiLevel(data));
        }

        @Override
        public void readBattery(UUID characteristicUUID) {
            QNLogUtils.log(TAG, "battery level comes in the scale's battery frame");
        }

        @Override
        public void onGetBatteryInfo(int battery) {
            Intent intent = new Intent(BleConst.ACTION_GET_BATTERY_DATA);
            intent.putExtra(BleConst.EXTRA_BATTERY_DATA, battery);
            send(intent);
        }

        @Override
        public void isHeartRateScale(boolean isSupport) {
            Intent intent = new Intent(BleConst.ACTION_GET_IS_SUPPORT_DATA);
            intent.putExtra(BleConst.EXTRA_IS_SUPPORT_HEART_DATA, isSupport);
            send(intent);
        }

        @Override
        public void onMeasureStateChange(int state) {
            presenter.onMeasureStateChange(state);
        }

        @Override
        public void onGetRealTimeWeight(double weight, double leftWeight) {
            presenter.onGetRealTimeWeight(weight, leftWeight);
        }

        @Override
        public void onGetData(ScaleMeasuredBean scaleMeasuredBean) {
            presenter.onGetData(scaleMeasuredBean);
        }

        @Override
        public void onGetStoreData(List<ScaleMeasuredBean> list) {
            presenter.onGetStoreData(list);
        }
    }
}
