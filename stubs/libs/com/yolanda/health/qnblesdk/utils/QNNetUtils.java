// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.QNNetUtils, which no
// registry serves. It talks to the scale vendor's licence and device cloud; no such server is part
// of this build, so every request is refused (the SDK's licence check stays in force: an init that
// needs the online check never succeeds through this class).
package com.yolanda.health.qnblesdk.utils;

import java.io.IOException;

public class QNNetUtils {

    private QNNetUtils() {
    }

    /**
     * Asks the vendor cloud whether appId is licensed. Always refused.
     */
    public static String syncCheckAppId(String appId) throws IOException {
        throw new IOException("vendor licence server not available: " + appId);
    }

    /**
     * Registers a dual-mode scale with the vendor cloud. Always refused.
     */
    public static void registerDevice(String appId, String mac, String modelId) throws IOException {
        throw new IOException("vendor device server not available: " + mac);
    }
}
