/*
 * Runs one blood-pressure reading over Bluetooth LE, from finding the device to uploading the
 * result. initView sets up the BLE manager and its scan rule, and doLink then starts a delayed
 * scan-and-connect. On connect, initService looks up one service and two characteristics, and
 * opens notifications on characteristic1. Each incoming packet is turned into hex text, and
 * resultFun routes it by a four-character message code to the live-pressure display, the final
 * result or error handling. Commands go out on characteristic2. The action button's label doubles
 * as the screen state, so onViewClicked picks start, stop or rescan from the text the handlers
 * set.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.common.bleComm.BleObserver;
import com.quaririx.guoguoyy.common.bleComm.BleObserverManager;
import com.quaririx.guoguoyy.events.CheckEndEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.bloodPressure.bean.SaveBPBean;
import com.quaririx.guoguoyy.module.check.bloodPressure.presenter.SaveDataPresenter;
import com.quaririx.guoguoyy.module.check.bloodPressure.view.ISaveBPDataView;
import com.quaririx.guoguoyy.module.web.Html5Activity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BPCheckActviy extends XBaseActivity<SaveDataPresenter> implements BleObserver, ISaveBPDataView {
    @BindView(R.id.no_ble_img)
    ImageView noBleImg;
    @BindView(R.id.ble_state_img)
    ImageView bleSanImg;
    @BindView(R.id.haslink)
    TextView haslink;
    @BindView(R.id.state_txt)
    TextView stateTxt;
    @BindView(R.id.action)
    MaterialButton action;
    @BindView(R.id.tx_m)
    TextView txM;
    @BindView(R.id.rtp)
    TextView rtp;
    @BindView(R.id.loading_img)
    ImageView dataImg;
    @BindView(R.id.gp)
    Group dataGroup;

    /**
     * Set true only when notifications open, and cleared on rescan, disconnect or notify failure;
     * startCheck writes the start command only while it is true.
     */
    private boolean canWrite = false;
    /**
     * Command frames kept as hex text; WriteAtoDevice turns them into bytes before writing.
     */
    private final String start_str = "FFFF0501FA";
    private final String volt_str = "FFFF0506F5";
    private final String msg_str = "FFFF0505F6";
    private final String stop_str = "FFFF0504F7";

    /**
     * Cleared by startLink before each scan and set on connect; notify and write both address the
     * device through this field.
     */
    private BleDevice bleDevice;
    private BluetoothGattService bluetoothGattService;
    /**
     * characteristic1 receives notifications and characteristic2 takes written commands; both are
     * found in initService.
     */
    private BluetoothGattCharacteristic characteristic1;
    private BluetoothGattCharacteristic characteristic2;
    private boolean destoryScan = false;
    /**
     * Lets errorFun show a dialog only for the first error packet; doLink re-arms it, and so does
     * confirming a type 0 or 1 dialog.
     */
    private boolean showError = true;
    /**
     * HR, SP, DSP and IHB are filled by endData and read by uploadData.
     */
    private int HR;
    private int SP;
    private int DSP;
    private int IHB;
    /**
     * Blocks a second result packet from being parsed and uploaded while one upload is still
     * pending.
     */
    private boolean hasEndData = false;

    @Override
    protected SaveDataPresenter createPresenter() {
        return new SaveDataPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bp_connect;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("血压检测");

        Glide.with(this).load(R.mipmap.ble_connect).fitCenter().into(bleSanImg);
        Glide.with(this).load(R.mipmap.gif_checking).fitCenter().into(dataImg);

        // Registers for BleObserver callbacks such as disConnected.
        BleObserverManager.getInstance().addObserver(this);

        // initBle must run before doLink, because the scan in autoConnect uses the rule that
        // setScanRule installs.
        initBle();
        doLink();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void saveSuccess(String res) {
        // Opens the result screen and posts CheckEndEvent before this screen closes.
        ISkipActivityUtil.startIntent(this, BPresultActvity.class);
        EventBus.getDefault().post(new CheckEndEvent());
        finish();
    }

    @Override
    public void saveFail(String res) {
        // Re-opens the result path so that the next result packet is parsed and uploaded again.
        hasEndData = false;
        ToastUtil.showToast(res);
    }


    private void startLink() {
        // Drops the old device, then waits 300 ms on a timer and calls autoConnect on the main
        // thread; the subscription is registered through addDisposable.
        setBleDevice(null);
        addDisposable(Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                autoConnect();
            }
        }));
    }

    private void initBle() {
        // Reconnects once after 1000 ms, gives a connect 10 s and each read, write or notify 1 s.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(1, 1000)
                .setConnectOverTime(10000)
                .setOperateTimeout(1000);

        setScanRule();
    }

    private void setScanRule() {
        // Filters the scan by the device name "LD", connects to a match, and gives up after 10 s.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(true)
                .setDeviceName(false, "LD")
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void autoConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanFinished(BleDevice scanResult) {
                // A null result means no device matched before the scan timed out, so the rescan
                // prompt is shown.
                if (scanResult == null) {
                    try {
                        scanAndLinkFail();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onStartConnect() {
                stateTxt.setText("正在连接设备…");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                scanAndLinkFail();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The device is stored before initService, because OpenNotify passes bleDevice to
                // notify.
                setBleDevice(bleDevice);
                initService(bleDevice);
                destoryScan = true;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Only a disconnect the app did not start itself resets the screen; the one caused
                // by disconnectAllDevice in onDestroy does not.
                if (!isActiveDisConnected) {
                    showDisConnected();
                }
            }

            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                stateTxt.setText("正在搜索设备…");
            }
        });
    }

    private void initService(BleDevice bleDevice) {
        // If the service is absent, getService returns null and the next call throws. The catch
        // then shows a toast and returns before OpenNotify.
        try {
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
            bluetoothGattService = gatt.getService(UUID.fromString("01000000-0000-0000-0000-000000000080"));
            characteristic2 = bluetoothGattService.getCharacteristic(UUID.fromString("05000000-0000-0000-0000-000000000080"));
            characteristic1 = bluetoothGattService.getCharacteristic(UUID.fromString("02000000-0000-0000-0000-000000000080"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("设备连接异常!,请检查设备或重试");
            return;
        }
        OpenNotify();
    }


    private void OpenNotify() {
        if (characteristic1.getService() != null) {
            BleManager.getInstance().notify(bleDevice,
                    characteristic1.getService().getUuid().toString(),
                    characteristic1.getUuid().toString(),
                    new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                            // Once notifications are open, commands may be written and the start
                            // button is offered.
                            canWrite = true;
                            LinkOk();
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            canWrite = false;
                            showErrorMsgDialog(102, "打开设备通知失败!请重试");
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            // Hex text has no separators, so byte n sits at characters 2n to 2n+2.
                            String hexString = HexUtil.formatHexString(data, false);
                            System.out.println(hexString + "xxxxxxxx");
                            resultFun(hexString);
                        }
                    });
        }

    }


    private void resultFun(String hexString) {

        if (hexString.length() > 8) {
            // The message code is bytes 3 and 4, at characters 6 to 10. For example, "0a02" is a
            // live-pressure packet, "4903" a final result and "0607" an error.
            String msgStr = hexString.substring(6, 10);
            if (msgStr.equals("0a02")) {
                //实时压
                dataGroup.setVisibility(View.VISIBLE);
                rtp.setText("实时压: " + getShiShiYa(hexString));
                stateTxt.setText("设备测量中…");
                action.setText("停止测量");
            } else if (msgStr.equals("4903")) {
                if (!hasEndData) endData(hexString);
            } else if (msgStr.equals("0607")) {
                errorFun(hexString);
                action.setText("开始测量");
            } else if (msgStr.equals("0505")) {
                action.setText("开始测量");
            }
        }
    }

    private int getShiShiYa(String hexString) {
        // Two bytes, low byte first: characters 12–14 "3c" and 14–16 "00" give "003c", which is
        // 60.
        String res = hexString.substring(14, 16) + hexString.substring(12, 14);
        return (int) Integer.valueOf(res, 16);
    }

    private void errorFun(String hexString) {
        if (showError) {
            errorMsg(hexString);
            showError = false;
        }
    }


    private String errorMsg(String hexString) {
        // The error code is byte 5. Codes 00 and 01 re-arm showError when confirmed; 02 and any
        // other code close the screen when confirmed.
        String errorCode = hexString.substring(10, 12);
        if (errorCode.equals("00")) {
            stateTxt.setText("设备充不上气,请按电源键复位");
            showErrorMsgDialog(0, "设备充不上气,请按一下设备电源键复位后重试");
            return "设备充不上气,请按电源键复位";
        } else if (errorCode.equals("01")) {
            stateTxt.setText("测量中发生错误,请按电源键复位");
            showErrorMsgDialog(1, "测量中发生错误,请按一下设备电源键复位后重试");
            return "测量中发生错误,请按电源键复位";
        } else if (errorCode.equals("02")) {
            showErrorMsgDialog(2, "血压计电量低,请及时充电");
            stateTxt.setText("血压计电量低,请及时充电");
            return "血压计电量低";
        } else {
            showErrorMsgDialog(3, "设备未知错误");
            return "设备未知错误";
        }
    }

    /**
     * HR is byte 5. SP and DSP are bytes 6 and 7, each plus 30. IHB is every hex char from 16 to
     * the end. For example, SP byte "5a" is 90 + 30 = 120. hasEndData turns true only after all
     * four parse, and only a failed upload resets it, so later result packets wait until then.
     */
    private void endData(String hexString) {
        try {
            HR = (int) Integer.valueOf(hexString.substring(10, 12), 16);//心率
            SP = (int) Integer.valueOf(hexString.substring(12, 14), 16) + 30;
            DSP = (int) Integer.valueOf(hexString.substring(14, 16), 16) + 30;
            IHB = (int) Integer.valueOf(hexString.substring(16), 16);
            hasEndData = true;
            uploadData();
            System.out.println(HR + "xx" + SP + "xx" + DSP + "xx" + IHB);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    private void uploadData() {
        SaveBPBean saveBPBean = new SaveBPBean();
        // Each value is sent as a decimal string.
        saveBPBean.setDsp(DSP + "");
        saveBPBean.setHeartRate(HR + "");
        saveBPBean.setIhb(IHB + "");
        saveBPBean.setSp(SP + "");
        saveBPBean.setSn("测试");
        presenter.saveData(saveBPBean);
    }

    private void WriteAtoDevice(String hex) {
        // Only a failure is reported; a successful write is silent, and the device's reply arrives
        // through the notify callback.
        BleManager.getInstance().write(bleDevice,
                characteristic2.getService().getUuid().toString(),
                characteristic2.getUuid().toString(),
                HexUtil.hexStringToBytes(hex),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        stateTxt.setText("出错啦");
                        showErrorMsgDialog(5, "设备无反应,请重试");
                    }
                });
    }


    private void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    @Override
    protected void onDestroy() {
        try {
            // Disconnects and then destroys the shared BleManager, so the next screen sets it up
            // again through initBle. Exceptions are caught so that super.onDestroy still runs.
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void disConnected(BleDevice bleDevice) {
        ToastUtil.showToast("设备已断开");
    }


    public void showErrorMsgDialog(final int type, String msg) {
        // The live-data group is hidden before any dialog. Cancel always closes the screen.
        dataGroup.setVisibility(View.INVISIBLE);
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // OK on types 0 and 1 re-arms error dialogs, and on 2 and 3 closes the
                        // screen; other types such as 5 and 102 just dismiss.
                        if (type == 0) {
                            showError = true;
                        } else if (type == 1) {
                            showError = true;
                        } else if (type == 2) {
                            finish();
                        } else if (type == 3) {
                            finish();
                        }
                    }
                }).create().show();
    }


    private void scanAndLinkFail() {
        action.setVisibility(View.VISIBLE);
        // The label "重新搜索" is what onViewClicked maps to doLink.
        action.setText("重新搜索");
        noBleImg.setVisibility(View.VISIBLE);
        stateTxt.setText("搜索设备失败,请检查仪器是否开启");
        bleSanImg.setVisibility(View.INVISIBLE);
    }

    private void LinkOk() {
        action.setVisibility(View.VISIBLE);
        action.setText("开始测量");
        noBleImg.setVisibility(View.INVISIBLE);
        bleSanImg.setVisibility(View.INVISIBLE);
        stateTxt.setText("设备连接成功");
    }

    private void doLink() {
        // Resets the write flag, the error gate and the views to their searching state before the
        // scan starts.
        canWrite = false;
        dataGroup.setVisibility(View.INVISIBLE);
        bleSanImg.setVisibility(View.VISIBLE);
        stateTxt.setText("正在搜索设备..");
        action.setVisibility(View.INVISIBLE);
        noBleImg.setVisibility(View.INVISIBLE);
        showError = true;
        startLink();
    }

    private void startCheck() {
        // The label changes to stop even when no command was written.
        if (canWrite) WriteAtoDevice(start_str);
        bleSanImg.setVisibility(View.INVISIBLE);
        action.setVisibility(View.VISIBLE);
        action.setText("停止测量");
        stateTxt.setText("正在测量..");

    }

    private void showDisConnected() {
        canWrite = false;
        dataGroup.setVisibility(View.INVISIBLE);
        bleSanImg.setVisibility(View.INVISIBLE);
        noBleImg.setVisibility(View.VISIBLE);
        stateTxt.setText("设备已经断开连接!");
        action.setVisibility(View.VISIBLE);
        action.setText("重新搜索");
    }

    @OnClick({R.id.action, R.id.device_useless})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action:
                // The label text set by LinkOk, startCheck, resultFun, scanAndLinkFail and
                // showDisConnected decides which action runs.
                String aa = action.getText().toString();
                if (aa.equals("开始测量")) startCheck();
                else if (aa.equals("停止测量")) {
                    WriteAtoDevice(stop_str);
                } else if (aa.equals("重新搜索")) {
                    doLink();
                }

                break;
            case R.id.device_useless:
                Bundle bundle = new Bundle();
                // Opens a help page at the base URL with a fixed path.
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/solution/bloodPressureSolution");
                ISkipActivityUtil.startIntent(BPCheckActviy.this, Html5Activity.class, bundle);
                break;
        }
    }
}
