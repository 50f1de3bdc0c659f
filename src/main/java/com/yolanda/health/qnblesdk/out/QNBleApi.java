/*
 * Exposes a single shared entry point that validates an encrypted licence file, then drives
 * Bluetooth scale discovery, connection and user and device construction on its behalf. initSdk
 * reads and decrypts the file on a background task, checks the app id and package name, optionally
 * refreshes the file from a server, and ends by setting the static hasInitSuc flag and
 * checkStatus. Later calls are gated on hasInitSuc and report through a QNResultCallback using the
 * code and message of whatever checkStatus they last wrote. Scan and connection events arrive
 * through receivers registered with LocalBroadcastManager, while connecting starts a
 * broadcast-scale or BLE-scale service with a BleScale built here. initSdk must run first,
 * setBleDeviceDiscoveryListener before startBleDeviceDiscovery, and setDataListener before
 * connectDevice or buildProtocolHandler.
 */
package com.yolanda.health.qnblesdk.out;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kitnew.ble.utils.EncryptUtils;
import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNExternalLogListener;
import com.dravanex.qnble.utils.QNExternalLogManager;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.broadcast.QNAdvertiseManager;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.yolanda.health.qnblesdk.bean.FileData;
import com.yolanda.health.qnblesdk.config.QNConfigManager;
import com.yolanda.health.qnblesdk.config.Unit;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.constant.QNUnit;
import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;
import com.yolanda.health.qnblesdk.listener.BaseBleApi;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNBleProtocolDelegate;
import com.yolanda.health.qnblesdk.listener.QNLogListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.listener.QNScaleDataListener;
import com.yolanda.health.qnblesdk.receiver.BleEventReceiver;
import com.yolanda.health.qnblesdk.receiver.DataEventReceiver;
import com.yolanda.health.qnblesdk.receiver.DeviceReceiver;
import com.yolanda.health.qnblesdk.utils.QNDateUtils;
import com.yolanda.health.qnblesdk.utils.QNFileDataUtils;
import com.yolanda.health.qnblesdk.utils.QNFileUtils;
import com.yolanda.health.qnblesdk.utils.QNJsonUtils;
import com.yolanda.health.qnblesdk.utils.QNNetUtils;
import com.yolanda.health.qnblesdk.utils.QNNumberUtils;
import com.yolanda.health.qnblesdk.utils.QNScaleUtils;
import com.yolanda.health.qnblesdk.utils.QNSpUtils;
import com.yolanda.health.qnblesdk.utils.SelfMethodUtils;
import com.yolanda.health.qnblesdk.utils.WeakAsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Most entry points report through the caller's callback. Nearly every check overwrites the static
 * checkStatus before reporting, so a caller sees the status written by the last check its own call
 * reached. A later failure in any call replaces an earlier OK.
 */
public class QNBleApi implements BaseBleApi, QNUnit {

    private static final String TAG = "QNBleApi";
    private Context mContext;
    /**
     * Identifier handed to BleScanService.startScan for every scan this class starts.
     */
    public static final String SCAN_ID = "qn-sdk-scan";
    private String mAppId;
    //权限校验状态,默认未初始化状态
    static CheckStatus checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    private QNBleDeviceDiscoveryListener mScanStatusListener;
    //蓝牙状态广播接收者
    private BleEventReceiver mBleEventReceiver;
    //设备广播接收者
    private DeviceReceiver mDeviceReceiver;
    //数据广播接收者
    private DataEventReceiver mDataEventReceiver;
    //是否初始化成功标志位
    static boolean hasInitSuc;
    /**
     * Holds the init callback while QNAsyncTask runs; onPostExecute clears it once the
     * load-and-check chain has returned.
     */
    private QNResultCallback mInitBack;
    //表示SDK中可以使用的包名
    private List<String> acceptPackageNameList = new ArrayList<>();
    /**
     * Used only for 200 ms delayed Runnables and passed to DeviceReceiver; it has no message
     * handling of its own.
     */
    private QNHandler mQNHandler;
    /**
     * Keeps, per app id, the time of the last successful online check, which onlineCheck uses to
     * throttle server requests.
     */
    private QNSpUtils mQNSpUtils;
    //当前连接的设备
    private QNBleDevice mCurDevice;
    //当前使用的用户
    private QNUser mCurUser;

    private String notifyTitle = "";
    private String notifyContent = "";

    /**
     * MAC addresses handed to RegisterAsyncTask; registerWiFiBleDevice returns OK without a
     * request when the device's MAC is already in it.
     */
    private List<String> registerDevice = new ArrayList<>();

    /**
     * The first getInstance call creates the instance. Later calls ignore the context they pass
     * and return the same object.
     */
    private static class QNBleApiSingletonHolder {
        private static QNBleApi instance;

        private static void init(Context context) {
            if (instance == null) {
                instance = new QNBleApi(context);
            }
        }
    }

    /**
     * Holds only the application context, so the long-lived singleton does not keep an Activity
     * alive. Constructing it also installs a fresh default QNConfig into QNConfigManager,
     * replacing any config already there.
     */
    private QNBleApi(Context context) {
        mContext = context.getApplicationContext();
        mQNHandler = new QNHandler(context.getApplicationContext());
        mQNSpUtils = QNSpUtils.initInstance(context.getApplicationContext());
        QNConfigManager.getInstance().setQNConfig(new QNConfig());
    }

    /**
     * Each call normalises to the application context before the holder sees it.
     */
    public static QNBleApi getInstance(Context context) {
        QNBleApiSingletonHolder.init(context.getApplicationContext());
        return QNBleApiSingletonHolder.instance;
    }

