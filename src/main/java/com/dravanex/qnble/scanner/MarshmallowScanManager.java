/*
 * Runs a Bluetooth LE scan through the platform BluetoothLeScanner and passes each result to the
 * caller's ScanCallback via mHandler. internalStartScan stores the callback, turns the library's
 * filters from ScanFilterManager into platform filters and starts the scan. internalStopScan stops
 * that same leScanCallback and clears the stored callback, so results still queued on mHandler are
 * dropped.
 */
package com.dravanex.qnble.scanner;

import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.dravanex.qnble.utils.QNLogUtils;

import java.util.ArrayList;
import java.util.List;

public class MarshmallowScanManager extends BleScanManager {
    private static final String TAG = "MarshmallowScanManager";

    private ScanCallback callback;

    public MarshmallowScanManager(Context context) {
        super(context);
    }

    @Override
    public void internalStartScan(ScanCallback callback, boolean isNotCheckGPS) {
        this.callback = callback;
        // A null or empty filter list leaves systemFilters empty, and the platform scanner then
        // reports every advertising device rather than none.
        List<com.dravanex.qnble.scanner.ScanFilter> localFilters = ScanFilterManager.getInstance().getFilters();
        List<android.bluetooth.le.ScanFilter> systemFilters = new ArrayList<>();
        if (localFilters != null && !localFilters.isEmpty()) {
            for (com.dravanex.qnble.scanner.ScanFilter localFilter : localFilters) {
                systemFilters.add(ScanFilterTransform.buildSystemFilter(localFilter));
            }
        }
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // leScanCallback is the key the platform uses to find this scan, so stopScan must receive
        // the same instance.
        bluetoothAdapter.getBluetoothLeScanner().startScan(systemFilters, scanSettings, leScanCallback);
        QNLogUtils.logAndWrite(TAG, "internalStartScan");
    }

    /**
     * A single instance is shared by start and stop.
     */
    private android.bluetooth.le.ScanCallback leScanCallback = new android.bluetooth.le.ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final android.bluetooth.le.ScanResult result) {
            // The raw advertisement bytes are parsed on the scanner's callback thread, before the
            // result is posted.
            final ScanRecord scanRecord = ScanRecord.parseFromBytes(result.getScanRecord().getBytes());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The callback field is read when the runnable runs, not when the result
                    // arrived, so a stop in between discards the result.
                    if (callback == null) return;
                    final ScanResult scanResult = new ScanResult(result.getDevice(),
                            scanRecord, result.getRssi());
                    callback.onScan(scanResult);
                }
            });
        }
    };

    @Override
    void internalStopScan() {
        QNLogUtils.logAndWrite(TAG, "internalStopScan");
        // Without the adapter and scanner checks, a stop before any scan or with Bluetooth off
        // would throw.
        if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(leScanCallback);
        }
        callback = null;
    }
}
