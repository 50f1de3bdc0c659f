/*
 * Coordinates one shared BLE scan for several named callers: startScan and stopScan keep caller
 * names in a set, and the underlying BleScanManager runs only while that set is non-empty. It
 * starts on the first add and stops when the last name is removed. While callers remain, scanning
 * runs as a cycle on a main-thread Handler: doScan starts the scanner and posts a no-device
 * timeout and a restart action timed from ScanConfig, then restartScanAction stops the scanner
 * and, after the interval, startScanAction calls doScan again. Results go to the static listener
 * on a pool thread if one is set, otherwise out as a local broadcast. A failure clears all
 * callers, stops everything and broadcasts the fail code.
 */
package com.dravanex.qnble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.blemanage.profile.CheckException;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNLogUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 管理BleScanner(接受广播,创建BleScanner)
 */
public class BleScanServiceManager {

    private static final String TAG = BleScanServiceManager.class.getSimpleName();
    /**
     * Created lazily by getInstance and cleared by destroy, so the next getInstance builds a new
     * one and registers the receiver again.
     */
    private static BleScanServiceManager ourInstance = null;

    /**
     * Volatile because pool threads read it in onScan while other threads write it; doStopScan and
     * destroy null it, so a caller must set it again after every stop.
     */
    private static volatile OnDeviceScanListener mOnDeviceScanListener;
    private Handler mHandler;

    /**
     * Guards doScan against starting the scanner twice; doStopScan, restartScanAction and a
     * Bluetooth state change while disabled all reset it.
     */
    private boolean isScanning = false;//是否在扫描
    /**
     * A set, so a name that is already scanning counts once and a second startScan with it changes
     * nothing.
     */
    private Set<String> listener = new HashSet<>();//哪些调用方在发起扫描
    private BleScanManager mScanner;//完成扫描的具体实现

    /**
     * Kept from the first startScan so automatic restarts from the receiver and startScanAction
     * reuse the same choice.
     */
    private boolean isNotCheckGPS = false;
    private Context mContext;
    /**
     * Both flags are reset by every startScan and stopScan; onScan sets them, and stopScan uses
     * them to send code 1211 when devices were seen but none passed BleUtils.isQNScale.
     */
    private static boolean isExitsCompanyDevice = false;//是否存在本公司的设备
    private static boolean isHasDevice = false;//是否扫描到设备

    /**
     * Runs listener callbacks off the main thread, up to 10 at once; destroy shuts it down.
     */
    private final ExecutorService mCachedThreadPool = Executors.newFixedThreadPool(10);

    public interface OnDeviceScanListener {
        void onScan(ScanResult result);
    }

    public static void setmOnDeviceScanListener(OnDeviceScanListener onDeviceScanListener) {
        mOnDeviceScanListener = onDeviceScanListener;
    }

