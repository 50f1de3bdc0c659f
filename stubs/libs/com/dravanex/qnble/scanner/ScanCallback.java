// Stand-in for the QN scale SDK interface com.dravanex.qnble.scanner.ScanCallback, which no
// registry serves.
package com.dravanex.qnble.scanner;

/**
 * Results of BleScanManager. Fail codes: 1 Bluetooth off, 2 the scan could not start, 4 no
 * Bluetooth LE, 5 no location permission, 6 no device within the scan time-out, 7 location off.
 */
public interface ScanCallback {

    void onScan(ScanResult result);

    void onFail(int failCode);
}
