// Stand-in for the QN scale SDK interface com.yolanda.health.qnblesdk.listener.QNLogListener,
// which no registry serves.
package com.yolanda.health.qnblesdk.listener;

/**
 * Receives each line the SDK logs.
 */
public interface QNLogListener {

    void onLog(String log);
}
