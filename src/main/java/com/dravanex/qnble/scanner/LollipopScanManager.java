/*
 * Implements BleScanManager's start and stop hooks with the platform BluetoothLeScanner. Filters
 * from ScanFilterManager are converted to system filters and the scan runs in low-latency mode.
 * Each platform result is parsed into this package's ScanRecord and ScanResult, then handed to the
 * stored callback on the inherited mHandler.
 */
package com.dravanex.qnble.scanner;

import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.dravanex.qnble.utils.QNLogUtils;

import java.util.ArrayList;
import java.util.List;

public class LollipopScanManager extends BleScanManager {

    private static final String TAG = "LollipopScanManager";

    public LollipopScanManager(Context context) {
        super(context);
    }

    /**
     * Set on start and nulled on stop; the posted runnable checks it, so results queued before a
     * stop are dropped.
     */
    private ScanCallback callback;

    @Override
    public void internalStartScan(ScanCallback callback, boolean notCheckGprs) {
        this.callback = callback;
        List<ScanFilter> nativeScanFilterList = ScanFilterManager.getInstance().getFilters();
        List<android.bluetooth.le.ScanFilter> filters = new ArrayList<>();
        // A null or empty filter list leaves the system list empty, so the scan matches every
        // advertiser.
        if (nativeScanFilterList != null && !nativeScanFilterList.isEmpty()) {
            for (ScanFilter filter : nativeScanFilterList) {
                filters.add(ScanFilterTransform.buildSystemFilter(filter));
            }
        }
        bluetoothAdapter.getBluetoothLeScanner().startScan(filters,
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build(), leScanCallback);

        QNLogUtils.logAndWrite(TAG, "internalStartScan");
    }

    @Override
    void internalStopScan() {
        QNLogUtils.logAndWrite(TAG, "internalStopScan");
        // getBluetoothLeScanner returns null while Bluetooth is off, so the stop is skipped then.
        if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(leScanCallback);
        }
        callback = null;
    }

    private android.bluetooth.le.ScanCallback leScanCallback = new android.bluetooth.le.ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final android.bluetooth.le.ScanResult result) {
            // Parsing happens on the platform callback thread before posting; only delivery runs
            // on mHandler's thread.
            final ScanRecord record = ScanRecord.parseFromBytes(result.getScanRecord().getBytes());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onScan(new ScanResult(
                                result.getDevice(), record, result.getRssi()));
                    }
                }
            });
        }
    };

}
