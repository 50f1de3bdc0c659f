// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.QNFileDataUtils, which no
// registry serves: the licence data in force and the per-model entry (display name and body-fat
// method) of a scale model.
package com.yolanda.health.qnblesdk.utils;

import com.yolanda.health.qnblesdk.bean.FileData;

/**
 * The statics hold the licence data last accepted by QNBleApi. An instance is one scale model's
 * entry; the licence file read here carries no model table, so every model gets the plain entry
 * (name "Scale", method {@link #DEFAULT_METHOD}).
 */
public class QNFileDataUtils {

    /**
     * Body-fat method used when neither the user nor the model asks for another.
     */
    public static final int DEFAULT_METHOD = 1;

    public static String appId = "";
    public static long updateTimeStamp;

    private final String modeId;
    private final String model;
    private final int method;

    private QNFileDataUtils(String modeId, String model, int method) {
        this.modeId = modeId;
        this.model = model;
        this.method = method;
    }

    public static void initFileData(FileData fileData) {
        appId = fileData.getAppId();
        updateTimeStamp = fileData.getUpdateTimeStamp();
    }

    /**
     * Entry of the given model id; never null.
     */
    public static QNFileDataUtils getTargetDeviceData(String modeId) {
        return new QNFileDataUtils(modeId, "Scale", DEFAULT_METHOD);
    }

    public String getModeId() {
        return modeId;
    }

    public String getModel() {
        return model;
    }

    public int getMethod() {
        return method;
    }
}
