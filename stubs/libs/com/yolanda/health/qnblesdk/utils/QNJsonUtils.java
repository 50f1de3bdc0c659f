// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.QNJsonUtils, which no
// registry serves: reads the licence file's JSON.
package com.yolanda.health.qnblesdk.utils;

import com.yolanda.health.qnblesdk.bean.FileData;

import org.json.JSONException;
import org.json.JSONObject;

public class QNJsonUtils {

    private QNJsonUtils() {
    }

    /**
     * Reads {"appId", "packageNameArray", "serverType", "updateTimeStamp"}. Returns null for null
     * or malformed text, or when appId is missing.
     */
    public static FileData getFileDataByJsonStr(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            String appId = object.optString("appId", null);
            if (appId == null || appId.isEmpty()) {
                return null;
            }
            return new FileData(appId,
                    object.optString("packageNameArray", ""),
                    object.optInt("serverType", 0),
                    object.optLong("updateTimeStamp", 0));
        } catch (JSONException e) {
            return null;
        }
    }
}
