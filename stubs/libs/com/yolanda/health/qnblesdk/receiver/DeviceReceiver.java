// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.receiver.DeviceReceiver, which
// no registry serves: turns the scanner's local broadcasts into QNBleDeviceDiscoveryListener calls.
package com.yolanda.health.qnblesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.yolanda.health.qnblesdk.config.QNConfigManager;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.out.QNBleApi;
import com.yolanda.health.qnblesdk.out.QNBleBroadcastDevice;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNBleKitchenDevice;
import com.yolanda.health.qnblesdk.out.QNConfig;
import com.yolanda.health.qnblesdk.utils.QNScaleUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Registered by QNBleApi for "action_device_appear", "action_start_scan", "action_stop_scan" and
 * "action_scan_fail". Only QN scales reach the listener: broadcast scales (120, 121) as
 * QNBleBroadcastDevice, kitchen scales (123) as QNBleKitchenDevice, the others as QNBleDevice.
 * QNConfig decides whether a scale is reported more than once per scan (allowDuplicates) and
 * whether a BLE scale with its screen off is reported (onlyScreenOn). Listener calls are posted
 * to the given handler.
 */
public class DeviceReceiver extends BroadcastReceiver {

    private static final String TAG = "DeviceReceiver";

    private final QNBleDeviceDiscoveryListener listener;
    private final Handler handler;
    private final Context context;
    private final Set<String> reported = new HashSet<>();

    public DeviceReceiver(QNBleDeviceDiscoveryListener listener, Handler handler, Context context) {
        this.listener = listener;
        this.handler = handler;
        this.context = context.getApplicationContext();
    }

    /**
     * Stops the scan QNBleApi started.
     */
    public void stopScan() {
        BleScanService.stopScan(context, QNBleApi.SCAN_ID);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "action_device_appear":
                ScanResult result = intent.getParcelableExtra("extra_device_appear");
                if (result != null) {
                    onDeviceAppear(result);
                }
                break;
            case "action_start_scan":
                reported.clear();
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStartScan();
                    }
                });
                break;
            case "action_stop_scan":
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStopScan();
                    }
                });
                break;
            case "action_scan_fail":
                final int code = intent.getIntExtra("extra_scan_fail_type", 0);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onScanFail(code);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void onDeviceAppear(ScanResult result) {
        if (!ScaleBleUtils.isQNScale(result) || !QNScaleUtils.isMatchScale(result)) {
            return;
        }
        QNConfig config = QNConfigManager.getInstance().getQNConfig();
        String mac = result.getMac();
        if (config != null && !config.isAllowDuplicates() && reported.contains(mac)) {
            return;
        }
        int scaleType = ScaleBleUtils.checkScaleType(result);
        if (scaleType == ScaleBleUtils.TYPE_BROADCAST || scaleType == ScaleBleUtils.TYPE_BROADCAST_UNIT) {
            final QNBleBroadcastDevice device = new QNBleBroadcastDevice();
            device.buildData(context, result);
            reported.add(mac);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onBroadcastDeviceDiscover(device);
                }
            });
            return;
        }
        if (scaleType == ScaleBleUtils.TYPE_KITCHEN) {
            final QNBleKitchenDevice device = new QNBleKitchenDevice();
            device.buildData(result);
            reported.add(mac);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onKitchenDeviceDiscover(device);
                }
            });
            return;
        }
        final QNBleDevice device = QNBleApi.getInstance(context).buildDevice(result.getDevice(),
                result.getRssi(), result.getScanRecord().getBytes(), new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        QNLogUtils.log(TAG, "buildDevice:" + code + ";" + msg);
                    }
                });
        if (device == null) {
            return;
        }
        if (config != null && config.isOnlyScreenOn() && !device.isScreenOn()) {
            return;
        }
        reported.add(mac);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDeviceDiscover(device);
            }
        });
    }

    private void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