    //监听蓝牙开关状态变化
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Resumes only when the adapter is on and at least one caller is still
                    // registered; any other state change just marks scanning as stopped.
                    if (BleUtils.isEnable(mContext) && !listener.isEmpty()) {
                        //等待1.5秒 确保蓝牙已经启动
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // doScan itself returns early if a scan is already running, so
                                // overlapping state broadcasts don't start a second scan.
                                doScan(isNotCheckGPS);
                            }
                        }, 1500);
                    } else {
                        isScanning = false;
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private BleScanServiceManager(Context context) {
        mContext = context;
        mScanner = BleScanManager.getInstance(mContext);
        mHandler = new Handler(Looper.getMainLooper());
        // The receiver stays registered on this Context until destroy unregisters it.
        mContext.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private BleScanServiceManager() {
    }

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    protected static BleScanServiceManager getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new BleScanServiceManager(context);
        }
        return ourInstance;
    }

    public void destroy() {
        if (receiver != null && mContext != null) {
            //接收器是通过Context注册的,需从Context注销
            try {
                mContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                //已经注销过
            }
            doStopScan();
        }
        listener.clear();
        mOnDeviceScanListener = null;
        // shutdown lets callbacks already queued finish but accepts no new tasks.
        mCachedThreadPool.shutdown();
        ourInstance = null;
    }

    /**
     * 开始扫描
     *
     * @param name 发起扫描的调用方标识
     * @param notCheckGprs 是否不检测GPS是否开启
     */
    public void startScan(String name, boolean notCheckGprs) {
        // The flags are reset even when this name only joins a scan that is already running.
        isExitsCompanyDevice=false;
        isHasDevice=false;
        QNLogUtils.logAndWrite(TAG, "广播启动扫描：" + name);
        boolean strVale = listener.add(name);
        // Example: add "A" gives size 1, so doScan runs; add "B" gives size 2 and shares the scan;
        // adding "A" again returns false and does nothing.
        if (strVale && listener.size() == 1) {
            // A later caller's notCheckGprs is ignored while the first caller's scan is running.
            isNotCheckGPS = notCheckGprs;
            doScan(notCheckGprs);
        }
    }

    /**
     * 停止扫描
     *
     * @param name 发起扫描的调用方标识
     */
    public void stopScan(String name) {
        // Checked before the reset, whether or not this name was registered.
        if(isHasDevice && !isExitsCompanyDevice){
            CheckException.sendCheckException(mContext,1211);
        }
        isExitsCompanyDevice=false;
        isHasDevice=false;

        boolean isRemove = listener.remove(name);
        // Example: with {"A","B"}, stopScan("A") leaves the scan running; only stopScan("B")
        // afterwards stops it.
        if (isRemove && listener.size() == 0)
            doStopScan();
    }


    //停止扫描
    private void doStopScan() {
        //remove所有的runnable
        mHandler.removeCallbacks(noneDev);
        // All pending timers are removed, so a restart or start posted earlier cannot bring the
        // scan back after the stop.
        mHandler.removeCallbacks(restartScanAction);
        mHandler.removeCallbacks(startScanAction);
        mScanner.stopScan(mScanCallback);
        isScanning = false;
        // Clearing the listener here means callers must register it again before their next scan.
        mOnDeviceScanListener = null;
    }

    //执行扫描
    private void doScan(boolean notCheckGprs) {
        //蓝牙是否打开
        if (!BleUtils.isEnable(mContext)) {
            // Disabled Bluetooth goes through onFail(1), which also clears every caller and
            // broadcasts the failure.
            mScanCallback.onFail(1);
            return;
        }
        //是否正在扫描
        if (isScanning || listener.isEmpty()) {
            // This also covers a delayed startScanAction or receiver call that arrives after every
            // caller has stopped.
            return;
        } else {
            isScanning = true;
        }

        mScanner.startScan(mScanCallback, notCheckGprs);

        ScanConfig scanDevOutTimeConfig = ScanConfigManager.getInstance().getConfig();
        if (scanDevOutTimeConfig == null) {
            // A missing config falls back to the builder's defaults.
            scanDevOutTimeConfig = ScanConfig.builder().build();
        }
        // Example: a scan timeout of 10000 posts noneDev for 10 s; the first onScan removes it,
        // otherwise the scan fails with code 6.
        if (scanDevOutTimeConfig.getScanOutTime() > 0) {
            //"用户"指定的时长内是否扫描到设备
            mHandler.postDelayed(noneDev, scanDevOutTimeConfig.getScanOutTime());
        }

        // Old timers are cleared before reposting, so a doScan from the receiver doesn't leave two
        // restart cycles running.
        mHandler.removeCallbacks(restartScanAction);
        mHandler.removeCallbacks(startScanAction);

        //扫描持续时长到后重启扫描
        if (scanDevOutTimeConfig.getDuration() > 0) {
            // Example: duration 5000 and interval 2000 give 5 s of scanning, a stop, a 2 s wait,
            // then doScan again, repeating while callers remain.
            mHandler.postDelayed(restartScanAction, scanDevOutTimeConfig.getDuration());
        }
    }



    //监听扫描返回
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onFail(int failCode) {
            QNLogUtils.logAndWrite(TAG, "扫描失败:" + failCode);

            // Maps scanner fail codes to CheckException codes; codes not listed send nothing but
            // still stop the scan and broadcast.
            switch (failCode) {
                case 1:
                    CheckException.sendCheckException(mContext,1200);
                    break;
                case 2:
                case 4:
                    CheckException.sendCheckException(mContext,1203);
                    break;
                case 5:
                    CheckException.sendCheckException(mContext,1202);
                    break;
                case 6:
                    CheckException.sendCheckException(mContext,1210);
                    break;
                case 7:
                    CheckException.sendCheckException(mContext,1201);
                    break;
                default:
                    break;
            }
            //清空扫描广播 停止扫描 广播失败信息
            listener.clear();
            doStopScan();

            Intent onFailIntent = new Intent("action_scan_fail");
            onFailIntent.putExtra("extra_scan_fail_type", failCode);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(onFailIntent);
        }

        @Override
        public void onScan(final ScanResult result) {
            QNLogUtils.logAndWrite(TAG, "扫描到设备" + result);


            // Once any result passes isQNScale the flag stays true until the next startScan or
            // stopScan.
            if(!isExitsCompanyDevice) {
                if (BleUtils.isQNScale(result)) {
                    isExitsCompanyDevice = true;
                }
            }

            isHasDevice = true;

            //扫描到设备,取消无设备超时处理
            mHandler.removeCallbacks(noneDev);

            //回调优先
            if (mOnDeviceScanListener != null) {
                mCachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Read again inside the task because doStopScan may null the listener
                        // between posting and running.
                        OnDeviceScanListener scanListener = mOnDeviceScanListener;
                        if (scanListener != null) {
                            scanListener.onScan(result);
                        }
                    }
                });
            } else {        //广播次之
                Intent onDeviceAppear = new Intent("action_device_appear");
                onDeviceAppear.putExtra("extra_device_appear", result);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(onDeviceAppear);

            }
        }
    };

    //扫描持续时长到后停止扫描,间隔时间后重新开始扫描
    private Runnable restartScanAction = new Runnable() {
        @Override
        public void run() {
            QNLogUtils.logAndWrite(TAG, "重启扫描");
            // Only the underlying scanner stops; callers stay registered, so the later doScan from
            // startScanAction goes ahead.
            mScanner.stopScan(mScanCallback);
            isScanning = false;

            ScanConfig scanDurationConfig = ScanConfigManager.getInstance().getConfig();
            if (scanDurationConfig == null) {
                scanDurationConfig = ScanConfig.builder().build();
            }


            if (scanDurationConfig.getInterval() > 0) {
                // With an interval of zero or less nothing is posted, and the scan stays stopped
                // until a Bluetooth state change restarts it.
                mHandler.postDelayed(startScanAction, scanDurationConfig.getInterval());
            }
        }
    };

    //开始扫描机制
    private Runnable startScanAction = new Runnable() {
        @Override
        public void run() {
            doScan(isNotCheckGPS);
        }
    };

    //若用户指定时长内没有扫描到设备，按扫描失败处理
    private Runnable noneDev = new Runnable() {
        @Override
        public void run() {
            QNLogUtils.logAndWrite(TAG, "不能扫描到任何设备");
            // Silence counts as failure code 6, which clears all callers like any other failure.
            mScanCallback.onFail(6);
        }
    };

}
