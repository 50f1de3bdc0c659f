// Stand-in for the QN scale SDK interface com.yolanda.health.qnblesdk.listener.QNResultCallback,
// which no registry serves.
package com.yolanda.health.qnblesdk.listener;

/**
 * Receives the outcome of an SDK call as a CheckStatus code and message.
 */
public interface QNResultCallback {

    void onResult(int code, String msg);
}
