/*
 * Turns Bluetooth connection broadcasts for one bound scale into calls on a connection listener,
 * and keeps a small integer status that callers read through getCurStatus. A device must be set
 * before broadcasts arrive, because every intent is ignored while it is null. The listener and the
 * WiFi config are optional and are checked before use. When a connected state arrives and both a
 * WiFi config and a dual decoder adapter exist, the WiFi credentials are sent to the scale two
 * seconds later on the main thread. The status is reset on each handled broadcast rather than
 * carried over.
 */
package com.yolanda.health.qnblesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.config.DecoderAdapterManager;
import com.dravanex.scale.config.DoubleDecoderAdapter;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNWiFiConfig;

public class BleEventReceiver extends BroadcastReceiver {

    private static final String TAG = "BleEventReceiver";

    /**
     * Bound to the main looper, so the delayed WiFi send always runs on the main thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between the connected broadcast and sending the WiFi credentials.
     */
    private final long DELAYTIME = 2000;

    //当前设备的连接状态
    private int curStatus;

    //监听连接事件回调到外部
    private QNBleConnectionChangeListener mConnectListener;
    //当前的设备
    private QNBleDevice mCurDevice;
    //WiFi 配置
    private QNWiFiConfig mQnWiFiConfig;

    /**
     * May be left null; each callback below checks for null first, so a null listener means no
     * callbacks are made.
     */
    public void setmConnectListener(QNBleConnectionChangeListener mConnectListener) {
        this.mConnectListener = mConnectListener;
    }

    /**
     * Required before any broadcast is handled, and this same instance is passed to every listener
     * callback.
     */
    public void setCurDevice(QNBleDevice mCurDevice) {
        this.mCurDevice = mCurDevice;
    }

    /**
     * Optional; while it is null, reaching the connected state sends no WiFi credentials.
     */
    public void setmQnWiFiConfig(QNWiFiConfig mQnWiFiConfig) {
        this.mQnWiFiConfig = mQnWiFiConfig;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // With no bound device the broadcast is dropped here, so the status keeps the value from
        // the last handled broadcast.
        if (mCurDevice == null) {
            QNLogUtils.logAndWrite(TAG, "当前绑定的设备为null");
            return;
        }
        // Reset first, so an action that sets no status below, such as the adapter switch change
        // or a connect timeout, leaves the status at 0.
        curStatus = 0;

        final String action = intent.getAction();
        switch (action) {
            case "android.bluetooth.adapter.action.STATE_CHANGED"://系统蓝牙开关状态发生变化
                QNLogUtils.log(TAG, "蓝牙开关状态发生变化");
                break;
            // Service discovery reports status 2, the same value the connecting state uses.
            case "com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED"://发出启动扫描服务搜索完成的广播
                curStatus = 2;
                if (mConnectListener != null) {
                    mConnectListener.onServiceSearchComplete(mCurDevice);
                }
                QNLogUtils.log(TAG, "启动扫描服务搜索完成");
                break;
            // Device ready maps to status 1, the same as connected, but no listener callback is
            // made.
            case "com.dravanex.ble.DEVICE_READY"://触发“设备已准备好”广播
                curStatus = 1;
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE"://连接状态广播
                // If the extra is missing it defaults to 0, which the inner switch treats as
                // disconnected.
                int connectState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                switch (connectState) {
                    case 2://正在连接
                        curStatus = 2;
                        if (mConnectListener != null) {
                            mConnectListener.onConnecting(mCurDevice);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤正在连接");
                        break;
                    case 1://已连接
                        curStatus = 1;
                        if (mConnectListener != null) {
                            mConnectListener.onConnected(mCurDevice);
                        }
                        // The adapter is fetched now but used only inside the delayed runnable; if
                        // it or the WiFi config is absent, nothing is sent.
                        DoubleDecoderAdapter doubleDecoderAdapter = DecoderAdapterManager.getInstance().getDoubleDecoderAdapter();
                        if (doubleDecoderAdapter != null && mQnWiFiConfig != null) {
                            // Example: a connected broadcast at time t schedules sendWIFIInfo at t
                            // + 2000 ms, and the config field is read only when the runnable runs,
                            // so a config set in between is the one that gets sent.
                            mHandler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    doubleDecoderAdapter.sendWIFIInfo(mQnWiFiConfig.getSsid(), mQnWiFiConfig.getPwd(), 3, 4);
                                }
                            }, DELAYTIME);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤已连接");
                        break;
                    case 3://正在断开连接
                        if (mConnectListener != null) {
                            curStatus = 3;
                            mConnectListener.onDisconnecting(mCurDevice);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤正在断开连接");
                        break;
                    case 0://已断开连接
                        if (mConnectListener != null) {
                            curStatus = 0;
                            mConnectListener.onDisconnected(mCurDevice);
                        }
                        QNLogUtils.log(TAG, "蓝牙秤已断开连接");
                        break;
                    case -1:
                        curStatus = 0;
                        if (mConnectListener != null) {
                            mConnectListener.onDisconnecting(mCurDevice);
                        }
                        break;
                }

                break;
            // Errors report status 3 and pass the broadcast's error code through unchanged; a
            // missing code arrives as 0, and the message is only logged.
            case "com.dravanex.ble.BROADCAST_ERROR"://当发生错误时触发此广播
                curStatus = 3;
                int errorCode = intent.getIntExtra("com.dravanex.ble.EXTRA_ERROR_CODE", 0);
                final String msg = intent.getStringExtra("com.dravanex.ble.EXTRA_ERROR_MESSAGE");
                QNLogUtils.log(TAG, "出现蓝牙错误: " + errorCode + ";msg:" + msg);
                if (mConnectListener != null) {
                    mConnectListener.onConnectError(mCurDevice, errorCode);
                }
                break;
            // A timeout leaves the status at the reset value 0 and reports the overtime code from
            // CheckStatus instead of a broadcast code.
            case "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME"://连接超时
                QNLogUtils.log(TAG, "出现连接超时错误");
                if (mConnectListener != null) {
                    mConnectListener.onConnectError(mCurDevice, CheckStatus.ERROR_BLE_CONNECT_OVERTIME.getCode());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reflects only the most recent broadcast handled with a device bound; broadcasts dropped for
     * a null device or null intent do not change it.
     */
    public int getCurStatus() {
        return curStatus;
    }
}
