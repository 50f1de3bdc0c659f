// Stand-in for the QN scale SDK class com.dravanex.qnble.utils.QNLogUtils, which no registry
// serves: the SDK's logging.
package com.dravanex.qnble.utils;

import android.util.Log;

/**
 * log, error and logAndWrite go to logcat and to the external log listener (QNBleApi
 * setLogListener). companyLog lines carry the vendor's internal data (licence content) and go to
 * logcat at debug level only.
 */
public class QNLogUtils {

    private static final String TAG = "QNSdk";

    private QNLogUtils() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        toExternal(tag, msg);
    }

    public static void logAndWrite(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        toExternal(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        toExternal(tag, msg);
    }

    public static void companyLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void companyLog(String tag, String msg, String msg2) {
        Log.d(tag, msg + msg2);
    }

    /**
     * Upper-case hex, two digits a byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF"; "" for null.
     */
    public static String byte2hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString().toUpperCase();
    }

    private static void toExternal(String tag, String msg) {
        QNExternalLogListener listener = QNExternalLogManager.getInstance().getQnExternalLogListener();
        if (listener != null) {
            listener.onExternalLog(tag + ": " + msg);
        }
    }
}
