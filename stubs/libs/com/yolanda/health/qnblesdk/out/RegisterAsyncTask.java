// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.out.RegisterAsyncTask, which no
// registry serves. It registers a dual-mode scale with the scale vendor's cloud; that cloud is not
// part of this build, so the stand-in asks QNNetUtils (which has no vendor server to reach) and
// reports the refusal.
package com.yolanda.health.qnblesdk.out;

import com.dravanex.qnble.utils.QNLogUtils;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.utils.QNNetUtils;
import com.yolanda.health.qnblesdk.utils.WeakAsyncTask;

import java.util.List;

/**
 * execute(appId, mac, modelId). On success the mac is added to the registered list, so a second
 * registration of the same scale is answered without a request (see QNBleApi).
 */
public class RegisterAsyncTask extends WeakAsyncTask<String, Void, String, QNBleApi> {

    private static final String TAG = "RegisterAsyncTask";

    private final QNResultCallback callback;
    private final List<String> registeredDevices;

    public RegisterAsyncTask(QNBleApi qnBleApi, QNResultCallback callback, List<String> registeredDevices) {
        super(qnBleApi);
        this.callback = callback;
        this.registeredDevices = registeredDevices;
    }

    @Override
    protected void onPreExecute(QNBleApi qnBleApi) {
    }

    /**
     * Returns the mac on success, null on failure.
     */
    @Override
    protected String doInBackground(QNBleApi qnBleApi, String... params) {
        if (params == null || params.length < 3) {
            return null;
        }
        try {
            QNNetUtils.registerDevice(params[0], params[1], params[2]);
            return params[1];
        } catch (Exception e) {
            QNLogUtils.logAndWrite(TAG, "注册设备失败：" + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(QNBleApi qnBleApi, String result) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onResult(CheckStatus.ERROR_REGISTER_DEVICE.getCode(), CheckStatus.ERROR_REGISTER_DEVICE.getMsg());
            return;
        }
        if (registeredDevices != null && !registeredDevices.contains(result)) {
            registeredDevices.add(result);
        }
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }
}