    /**
     * 注册蓝牙状态广播接收者
     */
    private void registerBleReceiver() {
        // Unregisters the previous receiver so that calling initSdk again does not leave two
        // receivers getting the same broadcasts; failures to unregister are printed and ignored.
        if (mBleEventReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBleEventReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBleEventReceiver = new BleEventReceiver();
        IntentFilter filter = new IntentFilter();
        // Combines the platform adapter on/off action with the SDK's own connection, error,
        // service-discovery, ready and timeout actions.
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        filter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        filter.addAction("com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED");
        filter.addAction("com.dravanex.ble.DEVICE_READY");
        filter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        // LocalBroadcastManager delivers only intents sent through it within this process, so
        // every action in this filter must be sent locally to reach the receiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBleEventReceiver, filter);
    }

    /**
     * 注册数据广播接收者
     */
    private void registerDataReceiver() {
        // Registers mDataEventReceiver as it stands; the only caller is setDataListener, which
        // creates the receiver immediately before this call.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mDataEventReceiver, filter);
    }

    /**
     * 初始化SDK,采用文件地址
     */
    @Override
    public void initSdk(String appId, String firstDataFile, QNResultCallback callback) {
        // With no callback nothing can be reported, so the call only logs and returns without
        // touching checkStatus or registering receivers.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            QNLogUtils.error(TAG, "initSdk--appId为null");
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (firstDataFile == null) {
            QNLogUtils.error(TAG, "initSdk--firstDataFile为null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }

        // Each rejected argument or environment check sets checkStatus, reports it once and
        // returns before the background task or the BLE receiver is set up.
        if (!BleUtils.isSupportBLE(mContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        // Stored before the task starts because decodeFileData and offlineCheck compare the
        // decoded file against this value.
        mAppId = appId;
        try {
            mInitBack = callback;
            // QNAsyncTask runs loadDataAndCheck with isLocal false. The final result, OK or error,
            // is reported from inside that chain, in doInBackground, not from this method.
            new QNAsyncTask(this).execute(firstDataFile);
        } catch (Exception e) {
            // Reached only if starting the task throws. Problems reading or checking the file are
            // reported by loadDataAndCheck instead.
            e.printStackTrace();
            QNLogUtils.logAndWrite(TAG, "读取文件数据异常：" + e.toString());
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
        // Runs after the task has been started, and also after a failure in the catch block, but
        // not after any of the early returns above.
        registerBleReceiver();
    }

    /**
     * 初始化SDK,采用URI形式
     */
    @Override
    public void initSdk(String appId, URI uri, QNResultCallback callback) {
        // Same checks and flow as the path-based overload; only the way the file path is obtained
        // differs.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            QNLogUtils.error(TAG, "initSdk--appId为null");
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (uri == null) {
            QNLogUtils.error(TAG, "initSdk--uri为null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (!BleUtils.isSupportBLE(mContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        mAppId = appId;
        try {
            // java.io.File rejects a URI that is not an absolute, hierarchical file: URI with
            // IllegalArgumentException, which the catch below turns into ERROR_ILLEGAL_ARGUMENT.
            File file = new File(uri);
            String firstDataFile = file.getAbsolutePath();
            mInitBack = callback;
            new QNAsyncTask(this).execute(firstDataFile);
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite(TAG, "uri异常：" + e.toString());
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
        registerBleReceiver();
    }

    /**
     * 读取数据，并校验初始化文件内容
     *
     * @param firstDataFilePath 初始化文件路径
     */
    private void loadDataAndCheck(String firstDataFilePath, boolean isLocal, QNResultCallback
            callback) {
        //判断初始化文件是否存在
        if (!QNFileUtils.isFileExists(mContext, firstDataFilePath)) {
            // isLocal is true when the path is the cached SDK file written by onlineCheck, and
            // false for the file passed to initSdk. A missing file fails either way with
            // ERROR_FIRST_DATA_FILE_URI.
            QNLogUtils.error(TAG, "initSdk--初始化文件地址错误,firstDataFilePath:" + firstDataFilePath);
            checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        //读取初始化文件数据
        String data = QNFileUtils.readSyncFileData(mContext, firstDataFilePath);
        QNLogUtils.log(TAG, "initSdk--初始化文件读取数据:" + data + "；isLocal：" + isLocal);
        // A null read and an empty read are logged differently but report the same status.
        if (data == null) {
            QNLogUtils.error(TAG, "initSdk--初始化文件地址错误");
            checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (data.isEmpty()) {
            QNLogUtils.error(TAG, "initSdk--初始化文件读取数据异常,数据为空");
            checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        // The text read here is still encrypted; decodeFileData decrypts and parses it.
        decodeFileData(data, isLocal, callback);
    }

    /**
     * 解析sdkFileData文件
     * 将sdkFileData解析成 FileData
     *
     * @param decodeData 加密的字符串
     */
    private void decodeFileData(final String decodeData, final boolean isLocal, final
    QNResultCallback
            callback) {
        // The decrypted text is written to the log, and so is the parsed FileData below.
        String data = EncryptUtils.decrypt(decodeData);
        QNLogUtils.companyLog(TAG, "decodeFileData：" + data);
        FileData fileData = QNJsonUtils.getFileDataByJsonStr(data);
        // A null result means the decrypted text could not be turned into a FileData, so the file
        // is reported as invalid.
        if (fileData == null) {
            QNLogUtils.logAndWrite(TAG, "decodeFileData--解析出来的数据异常：" + data);
            checkStatus = CheckStatus.ERROR_INIT_FILE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        QNLogUtils.companyLog(TAG, "decodeFileData--fileData：" + fileData.toString());
        // For the cached file only: if its updateTimeStamp is older than the one already loaded
        // into QNFileDataUtils, or its app id differs, it is ignored and the check finishes on the
        // data already loaded. For example, loaded 200 and cached 150 gives 200 > 150, so
        // finishCheck runs.
        if (isLocal && (QNFileDataUtils.updateTimeStamp > fileData.getUpdateTimeStamp() || !QNFileDataUtils
                .appId.equals(fileData.getAppId()))) {
            finishCheck(callback);
            return;
        }
        //判断appid是否一致
        if (!mAppId.equalsIgnoreCase(fileData.getAppId())) {
            checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        //判断packageName是否包含在内
        if (!TextUtils.isEmpty(fileData.getPackageNameArray()) && !fileData
                .getPackageNameArray().contains(mContext.getPackageName())) {
            // Reached when the app's package name is not even a substring of the raw list string.
            // A substring hit, such as "com.a" inside "com.ab", passes here and is decided exactly
            // in offlineCheck.
            checkStatus = CheckStatus.ERROR_PACKAGE_NAME;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        // Publishes the parsed data into QNFileDataUtils' static state, which both the cached-file
        // comparison above and offlineCheck read.
        QNFileDataUtils.initFileData(fileData);

        boolean isOnline = false;
        // Only a server type of 0 on the first, non-cached file goes online. onlineCheck reloads
        // with isLocal true, so the chain can reach the server at most once per initSdk call.
        if (fileData.getServerType() == 0 && !isLocal) {
            isOnline = true;
        }
        // Rebuilt on every successful decode. Entries are split on commas without trimming, so "a,
        // b" yields " b", which never matches a package name in offlineCheck.
        acceptPackageNameList.clear();
        if (!TextUtils.isEmpty(fileData.getPackageNameArray())) {
            acceptPackageNameList.addAll(Arrays.asList(fileData.getPackageNameArray().split(",")));
        }
        if (isOnline) {
            QNLogUtils.log("decodeFileData--联网检查配置文件合法性");
            onlineCheck(mAppId, callback);
        } else {
            finishCheck(callback);
            QNLogUtils.log("decodeFileData--离线检查配置文件合法性");
        }
    }


    /**
     * The outcome comes entirely from offlineCheck. On OK a default ScanConfig is installed before
     * the callback fires.
     */
    private void finishCheck(QNResultCallback callback) {
        offlineCheck(mAppId);
        if (checkStatus.equals(CheckStatus.OK)) {
            ScanConfigManager.getInstance().setConfig(ScanConfig.builder().build());
            hasInitSuc = true;
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
            QNLogUtils.log(TAG, "包名校验成功");
        } else {
            hasInitSuc = false;
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
            QNLogUtils.log(TAG, "包名校验失败：" + checkStatus.getMsg());
        }
    }

    /**
     * Throttles server checks per app id to one per 30 minutes (1,800,000 ms). If the last success
     * was 1,200,000 ms ago, the cached SDK file is loaded instead of making a request.
     */
    private void onlineCheck(String appId, final QNResultCallback callback) {
        final long curTime = System.currentTimeMillis();
        // The default of 0 makes the difference huge on first use, so the first check for an app
        // id always goes to the server.
        long lastTime = mQNSpUtils.getLong(appId, 0);
        if (curTime - lastTime < 1000 * 60 * 30) {//半小时内重复请求
            loadDataAndCheck(QNFileUtils.getSdkFilePath(mContext), true, callback);
            return;
        }
        try {
            // Blocking network call; it runs on the background task's thread because the chain
            // started in doInBackground. The response is encrypted and is decrypted before
            // parsing.
            String jsonString = QNNetUtils.syncCheckAppId(appId);
            String json = EncryptUtils.decrypt(jsonString);
            QNLogUtils.companyLog(TAG, "请求结果:", json);
            JSONObject jsonObj = new JSONObject(json);
            String code = jsonObj.getString("code");
            // Code "50000" is reported as an invalid app id without falling back to any cached
            // file.
            if (code.equalsIgnoreCase("50000")) {
                checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            }
            // Code "20001" is logged as the server saying requests are too frequent. It is thrown
            // so that the catch block falls back to the cached file.
            if (code.equalsIgnoreCase("20001")) {
                QNLogUtils.logAndWrite(TAG, "请求服务器数据时，服务器提示频繁");
                throw new Exception("请求服务器数据时，服务器提示频繁");
            }
            // The timestamp is saved before the file is written. If the write fails, the next 30
            // minutes still skip the server and use whatever cached file exists.
            mQNSpUtils.putLong(appId, System.currentTimeMillis());
            // The still-encrypted response is stored as the SDK file; loadDataAndCheck decrypts it
            // again when reading it back.
            boolean isSuc = QNFileUtils.writerDataToFile(mContext, jsonString);
            if (!isSuc) {
                QNLogUtils.logAndWrite(TAG, "写文件到本地时出错");
                throw new Exception("写文件到本地时出错");
            }
            loadDataAndCheck(QNFileUtils.getSdkFilePath(mContext), true, callback);
        } catch (Exception e) {
            // Any failure, including network errors, JSON errors, code "20001" and a failed write,
            // lands here. The cached file is used if one exists; otherwise finishCheck decides on
            // the first file's data already loaded by initFileData.
            e.printStackTrace();
            QNLogUtils.logAndWrite(TAG, "请求异常" + e.getLocalizedMessage());
            boolean hasSdkFile = QNFileUtils.isSdkFileExist(mContext);
            if (!hasSdkFile) {
                QNLogUtils.log(TAG, "在线模式，请求设备信息没有成功过；initSdk--" + e.toString());
                finishCheck(callback);
                return;
            }
            loadDataAndCheck(QNFileUtils.getSdkFilePath(mContext), true, callback);
        }
    }

    /**
     * 离线校验appId及包名
     */
    private void offlineCheck(String appId) {
        // Only sets checkStatus; hasInitSuc is cleared here and set to true again by finishCheck
        // when the status ends up OK.
        hasInitSuc = false;
        //判断appid是否相等
        String curAppId = QNFileDataUtils.appId;
        // Case-sensitive match against the app id of the file loaded last; a null appId always
        // fails with ERROR_INVALIDATE_APP_ID.
        if (appId != null && appId.equals(curAppId)) {
            if (acceptPackageNameList.isEmpty()) {//不填包名时，不校验包名
                checkStatus = CheckStatus.OK;
                return;
            }
            String packageName = mContext.getPackageName();
            // Exact, case-sensitive match of the running package against each entry; the first
            // match makes the status OK.
            for (String pn : acceptPackageNameList) {
                if (pn.equals(packageName)) {
                    checkStatus = CheckStatus.OK;
                    return;
                }
            }
            checkStatus = CheckStatus.ERROR_PACKAGE_NAME;
            return;
        }
        checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
    }


    /**
     * 开始设备扫描
     */
    @Override
    public void startBleDeviceDiscovery(final QNResultCallback callback) {
        // Checks run in this order: callback, init, listener, then Bluetooth. Each failure reports
        // at once, and the scan itself starts only after a 200 ms delay.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "startBleDeviceDiscovery--callback为null");
            return;
        }
        if (!hasInitSuc) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        // Requires setBleDeviceDiscoveryListener to have been called with a non-null listener;
        // clearing it sets the receiver to null, so scans are refused afterwards.
        if (mScanStatusListener == null || mDeviceReceiver == null) {
            checkStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "startBleDeviceDiscovery--但是没有设置扫描监听");
            return;
        }
        if (!checkBle(callback)) {
            //蓝牙检测未通过，未开启扫描
            QNLogUtils.log(TAG, "startBleDeviceDiscovery--蓝牙检测未通过，未开启扫描");
            return;
        }
        //延迟200ms启动扫描
        mQNHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms later on the handler's looper. The OK callback fires from here, so
                // success is reported asynchronously, while failures above are reported
                // synchronously.
                boolean isNotCheckGPS = false;
                QNConfig qnConfig = QNConfigManager.getInstance().getQNConfig();
                if (qnConfig != null) {
                    isNotCheckGPS = qnConfig.isNotCheckGPS();
                    // When the config enables it, advertising starts before the scan, using the
                    // configured unit.
                    if (qnConfig.isEnhanceBleBroadcast()) {
                        advertise(qnConfig);
                    }
                }
                // The overload with the flag passes it on to skip the GPS requirement; without it
                // the scan service uses its default behaviour.
                if (isNotCheckGPS) {
                    BleScanService.startScan(mContext, SCAN_ID, isNotCheckGPS);
                } else {
                    BleScanService.startScan(mContext, SCAN_ID);
                }
                QNLogUtils.log(TAG, "startBleDeviceDiscovery--开始蓝牙扫描");
                checkStatus = CheckStatus.OK;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
        }, 200);
    }

    /**
     * Advertising is attempted only on API 21 and later. It passes fixed address and id strings
     * plus the configured unit converted by UnitTransform.bleToBroadcast. Start success and
     * failure callbacks are ignored.
     */
    private void advertise(QNConfig qnConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFailure() {

                }
            }).advertise(mContext, "00:00:00:00:00:00", "0000", UnitTransform.bleToBroadcast
                    (qnConfig.getUnit()));
        }
    }

    /**
     * Stops advertising on API 21 and later; the callback passed to getInstance is unused by this
     * path.
     */
    private void stopAdvertise() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFailure() {

                }
            }).stop(mContext);
        }
    }

    /**
     * Returns false only after reporting the failure through the callback, so callers just return.
     * A missing BLE feature or a switched-off adapter fails every time; location is checked only
     * when notCheckGPS is false.
     */
    private boolean checkBle(QNResultCallback callback) {
        if (!BleUtils.isSupportBLE(mContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "checkBle--不支持蓝牙BLE");
            return false;
        }
        if (!BleUtils.isEnable(mContext)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "checkBle--没有开启蓝牙");
            return false;
        }
        boolean isNotCheckGPS = false;
        QNConfig qnConfig = QNConfigManager.getInstance().getQNConfig();
        if (qnConfig != null) {
            isNotCheckGPS = qnConfig.isNotCheckGPS();
        }
        if (!isNotCheckGPS) {
            if (!BleUtils.hasLocationPermission(mContext)) {
                checkStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                QNLogUtils.error(TAG, "checkBle--没有定位权限");
                return false;
            }

            // Location services being off is logged but does not fail the check, since only the
            // permission is required.
            if (!BleUtils.isLocationOpen(mContext)) {
                QNLogUtils.error(TAG, "checkBle--没有开启定位功能，可能导致扫描不到设备");
            }
        }
        return true;
    }

    /**
     * 设置扫描监听(设置null时取消监听)
     */
    @Override
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        // A null listener stops any scan, unregisters and drops the receiver. mScanStatusListener
        // keeps its old value, but startBleDeviceDiscovery also needs the receiver, so scanning is
        // refused until a new listener is set.
        if (listener == null) {
            if (mDeviceReceiver != null) {
                mDeviceReceiver.stopScan();
                try {
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDeviceReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mDeviceReceiver = null;
            }
            QNLogUtils.error(TAG, "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
            return;
        }
        // Unregisters the old receiver so that replacing the listener does not deliver each scan
        // event twice.
        if (mDeviceReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDeviceReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mScanStatusListener = listener;
        // A new receiver is created for each listener and gets the shared handler and context; it
        // handles the device-appear, start, stop and failure actions.
        mDeviceReceiver = new DeviceReceiver(listener, mQNHandler, mContext);
        IntentFilter mDeviceFilter = new IntentFilter();
        mDeviceFilter.addAction("action_device_appear");
        mDeviceFilter.addAction("action_start_scan");
        mDeviceFilter.addAction("action_stop_scan");
        mDeviceFilter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mDeviceReceiver,
                mDeviceFilter);
        QNLogUtils.log(TAG, "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");
    }


    /**
     * 停止设备扫描
     */
    @Override
    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        // Needs no init or callback. Advertising is stopped when enabled in the config even if it
        // was never started.
        QNConfig qnConfig = QNConfigManager.getInstance().getQNConfig();
        if (qnConfig != null) {
            if (qnConfig.isEnhanceBleBroadcast()) {
                stopAdvertise();
            }
        }
        // The scan is stopped through the discovery receiver, so nothing is stopped here when no
        // discovery listener is set.
        if (mDeviceReceiver != null) {
            mDeviceReceiver.stopScan();
            QNLogUtils.log(TAG, "stopBleDeviceDiscovery--停止蓝牙扫描");
        }

        if (callback == null) {
            QNLogUtils.log(TAG, "stopBleDeviceDiscovery--callback==null");
        } else {
            // Reports the current checkStatus rather than OK, so an earlier failure from another
            // call is what this callback receives.
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
    }

    /**
     * 连接设备
     */
    @Override
    public void connectDevice(QNBleDevice device, QNUser qnUser, QNResultCallback callback) {
        // Validation order: callback, init, device MAC, user, data listener, connection state,
        // Bluetooth, user gender, algorithm. The first failure reports and returns.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "connectDevice--callback==null");
            return;
        }
        if (!hasInitSuc) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(TAG, "connectDevice--" + checkStatus.getMsg());
            return;
        }
        if (device == null || device.getMac() == null || device.getMac().isEmpty()) {
            QNLogUtils.error(TAG, "connectDevice--device==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (qnUser == null) {
            QNLogUtils.error(TAG, "connectDevice--qnUser==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        // Requires setDataListener with a non-null listener beforehand; otherwise measurement
        // results would have no receiver.
        if (mDataEventReceiver == null) {
            QNLogUtils.error(TAG, "connectDevice--mDataEventReceiver==null");
            checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (mBleEventReceiver != null) {
            int curStatus = mBleEventReceiver.getCurStatus();
            // Per its log text, status 2 is rejected as connecting and status 1 as already
            // connected.
            if (curStatus == 2) {
                QNLogUtils.error(TAG, "connectDevice--STATE_CONNECTING");
                checkStatus = CheckStatus.ERROR_CONNECT_WHEN_CONNECTING;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            }
            if (curStatus == 1) {
                QNLogUtils.error(TAG, "connectDevice--STATE_CONNECTED");
                checkStatus = CheckStatus.ERROR_CONNECT_WHEN_HAS_CONNECTED;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            }
            // The previous device is forgotten once no connection is in progress. If a later check
            // fails it stays null, and disconnectDev then reports OK without stopping anything.
            mCurDevice = null;
        }
        if (!checkBle(callback)) {
            return;
        }
        // getBleUser returning null is reported as a gender error.
        BleUser user = qnUser.getBleUser(qnUser);
        if (user == null) {
            QNLogUtils.error("QNUser", "connectDevice--qnUser中的性别设置异常");
            checkStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        // Device and user are recorded, and pushed into both receivers, before the algorithm match
        // below. An ERROR_USER_SHAPE_GOAL_TYPE failure therefore leaves them set.
        mCurDevice = device;
        mCurUser = qnUser;
        if (mBleEventReceiver != null) {
            mBleEventReceiver.setCurDevice(device);
        }
        if (mDataEventReceiver != null) {
            mDataEventReceiver.setCurDevice(device);
            mDataEventReceiver.setCurUser(qnUser);
        }
        QNConfig config = QNConfigManager.getInstance().getQNConfig();
        // The configured unit, or 0 when no config exists, is mapped through Unit.getRealUnit and
        // published as the scale config shared with the measuring services.
        int unit = Unit.getRealUnit(config == null ? 0 : config.getUnit());
        BleScaleConfig bleScaleConfig = new BleScaleConfig();
        bleScaleConfig.setScaleUnit(unit);
        ScaleConfigManager.getInstance().setScaleConfig(bleScaleConfig);


        BleScale scale = new BleScale();
        int matchMethod = SelfMethodUtils.matchMethod(qnUser.getUserShape(), qnUser
                .getUserGoal());
        // -1 means the user's shape and goal have no algorithm.
        if (matchMethod == -1) {
            checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(TAG, "connectDevice--匹配算法失败:" + checkStatus.getMsg());
            return;
        }
        // A match of 0 or 10 defers to the method reported by the device itself.
        if (matchMethod == 0 || matchMethod == 10) {
            matchMethod = device.getMethod();
        }
        scale.setAlgorithm(matchMethod);
        scale.setMac(device.getMac());
        scale.setModelId(device.getModeId());
        QNLogUtils.log(TAG, "connectDevice--秤类型:" + device.getDeviceType());
        // Category selection: device type 120 gives 121 if the device supports changing units,
        // else 120. Any other type gives 124 when one-to-one, 130 when WiFi-capable, and otherwise
        // 100.
        if (device.getDeviceType() == 120) {
            if (device.getSupportChangeUnit()) {
                scale.setScaleCategory(121);
            } else {
                scale.setScaleCategory(120);
            }
        } else {
            if (device.getOneToOne()) {
                scale.setScaleCategory(124);
            } else if (device.isSupportWifi()) {
                scale.setScaleCategory(130);
            } else {
                scale.setScaleCategory(100);
            }
        }

        // Type 120 and one-to-one devices use ScaleBroadcastService, honouring the GPS flag and
        // optional advertising; all others use ScaleBleService.
        if (device.getDeviceType() == 120 || device.getOneToOne()) {
            boolean isNotCheckGPS = false;
            QNConfig qnConfig = QNConfigManager.getInstance().getQNConfig();
            if (qnConfig != null) {
                isNotCheckGPS = qnConfig.isNotCheckGPS();
                if (qnConfig.isEnhanceBleBroadcast()) {
                    advertise(qnConfig);
                }
            }
            ScaleBroadcastService.start(mContext, scale, user, isNotCheckGPS);
            QNLogUtils.log(TAG, "connectDevice--开启蓝牙广播秤连接服务");
        } else {
            ScaleBleService.start(mContext, scale, user);
            QNLogUtils.log(TAG, "connectDevice--开启蓝牙体脂秤连接服务");
        }
        // OK here means only that the service was started. The connection outcome and data arrive
        // later through the registered receivers.
        checkStatus = CheckStatus.OK;
        callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        QNLogUtils.log(TAG, "connectDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 断开设备（手动断开）
     */
    @Override
    public void disconnectDevice(QNBleDevice device, QNResultCallback callback) {
        // Gated like connectDevice; the actual work is shared with the MAC-based overload in
        // disconnectDev.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "disconnectDevice--callback==null");
            return;
        }
        if (!hasInitSuc) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (device == null) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "disconnectDevice--设置断开的设备为Null");
            return;
        }
        disconnectDev(device.getMac(), callback);
    }

    /**
     * With no current device this reports OK without stopping anything. A MAC that differs from
     * the current device is rejected with ERROR_ILLEGAL_ARGUMENT.
     */
    private void disconnectDev(String mac, QNResultCallback callback) {
        if (mCurDevice == null) {
            QNLogUtils.error(TAG, "disconnectDevice--还没有设置连接设备就调用断开连接");
            checkStatus = CheckStatus.OK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (!mac.equals(mCurDevice.getMac())) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "disconnectDevice--设置断开的设备不是当前连接的设备");
            return;
        }
        // Both services are stopped regardless of which one connectDevice started.
        ScaleBleService.stop(mContext);
        ScaleBroadcastService.stop(mContext);
        mQNHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The device is cleared and OK reported only after a 200 ms delay, so a
                // connectDevice issued within that window is still checked against the old device.
                mCurDevice = null;
                checkStatus = CheckStatus.OK;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
        }, 200);
    }

    /**
     * 根据mac地址断开设备
     */
    @Override
    public void disconnectDevice(String mac, QNResultCallback callback) {
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "disconnectDevice--callback==null");
            return;
        }
        if (!hasInitSuc) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        if (TextUtils.isEmpty(mac)) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.error(TAG, "设置断开的设备mac为Null");
            return;
        }
        disconnectDev(mac, callback);
    }

