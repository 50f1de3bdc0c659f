// Stand-in for the QN scale SDK class com.dravanex.qnble.scanner.BleScanService, which no registry
// serves: starts and stops named scans on BleScanServiceManager and announces them by local
// broadcast ("action_start_scan", "action_stop_scan"). It needs no manifest entry.
package com.dravanex.qnble.scanner;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BleScanService {

    private BleScanService() {
    }

    public static void startScan(Context context, String name) {
        startScan(context, name, false);
    }

    /**
     * Scan results arrive as "action_device_appear" broadcasts (or through the manager's direct
     * listener), failures as "action_scan_fail".
     */
    public static void startScan(Context context, String name, boolean notCheckGPS) {
        Context appContext = context.getApplicationContext();
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("action_start_scan"));
        BleScanServiceManager.getInstance(appContext).startScan(name, notCheckGPS);
    }

    public static void stopScan(Context context, String name) {
        Context appContext = context.getApplicationContext();
        BleScanServiceManager.getInstance(appContext).stopScan(name);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("action_stop_scan"));
    }
}
