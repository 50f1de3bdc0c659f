// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.QNScaleUtils, which no
// registry serves.
package com.yolanda.health.qnblesdk.utils;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.utils.ScaleBleUtils;

public class QNScaleUtils {

    private QNScaleUtils() {
    }

    /**
     * True when the advertisement names a scale type this SDK can drive (BLE 100, broadcast 120 and
     * 121, kitchen 123, one-to-one 124, dual-mode 130).
     */
    public static boolean isMatchScale(ScanResult scanResult) {
        switch (ScaleBleUtils.checkScaleType(scanResult)) {
            case ScaleBleUtils.TYPE_BLE:
            case ScaleBleUtils.TYPE_BROADCAST:
            case ScaleBleUtils.TYPE_BROADCAST_UNIT:
            case ScaleBleUtils.TYPE_KITCHEN:
            case ScaleBleUtils.TYPE_ONE_TO_ONE:
            case ScaleBleUtils.TYPE_DOUBLE:
                return true;
            default:
                return false;
        }
    }
}