    /**
     * 连接状态监听
     */
    @Override
    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
        // Null does not clear an existing connection listener; it only returns. The receiver is
        // the one created by initSdk's registerBleReceiver.
        if (!BleUtils.isSupportBLE(mContext)) {
            QNLogUtils.error(TAG, "setBleConnectionChangeListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (listener == null) {
            QNLogUtils.log(TAG, "setBleConnectionChangeListener--listener==null");
            return;
        }
        QNLogUtils.log(TAG, "setBleConnectionChangeListener--设置连接状态监听");
        mBleEventReceiver.setmConnectListener(listener);
        // Passes on the current device, which may be null before connectDevice, so the receiver
        // can match later events to it.
        mBleEventReceiver.setCurDevice(mCurDevice);
    }

    /**
     * 数据监听
     */
    @Override
    public void setDataListener(QNScaleDataListener listener) {
        if (!BleUtils.isSupportBLE(mContext)) {
            QNLogUtils.error(TAG, "setDataListener--手机设备不支持蓝牙BLE");
            return;
        }
        // Clearing the listener unregisters and drops the receiver, so connectDevice and
        // buildProtocolHandler then fail with ERROR_MISS_DATA_LISTENER.
        if (listener == null) {
            QNLogUtils.log(TAG, "setDataListener--listener==null");
            if (mDataEventReceiver != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDataEventReceiver);
                mDataEventReceiver = null;
            }
            return;
        }
        QNLogUtils.log(TAG, "setDataListener--设置蓝牙数据监听");
        if (mDataEventReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDataEventReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The new receiver starts with the current device and user; connectDevice and
        // buildProtocolHandler update both on it later.
        mDataEventReceiver = new DataEventReceiver(mCurDevice, mCurUser, listener);
        registerDataReceiver();
    }


