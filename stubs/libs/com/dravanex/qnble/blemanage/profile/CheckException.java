// Stand-in for the QN scale SDK class com.dravanex.qnble.blemanage.profile.CheckException, which
// no registry serves: reports a scan problem code (1200 Bluetooth off, 1201 location off, 1202 no
// location permission, 1203 scan could not start, 1210 no device in time, 1211 only foreign
// devices seen) to the SDK log.
package com.dravanex.qnble.blemanage.profile;

import android.content.Context;

import com.dravanex.qnble.utils.QNLogUtils;

public class CheckException {

    private static final String TAG = "CheckException";

    private CheckException() {
    }

    public static void sendCheckException(Context context, int code) {
        QNLogUtils.error(TAG, "check exception:" + code);
    }
}
