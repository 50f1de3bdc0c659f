// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.QNSpUtils, which no
// registry serves: the SDK's own SharedPreferences.
package com.yolanda.health.qnblesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class QNSpUtils {

    private static final String SP_NAME = "qn_sdk_sp";
    private static QNSpUtils instance;

    private final SharedPreferences sp;

    private QNSpUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized QNSpUtils initInstance(Context context) {
        if (instance == null) {
            instance = new QNSpUtils(context.getApplicationContext());
        }
        return instance;
    }

    public long getLong(String key, int defValue) {
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