    /**
     * Static nested class, so it holds no implicit reference to the outer object; the instance is
     * handed to the base class and passed back into each step.
     */
    private static class QNAsyncTask extends WeakAsyncTask<String, Integer,
            Void, QNBleApi> {

        public QNAsyncTask(QNBleApi qnBleApi) {
            super(qnBleApi);
        }

        @Override
        protected void onPreExecute(QNBleApi qnBleApi) {

        }

        @Override
        protected Void doInBackground(QNBleApi qnBleApi, String... params) {
            String path = params[0];
            // An empty path or a missing callback ends the task after logging, and no result is
            // reported to anyone.
            if (TextUtils.isEmpty(path) || qnBleApi.mInitBack == null) {
                QNLogUtils.logAndWrite("QNAsyncTask", "doInBackground中数据异常:" + path);
                return null;
            }
            // isLocal is false because this is the caller-supplied file, which is the only path on
            // which decodeFileData may go online.
            qnBleApi.loadDataAndCheck(params[0], false, qnBleApi.mInitBack);
            return null;
        }

        @Override
        protected void onPostExecute(QNBleApi qnBleApi, Void result) {
            // Clears the init callback once the whole load, check and optional online chain has
            // run inside doInBackground.
            qnBleApi.mInitBack = null;
        }
    }

