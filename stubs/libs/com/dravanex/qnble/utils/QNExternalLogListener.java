// Stand-in for the QN scale SDK interface com.dravanex.qnble.utils.QNExternalLogListener, which no
// registry serves.
package com.dravanex.qnble.utils;

/**
 * Receives the SDK's log lines outside the SDK. maxFileSave is how many log files the listener
 * wants kept; this build keeps no log files.
 */
public interface QNExternalLogListener {

    void onExternalLog(String logContent);

    int maxFileSave();
}
