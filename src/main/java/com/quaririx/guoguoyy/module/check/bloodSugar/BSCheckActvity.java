/*
 * Runs one blood glucose measurement over Bluetooth LE: it scans for a meter by advertised name,
 * connects, subscribes to one GATT characteristic and writes hex commands to another. Control
 * moves as a handshake driven by notifications. Once the subscription succeeds it asks for the
 * serial number, that reply triggers a clock set, the clock acknowledgement triggers a unit
 * command, and the unit acknowledgement starts live measurement. Each later notification is
 * matched in resultFun to update the screen, and a result value is scaled and handed to the
 * presenter, whose success callback opens the result screen and closes this one. The device and
 * both characteristics are shared fields, set on connection and read by every write.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.quaririx.guoguoyy.module.check.bloodSugar.bean.SaveBSBean;
import com.quaririx.guoguoyy.module.check.bloodSugar.presenter.SaveBSPresenter;
import com.quaririx.guoguoyy.module.check.bloodSugar.view.ISaveBSDataView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.CrcUtil;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ISaveBSDataView so SaveBSPresenter reports upload outcomes through saveSuccess and
 * saveFail, and BleObserver so it can register with BleObserverManager in initView.
 */
public class BSCheckActvity extends XBaseActivity<SaveBSPresenter> implements BleObserver, ISaveBSDataView {