    /**
     * The context is held through a WeakReference. handleMessage does no work, and this class only
     * posts Runnables, which Handler runs directly without calling handleMessage.
     */
    private static class QNHandler extends Handler {
        private final WeakReference<Context> contextWeakReference;

        public QNHandler(Context context) {
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextWeakReference.get();
            if (context == null) {
                return;
            }
        }
    }


    /**
     * 获取config
     */
    @Override
    public QNConfig getConfig() {
        // Falls back to a new default QNConfig when the manager holds none; that fallback is
        // returned without being put into the manager here.
        QNConfig config = QNConfigManager.getInstance().getQNConfig();
        if (config == null) {
            config = new QNConfig();
        }
        return config;
    }

    /**
     * 转换单位值
     */
    @Override
    public String convertWeightWithTargetUnit(double weight, int targetUnit) {
        // targetUnit is first mapped through Unit.getRealUnit, the same mapping connectDevice
        // applies to the configured unit.
        return QNNumberUtils.getValueStrWithUnit(weight, Unit.getRealUnit(targetUnit));
    }


    /**
     * 构建user
     */
    @Override
    public QNUser buildUser(String userId, int height, String gender, Date birthDay,
                            QNResultCallback callback) {
        // Convenience overloads all end in the full overload, defaulting athType to 0, shape and
        // goal to none, and clothes weight to 0.
        return buildUser(userId, height, gender, birthDay, 0, UserShape
                .SHAPE_NONE, UserGoal.GOAL_NONE, 0, callback);
    }

