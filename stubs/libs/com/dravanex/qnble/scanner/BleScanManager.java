// Stand-in for the QN scale SDK class com.dravanex.qnble.scanner.BleScanManager, which no registry
// serves: the base of the system-scanner wrappers (LollipopScanManager, MarshmallowScanManager).
package com.dravanex.qnble.scanner;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNLogUtils;

/**
 * startScan checks Bluetooth (and, below Android 12 and unless told not to, the location
 * permission and location switch) and reports a failure through the callback's onFail (codes in
 * ScanCallback); otherwise the subclass starts the system scan. Results are delivered on the main
 * thread through mHandler.
 */
public abstract class BleScanManager {

    private static final String TAG = "BleScanManager";
    private static BleScanManager instance;

    protected BluetoothAdapter bluetoothAdapter;
    protected Handler mHandler;
    protected Context mContext;

    public BleScanManager(Context context) {
        mContext = context.getApplicationContext();
        bluetoothAdapter = BleUtils.getAdapter(mContext);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized BleScanManager getInstance(Context context) {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                instance = new MarshmallowScanManager(context);
            } else {
                instance = new LollipopScanManager(context);
            }
        }
        return instance;
    }

    public void startScan(ScanCallback callback, boolean notCheckGps) {
        if (bluetoothAdapter == null) {
            callback.onFail(4);
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            callback.onFail(1);
            return;
        }
        if (!notCheckGps && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callback.onFail(5);
                return;
            }
            if (!BleUtils.isLocationOpen(mContext)) {
                callback.onFail(7);
                return;
            }
        }
        try {
            internalStartScan(callback, notCheckGps);
        } catch (RuntimeException e) {
            // SecurityException without the scan permission, or a scanner that is gone.
            QNLogUtils.error(TAG, "startScan:" + e);
            callback.onFail(2);
        }
    }

    public void stopScan(ScanCallback callback) {
        try {
            internalStopScan();
        } catch (RuntimeException e) {
            QNLogUtils.error(TAG, "stopScan:" + e);
        }
    }

    abstract void internalStartScan(ScanCallback callback, boolean notCheckGps);

    abstract void internalStopScan();
}