    @BindView(R.id.state_txt)
    TextView stateTxt;
    @BindView(R.id.ble_state_img)
    ImageView bleStateImg;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.cons)
    ConstraintLayout cons;
    @BindView(R.id.stepmsg)
    TextView stepmsg;
    @BindView(R.id.no_ble_img)
    ImageView noBleImg;
    @BindView(R.id.ble_seach_img)
    ImageView bleSanImg;
    @BindView(R.id.reLink)
    MaterialButton reLink;
    // 服务的
    private BluetoothGattService bluetoothGattService;
    //通知操作
    private BluetoothGattCharacteristic characteristic1;
    //写操作
    private BluetoothGattCharacteristic characteristic2;
    /**
     * Null until a connection succeeds; startLink clears it again before each new scan, so writes
     * are only valid after onConnectSuccess.
     */
    private BleDevice bleDevice;

    private boolean canWrite = false;
    private boolean destoryScan = false;

    /**
     * Incoming frames are recognised by these lowercase hex prefixes; String.contains and equals
     * are case-sensitive, so the formatted notification must use the same letter case.
     */
    private String LAST_TIME_MEASURE_STATE_PRE = "7b012001101266000510";
    //插入血糖sensor
    private String INSERT_BLOOD_GLUCOSE_SENSOR_PRE = "7b012001101266000511";
    //等待添加血液
    private String WAITING_TO_ADD_BLOOD_PRE = "7b012001101266000522";
    //完成添加血液
    private String COMPLETED_ADD_BLOOD_PRE = "7b012001101266000533";
    //测量结果值
    private String MEASURE_RESULT_VALUE_PRE = "7b012001101266000544";
    //测量结果时间
    private String MEASURE_RESULT_TIME_PRE = "7b0120011044aa0006";
    //错误报警
    private String ERROR_ALARM_PRE = "7b012001101266000555";
    //接收信号SN
    private String SN_PRE = "7b0120011077aa";
    //设置成功
    private String UNIT_PRE = "7b01200110aaaa0001220a0f06017d";
    //历史记录
    private String HISTORY_PRE = "7b01200110ddaa0009";
    //历史记录
    private String HISTORY_END_PRE = "7b01200110d166";
    //关机
    private String POWER_OFF = "7b01200110d26600000b0907007d";
    //设置时间成功
    private String SET_TIME_SUCCESS = "7b012001104499000111000802077d";

    private String END_7D = "7d";

    private String MMOL = "mmol/L";
    private String MG = "mg/dL";

    //单位
    private String UNIT_Str_send = "7B01100120AA55000002010D087D";
    //获取结果
    private String DATA_Str_send = "7B0110012012550000000507087D";
    //实时测试
    private String SHISHI_Str_send = "7B0110012012550000000507087D";
    //获取SN
    private String SN_Str_send = "7B0110012077550000010B0B047D";
    //历史记录
    private String HISTORY_str_send = "7B01100120DD550000030A060C7D";

    /**
     * Lets the error and power-off dialogs appear only once per episode; the dialog's confirm
     * button and doLink set it back to true.
     */
    private boolean showError = true;

    /**
     * Holds the last measured value as text, for example "12.3", after it is formatted in
     * resultFun.
     */
    private String endData;


    @Override
    protected SaveBSPresenter createPresenter() {
        return new SaveBSPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_bs_check;
    }

    @Override
    protected void initView() {
        // Registering the observer and configuring BleManager happen before doLink, because the
        // scan started there relies on the manager being initialised and its scan rule set.
        setBack(null);
        setBarIsLight(true);
        setTitle("血糖检测");
        Glide.with(this).load(R.mipmap.ble_connect).fitCenter().into(bleSanImg);
        BleObserverManager.getInstance().addObserver(this);
        //初始化蓝牙
        initBle();
        //连接
        doLink();
        setProDigCanCancel(false);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void saveSuccess(String data) {
        ToastUtil.showToast("保存成功");
        ISkipActivityUtil.startIntent(BSCheckActvity.this,BSresultActvity.class);
        // Announces the finished check on the default EventBus before this screen closes.
        EventBus.getDefault().post(new CheckEndEvent());
        finish();
    }

    @Override
    public void saveFail(String msg) {
        // Only shows the message; the upload is not retried and the screen stays open.
        ToastUtil.showToast(msg);
    }

//----------------------------------------连接

    private void initBle() {
        // The manager must be initialised with the application before any configuration, scan or
        // connect call.
        BleManager.getInstance().init(getApplication());
        // Allows two reconnect attempts 1000 ms apart, a 10 s connect timeout and a 3 s limit per
        // GATT operation.
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(2, 1000)
                .setConnectOverTime(10000)
                .setOperateTimeout(3000);
        setScanRule();
    }

    private void setScanRule() {
        // The false flag turns off fuzzy name matching, so only an exact advertised name is
        // accepted; the scan gives up after 10 s.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(true)      // 连接时的autoConnect参数
                .setDeviceName(false, "BLE-Glucose")     // 只扫描指定广播名的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    //连接设备
    private void startLink(){
        // Clearing the device first means no write can target a device from an earlier connection
        // while the new scan runs.
        setBleDevice(null);
        // Waits one second, then runs autoConnect on the main thread, since its callbacks update
        // views directly.
        addDisposable(Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        autoConnect();
                    }
                }));
    }

    private void sendForSN(){
        // Waits 200 ms after notifications are enabled, then writes the serial-number request on
        // the main thread.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        WriteAtoDevice(SN_Str_send);
                    }
                });
    }

    private void sendForTime(){
        // The clock command is built only when the timer fires, so the time sent is read 200 ms
        // after the serial-number reply arrives.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        WriteAtoDevice(getSendTime());
                    }
                });
    }

    //全自动连接
    private void autoConnect() {

        // Scanning and connecting happen in one call; the rule from setScanRule decides which
        // device is picked.
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanFinished(BleDevice bleDevice) {
                // A null device means the scan timed out with no match; a found device continues
                // to the connect callbacks instead.
                if (bleDevice == null) {
                    scanAndLinkFail();
                }
            }

            @Override
            public void onStartConnect() {
                stateTxt.setText("正在连接设备…");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Reached after the configured reconnect attempts fail, and shows the same retry
                // screen as a failed scan.
                scanAndLinkFail();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The device is stored before initService because OpenNotify and every later write
                // pass bleDevice to BleManager.
                setBleDevice(bleDevice);
                initService(bleDevice);
                destoryScan = true;
                LinkOk();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Only a disconnect the app asked for shows a toast; a link that drops on its own
                // changes nothing on this screen.
                if (isActiveDisConnected){
                    ToastUtil.showToast("设备断开连接");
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

    /**
     * 初始化服务
     *
     * @param device
     */
    private void initService(BleDevice device) {
        // A null GATT or a missing service makes a later call throw, which lands in the catch, so
        // notification is never opened for a device lacking these UUIDs.
        try {
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(device);
            //获取UUID
            bluetoothGattService = gatt.getService(UUID.fromString("0003CDD0-0000-1000-8000-00805F9B0131"));
            characteristic2 = bluetoothGattService.getCharacteristic(UUID.fromString("0003CDD2-0000-1000-8000-00805F9B0131"));
            characteristic1 = bluetoothGattService.getCharacteristic(UUID.fromString("0003CDD1-0000-1000-8000-00805F9B0131"));
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("设备连接异常!,请检查设备或重试");
            return;
        }
        // Reached only when the service and both characteristics were looked up without error.
        OpenNotify();
    }

    /**
     * 保存设备
     *
     * @param device
     */
    private void setBleDevice(BleDevice device) {
        bleDevice = device;
    }

    /**
     * 写
     */
    private void WriteAtoDevice(String data) {
        // Converts the hex command to bytes and writes it to characteristic2 on bleDevice, so both
        // must already be set by a successful connection. The device answers through the notify
        // callback, not here, so write success needs no handling.
        BleManager.getInstance().write(
                bleDevice,
                characteristic2.getService().getUuid().toString(),
                characteristic2.getUuid().toString(),
                HexUtil.hexStringToBytes(data),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed write only updates the status text; nothing is retried and the
                        // handshake waits for a reply that does not come.
                        stateTxt.setText("写入错误");
                    }
                });
    }

    private void OpenNotify() {
        // If the characteristic reports no service, no subscription is made and the serial-number
        // request is never sent.
        if (characteristic1.getService() != null) {
            BleManager.getInstance().notify(bleDevice, characteristic1.getService().getUuid().toString(),
                    characteristic1.getUuid().toString(), new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                            canWrite = true;
                            // The handshake starts only once notifications are on, so the reply to
                            // this first request can be received.
                            sendForSN();
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            canWrite = false;
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            // Bytes become one hex string with no separators, so resultFun can
                            // find the prefixes as plain substrings.
                            String hexString = HexUtil.formatHexString(data, false);
                            System.out.println(hexString + "xxxxxxxx");
                            resultFun(hexString);
                        }
                    });
        }
    }

    /**
     * Reveals the step widgets and swaps the status image once the meter is ready for a strip.
     */
    private void showGroup(){
        group.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.icon_bs_link).fitCenter().into(bleStateImg);
    }

    /**
     * Branches are tried in order and only the first match acts, so a frame containing more than
     * one prefix is handled by the earliest branch. All tests use contains except the unit reply,
     * which must equal UNIT_PRE exactly.
     */
    private void resultFun(String hexString) {
        //SN
        if (hexString.contains(SN_PRE)) {
            // The serial-number reply is the cue to set the meter's clock.
            sendForTime();
        } else if (hexString.contains(SET_TIME_SUCCESS)){
            // The clock acknowledgement is the cue to send the unit command.
            WriteAtoDevice(UNIT_Str_send);
        }else if (hexString.equals(UNIT_PRE)) {
            // The unit acknowledgement ends setup; the step group appears and live measurement is
            // requested.
            showGroup();
            stateTxt.setText("请插入试纸条");
            WriteAtoDevice(SHISHI_Str_send);
        }else if (hexString.contains(INSERT_BLOOD_GLUCOSE_SENSOR_PRE)) {
            stateTxt.setText("请滴加血样");
            stepmsg.setText("已插入试纸");
        }else if (hexString.contains(WAITING_TO_ADD_BLOOD_PRE)) {
            // Swaps the step group for the blood-drop view while the meter waits for a sample.
            group.setVisibility(View.GONE);
            cons.setVisibility(View.VISIBLE);
            stateTxt.setText("请滴血");
        }else if (hexString.contains(COMPLETED_ADD_BLOOD_PRE)) {
            cons.setVisibility(View.GONE);
            stateTxt.setText("采血成功，正在检测…");
            return;
        }else if (hexString.contains(MEASURE_RESULT_VALUE_PRE)) {
            // 设备返回值为实际值的10倍
            int glucose_Int= Integer.parseInt(hexString.substring(20, 24), 16);
            // Reads the four hex characters at index 20 to 23, which follow the 20-character
            // prefix when the frame starts with it. For example "007b" gives 123, shown as "12.3",
            // and "0005" gives 5, shown as "0.5", because integer division keeps the whole part.
            endData = glucose_Int / 10 + "." + glucose_Int % 10;
            // The value is uploaded as soon as it arrives, with no confirmation step.
            upLaodData(endData);
        } else if (hexString.contains(MEASURE_RESULT_TIME_PRE)) {
            // Shows the raw frame as a toast; the time is not parsed.
            ToastUtil.showToast(hexString + "时间");
        } else if (hexString.contains(ERROR_ALARM_PRE)) {
            stateTxt.setText("设备检测出错");
            // The flag keeps repeated error frames from stacking dialogs until the user confirms
            // or relinks.
            if (showError) {
                showErrorMsgDialog(2, "设备检测出错,请重试");
                showError = false;
            }
        } else if (hexString.contains(POWER_OFF)) {
            stateTxt.setText("设备关机");
            if (showError) {
                showErrorMsgDialog(2, "设备已经关机,请重新开启");
                // Power-off also switches the screen to the disconnected state so the relink
                // button appears.
                showDisConnected();
                showError = false;
            }
        }
    }

    /**
     * Packs the value with the "timeType" and "type" extras from the launching intent;
     * getStringExtra gives null for a missing extra, and that null is passed on as is.
     */
    private void upLaodData(String data) {
        SaveBSBean bsBean = new SaveBSBean();
        bsBean.setBsValue(data);
        bsBean.setTimeType(getIntent().getStringExtra("timeType"));
        bsBean.setType(getIntent().getStringExtra("type"));
        presenter.saveData(bsBean);
    }


    @Override
    protected void onDestroy() {
        // Disconnects and tears down BleManager; exceptions are swallowed so super.onDestroy still
        // runs.
        try {
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();

        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }



    @Override
    public void disConnected(BleDevice bleDevice) {

    }


    // 生成设置设备时间的指令，末尾带CRC校验
    private String getSendTime() {

        // Reads the current local time. Calendar months start at 0, hence the +1 below, and the
        // year is sent as an offset from 2000.
        Calendar cal = Calendar.getInstance();

        String year = Integer.toHexString(cal.get(Calendar.YEAR) - 2000);
        String mouth = Integer.toHexString(cal.get(Calendar.MONTH) + 1);
        String day = Integer.toHexString(cal.get(Calendar.DAY_OF_MONTH));
        String hour = Integer.toHexString(cal.get(Calendar.HOUR_OF_DAY));

        // Each field is hex text without padding, for example minute 5 gives "5" and second 45
        // gives "2d"; forMartHex pads these to "05" and "2d" when the frame is assembled.
        String minute = Integer.toHexString(cal.get(Calendar.MINUTE));
        String second = Integer.toHexString(cal.get(Calendar.SECOND));
        // Parsing the hex back yields the original number; Byte.valueOf throws
        // NumberFormatException above 127, a limit every clock field stays under while the year
        // offset is below 128.
        Byte year_byte = Byte.valueOf(year, 16);
        Byte mouth_byte = Byte.valueOf(mouth, 16);
        Byte day_byte = Byte.valueOf(day, 16);
        Byte hour_byte = Byte.valueOf(hour, 16);
        Byte minute_byte = Byte.valueOf(minute, 16);
        Byte second_byte = Byte.valueOf(second, 16);

        // The CRC covers the same header bytes that follow 7B in the sent frame, 0110012044660006,
        // plus the six time bytes; the 7B start and 7D end markers are left out.
        byte[] crcByte = {(byte) 0x01, (byte) 0x10, (byte) 0x01, (byte) 0x20, (byte) 0x44, (byte) 0x66, (byte) 0x00, (byte) 0x06, year_byte, mouth_byte, day_byte, hour_byte, minute_byte, second_byte};


        // Each of the first four CRC characters becomes its own byte with a leading zero, so
        // "A1B2" becomes "0A010B02".
        String String_CRC = CrcUtil.getCRC2(crcByte).toUpperCase();
        // Assumes the CRC string has at least four characters; a shorter one makes charAt throw.
        String CRC_First = "0" + String_CRC.charAt(0);
        String CRC_Second = "0" + String_CRC.charAt(1);
        String CRC_Third = "0" + String_CRC.charAt(2);
        String CRC_Last = "0" + String_CRC.charAt(3);
        String CRC_Order = CRC_First + CRC_Second + CRC_Third + CRC_Last;
        // The frame is laid out as start marker and header, six padded time bytes, the four spread
        // CRC bytes, then the 7D end marker.
        String sendTime = "7B0110012044660006" + forMartHex(year) + forMartHex(mouth) + forMartHex(day) + forMartHex(hour) + forMartHex(minute) + forMartHex(second) + CRC_Order + "7D";
        System.out.println(sendTime + "ffffffffff");
        return sendTime;
    }

    /**
     * Pads one hex digit to two, so "9" becomes "09"; the time fields here are never longer than
     * two digits, so the result always has exactly two characters.
     */
    private String forMartHex(String hexCode) {
        if (hexCode.length() == 1) {
            return "0" + hexCode;
        }
        return hexCode;
    }

    /**
     * Cancel always closes the screen. Confirm acts on the code: 0 closes it, 1 and 2 re-enable
     * error dialogs, and 100 or any other value does nothing. resultFun always passes 2.
     */
    public void showErrorMsgDialog(int code, String msg) {
        cons.setVisibility(View.INVISIBLE);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        switch (code) {
                            case 100:
                                break;
                            case 0:
                                finish();
                                break;
                            case 1:
                                showError = true;
                                break;
                            case 2:
                                showError = true;
                                break;

                        }

                    }
                });

        alertDialogBuilder.create().show();
    }

    /**
     * Bound through the generated view binding; each id has its own branch.
     */
    @OnClick({R.id.reLink, R.id.device_useless})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reLink:
                // Relinking resets the screen and the error flag before scanning again.
                doLink();
                break;
            case R.id.device_useless:
                Bundle bundle = new Bundle();
                bundle.putString("title","解决方案");
                // The help page address is built on the server base URL and opened in AgentActvity
                // with a title.
                bundle.putString("url",XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/solution/bloodSugarSolution");
                ISkipActivityUtil.startIntent(BSCheckActvity.this,AgentActvity.class,bundle);

                break;
        }
    }

    /**
     * Shows the relink button and the no-device image in place of the searching animation.
     */
    private void scanAndLinkFail() {
        reLink.setVisibility(View.VISIBLE);
        noBleImg.setVisibility(View.VISIBLE);
        stateTxt.setText("搜索设备失败,请检查仪器是否开启");
        bleSanImg.setVisibility(View.INVISIBLE);
    }

    /**
     * The step group stays hidden until the unit acknowledgement arrives in resultFun.
     */
    private void LinkOk() {
        noBleImg.setVisibility(View.INVISIBLE);
        bleSanImg.setVisibility(View.INVISIBLE);
        stateTxt.setText("设备连接成功");
    }

    /**
     * Resets every status view and the error flag before scanning, so an earlier failure's dialogs
     * can show again on this attempt.
     */
    private void doLink() {
        canWrite = false;
        group.setVisibility(View.INVISIBLE);
        bleSanImg.setVisibility(View.VISIBLE);
        stateTxt.setText("正在搜索设备..");
        reLink.setVisibility(View.INVISIBLE);
        noBleImg.setVisibility(View.INVISIBLE);
        showError = true;
        startLink();
    }

    /**
     * Hides the measurement views and shows the relink button so the user can start over with
     * doLink.
     */
    private void showDisConnected(){
        canWrite = false;
        cons.setVisibility(View.INVISIBLE);
        bleSanImg.setVisibility(View.INVISIBLE);
        noBleImg.setVisibility(View.VISIBLE);
        group.setVisibility(View.INVISIBLE);
        stateTxt.setText("设备已经断开连接!");
        reLink.setVisibility(View.VISIBLE);
    }

}