    /**
     * 构建user
     */
    @Override
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athType,
                            QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, athType, UserShape.SHAPE_NONE, UserGoal
                .GOAL_NONE, 0, callback);
    }

    /**
     * 构建user
     */
    @Override
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, UserShape
            userShape, UserGoal userGoal, QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, 0, userShape,
                userGoal, 0, callback);
    }

    /**
     * 构建user
     */
    @Override
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athType,
                            UserShape userShape, UserGoal userGoal, QNResultCallback callback) {
        return buildUser(userId, height, gender, birthDay, athType, userShape,
                userGoal, 0, callback);
    }

    /**
     * 构建user
     */
    @Override
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athType,
                            UserShape userShape, UserGoal userGoal, double clothesWeight,
                            QNResultCallback callback) {
        // Failures are reported through the callback and return null. A successful build returns
        // the user without calling the callback and without resetting checkStatus.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "buildUser--callback==null");
            return null;
        }
        if (!hasInitSuc) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (userShape == null) {
            QNLogUtils.error(TAG, "buildUser--userShape==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (userGoal == null) {
            QNLogUtils.error(TAG, "buildUser--userGoal==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (userId == null) {
            QNLogUtils.error(TAG, "buildUser--userId==null");
            checkStatus = CheckStatus.ERROR_USER_ID_EMPTY;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        // Height is accepted only from 40 to 240 inclusive, so 39 and 241 both fail.
        if (height < 40 || height > 240) {
            checkStatus = CheckStatus.ERROR_USER_HEIGHT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(TAG, "buildUser--用户身高设置异常");
            return null;
        }
        // Gender must be exactly "male" or "female"; the comparison is case-sensitive, so "Male"
        // is rejected.
        if (gender == null || (!gender.equals("male") && !gender.equals("female"))) {
            QNLogUtils.error(TAG, "buildUser--设置gender异常;gender:" + gender);
            checkStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        int age = QNDateUtils.calcAge(birthDay);
        // A negative age from calcAge is reported as a birthday error.
        if (age < 0) {
            QNLogUtils.error(TAG, "buildUser--设置birthDay异常;birthDay:" + QNDateUtils
                    .getDateStr(birthDay));
            checkStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        // Ages are clamped rather than rejected, and the birthday is rebuilt to match. An age of 2
        // becomes 3 and an age of 85 becomes 80, each with birthDay set by
        // QNDateUtils.getDateByAge.
        if (age < 3) {
            QNLogUtils.error(TAG, "buildUser--age<3;birthDay:" + QNDateUtils.getDateStr
                    (birthDay));
            age = 3;
            birthDay = QNDateUtils.getDateByAge(age);
        }
        if (age > 80) {
            QNLogUtils.error(TAG, "buildUser--age>80;birthDay:" + QNDateUtils.getDateStr
                    (birthDay));
            age = 80;
            birthDay = QNDateUtils.getDateByAge(age);
        }
        // Only athlete types 0 and 1 are accepted.
        if (athType != 0 && athType != 1) {
            checkStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        // Runs the same shape and goal match connectDevice performs, so a user built here will not
        // fail that step later.
        if (SelfMethodUtils.matchMethod(userShape, userGoal) == -1) {
            QNLogUtils.error(TAG, "buildUser--算法匹配失败:userShape:" + userShape.getCode()
                    + ";userGoal:" + userGoal.getCode());
            checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        // Zero is allowed; only negative clothes weight is rejected.
        if (clothesWeight < 0) {
            QNLogUtils.error(TAG, "buildUser--clothesWeight:" + clothesWeight);
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        QNUser qnUser = new QNUser();
        qnUser = qnUser.buildUser(userId, height, gender, birthDay, athType, userShape, userGoal,
                clothesWeight);
        QNLogUtils.log(TAG, "构建用户:" + qnUser);
        return qnUser;
    }

    /**
     * 构建设备
     */
    @Override
    public QNBleDevice buildDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord,
                                   QNResultCallback callback) {
        // As with buildUser, success returns the device without calling the callback; only
        // failures are reported.
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "buildDevice--callback==null");
            return null;
        }
        if (!hasInitSuc) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (bluetoothDevice == null || scanRecord == null) {
            QNLogUtils.logAndWrite(TAG, "buildDevice--参数为null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        QNBleDevice qnBleDevice = new QNBleDevice();
        // A null result means the advertisement bytes could not be turned into a device.
        qnBleDevice = qnBleDevice.buildDevice(bluetoothDevice, rssi, scanRecord);
        if (qnBleDevice == null) {
            QNLogUtils.logAndWrite(TAG, "buildDevice--广播数据异常");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        return qnBleDevice;
    }

    /**
     * 构建广播秤
     */
    @Override
    public QNBleBroadcastDevice buildBroadcastDevice(BluetoothDevice bluetoothDevice, int rssi,
                                                     byte[] scanRecord, QNResultCallback
                                                             callback) {
        // Unlike most gated methods, this one overwrites checkStatus with ERROR_NOT_INIT_SDK
        // instead of echoing the failed init reason. Success also reports OK through the callback.
        if (!hasInitSuc) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }

        ScanRecord parseFromBytes = ScanRecord.parseFromBytes(scanRecord);
        ScanResult scanResult = new ScanResult(bluetoothDevice, parseFromBytes, rssi);
        // The type is read before the validity checks but used only after they pass.
        int scaleType = ScaleBleUtils.checkScaleType(scanResult);
        if (!ScaleBleUtils.isQNScale(scanResult) || !QNScaleUtils.isMatchScale(scanResult)) {
            QNLogUtils.logAndWrite(TAG, "buildBroadcastDevice--参数异常");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        // Only scale types 120 and 121 are accepted here; any other recognised scale gets
        // ERROR_DEVICE_TYPE.
        if (scaleType != 121 && scaleType != 120) {
            QNLogUtils.logAndWrite(TAG, "buildBroadcastDevice--不是广播秤");
            checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        QNBleBroadcastDevice qnBleBroadcastDevice = new QNBleBroadcastDevice();
        // Fills the device from the parsed scan result; it is the only builder here that also
        // needs the context.
        qnBleBroadcastDevice.buildData(mContext, scanResult);
        checkStatus = CheckStatus.OK;
        callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        return qnBleBroadcastDevice;
    }

    /**
     * 构建厨房秤
     */
    @Override
    public QNBleKitchenDevice buildKitchenDevice(BluetoothDevice bluetoothDevice, int rssi, byte
            [] scanRecord, QNResultCallback callback) {
        // Same flow as buildBroadcastDevice, but it accepts only scale type 123 and fills the
        // device without a context.
        if (!hasInitSuc) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }

        ScanRecord parseFromBytes = ScanRecord.parseFromBytes(scanRecord);
        ScanResult scanResult = new ScanResult(bluetoothDevice, parseFromBytes, rssi);
        int scaleType = ScaleBleUtils.checkScaleType(scanResult);
        if (!ScaleBleUtils.isQNScale(scanResult) || !QNScaleUtils.isMatchScale(scanResult)) {
            QNLogUtils.logAndWrite(TAG, "buildKitchenDevice--参数异常");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (scaleType != 123) {
            QNLogUtils.logAndWrite(TAG, "buildKitchenDevice--不是厨房秤");
            checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        QNBleKitchenDevice qnBleKitchenDevice = new QNBleKitchenDevice();
        qnBleKitchenDevice.buildData(scanResult);
        checkStatus = CheckStatus.OK;
        callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        return qnBleKitchenDevice;
    }

    @Override
    public void registerWiFiBleDevice(QNBleDevice device, QNResultCallback callback) {
        // Only device type 100 with WiFi support qualifies. This failure is reported with the
        // constant directly and leaves checkStatus unchanged, and there is no init gate.
        if (device.getDeviceType() != 100 || !device.isSupportWifi()) {
            callback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus
                    .ERROR_DEVICE_TYPE.getMsg());
            QNLogUtils.logAndWrite(TAG, "registerWiFiBleDevice--设备异常，非双模称：" + CheckStatus
                    .ERROR_DEVICE_TYPE.getMsg());
            return;
        }
        // A MAC already in the list is reported as OK without a new request.
        if (registerDevice.size() > 0 && registerDevice.contains(device.getMac())) {
            checkStatus = CheckStatus.OK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        try {
            // The task receives the app id, MAC and model id plus the shared list and reports its
            // own outcome. This catch only covers failures to start it.
            new RegisterAsyncTask(QNBleApi.this, callback, registerDevice).execute
                    (mAppId, device.getMac(), device.getModeId());
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite(TAG, "registerWiFiBleDevice--注册请求异常：" + e.toString());
            checkStatus = CheckStatus.ERROR_REGISTER_DEVICE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
    }

    @Override
    public void connectDeviceSetWiFi(QNBleDevice device, QNUser user, QNWiFiConfig wiFiConfig,
                                     QNResultCallback callback) {
        // Rejections for a non-WiFi device or an invalid SSID or password leave checkStatus
        // unchanged.
        if (!device.isSupportWifi()) {
            callback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus
                    .ERROR_DEVICE_TYPE.getMsg());
            QNLogUtils.logAndWrite(TAG, "connectDeviceSetWiFi--设备异常，非双模称：" + CheckStatus
                    .ERROR_DEVICE_TYPE.getMsg());
            return;
        }
        if (!wiFiConfig.checkPWDVail() || !wiFiConfig.checkSSIDVail()) {
            callback.onResult(CheckStatus.ERROR_WIFI_PARAMS.getCode(), CheckStatus
                    .ERROR_WIFI_PARAMS.getMsg());
            QNLogUtils.logAndWrite(TAG, "connectDeviceSetWiFi--参数错误：" + CheckStatus
                    .ERROR_WIFI_PARAMS.getMsg());
            return;
        }
        // The WiFi config is stored on the connection receiver before connecting, and stays stored
        // even if connectDevice then rejects the request.
        mBleEventReceiver.setmQnWiFiConfig(wiFiConfig);
        this.connectDevice(device, user, callback);
    }

    @Override
    public void setLogListener(final QNLogListener qnLogListener) {
        // The caller's listener is wrapped so that a null listener is accepted and log lines are
        // then dropped; the wrapper reports a maximum of 1 for saved log files.
        QNExternalLogManager.getInstance().setQnExternalLogListener(new
                                                                            QNExternalLogListener() {
                                                                                @Override
                                                                                public int
                                                                                maxFileSave() {
                                                                                    return 1;
                                                                                }

                                                                                @Override
                                                                                public void onExternalLog(String logContent) {
                                                                                    if (qnLogListener !=
                                                                                            null) {
                                                                                        qnLogListener
                                                                                                .onLog(logContent);
                                                                                    }
                                                                                }
                                                                            });
    }

    /**
     * 构建协议处理者
     */
    @Override
    public QNBleProtocolHandler buildProtocolHandler(QNBleDevice bleDevice, QNUser qnUser,
                                                     QNBleProtocolDelegate delegate,
                                                     QNResultCallback callback) {
        // Logged at error level on every call. The checks mirror connectDevice but skip the
        // Bluetooth and connection-state checks, and no service is started; the scale and user are
        // handed to the returned handler.
        QNLogUtils.error(TAG, "buildProtocolHandler---------------");
        if (!hasInitSuc) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (bleDevice == null || bleDevice.getMac() == null || bleDevice.getMac().isEmpty()) {
            QNLogUtils.error(TAG, "buildProtocolHandler--device==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (qnUser == null) {
            QNLogUtils.error(TAG, "buildProtocolHandler--user==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (delegate == null) {
            QNLogUtils.error(TAG, "buildProtocolHandler--delegate==null");
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        if (mDataEventReceiver == null) {
            QNLogUtils.error(TAG, "buildProtocolHandler--mDataEventReceiver==null");
            checkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        BleUser user = qnUser.getBleUser(qnUser);
        if (user == null) {
            QNLogUtils.error(TAG, "buildProtocolHandler--qnUser中的性别设置异常");
            checkStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return null;
        }
        // Updates the data receiver with this device and user but not the connection receiver,
        // unlike connectDevice.
        mCurDevice = bleDevice;
        mCurUser = qnUser;
        if (mDataEventReceiver != null) {
            mDataEventReceiver.setCurDevice(bleDevice);
            mDataEventReceiver.setCurUser(qnUser);
        }
        QNConfig config = QNConfigManager.getInstance().getQNConfig();
        int unit = Unit.getRealUnit(config == null ? 0 : config.getUnit());
        BleScaleConfig bleScaleConfig = new BleScaleConfig();
        bleScaleConfig.setScaleUnit(unit);
        ScaleConfigManager.getInstance().setScaleConfig(bleScaleConfig);

        BleScale scale = new BleScale();
        int matchMethod = SelfMethodUtils.matchMethod(qnUser.getUserShape(), qnUser
                .getUserGoal());
        if (matchMethod == -1) {
            checkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(TAG, "buildProtocolHandler--匹配算法失败:" + checkStatus.getMsg());
            return null;
        }
        if (matchMethod == 0 || matchMethod == 10) {
            matchMethod = bleDevice.getMethod();
        }
        scale.setAlgorithm(matchMethod);
        scale.setMac(bleDevice.getMac());

        // Only two categories are produced here, 130 for WiFi-capable devices and 100 otherwise,
        // whatever the device type.
        if (bleDevice.isSupportWifi()) {
            scale.setScaleCategory(130);
        } else {
            scale.setScaleCategory(100);
        }
        scale.setModelId(bleDevice.getModeId());
        checkStatus = CheckStatus.OK;
        callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        return new QNBleProtocolHandler(scale, user, delegate,
                mContext);
    }

    @Override
    public void setNotificationInfo(String title, String content, QNResultCallback callback) {
        if (callback == null) {
            QNLogUtils.logAndWrite(TAG, "setNotificationInfo--callback==null");
            return;
        }
        if (!hasInitSuc) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(TAG, "setNotificationInfo--" + checkStatus.getMsg());
            return;
        }
        this.notifyTitle = title;
        this.notifyContent = content;
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }

}
