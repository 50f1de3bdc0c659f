/*
 * Runs one fetal heart rate session. It shows a probe-position tip for the current pregnancy week,
 * scans for a BLE monitor by name, connects to it and subscribes to one notify characteristic.
 * Notified hex chunks are joined into frames whose sixth byte is the rate. Each frame updates the
 * live number, and every 20th frame adds a chart point and a value to the comma list that is saved
 * at the end. While measuring, recordings of up to three minutes collect raw frames and are
 * uploaded through the presenter, whose callbacks fill the clip list and, on final save, open the
 * result screen; the start button's label doubles as the idle/measuring state.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.common.bleComm.BleObserver;
import com.quaririx.guoguoyy.common.bleComm.BleObserverManager;
import com.quaririx.guoguoyy.events.CheckEndEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.fhr.adpter.SoundListAdpter;
import com.quaririx.guoguoyy.module.check.fhr.bean.SaveFhrBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.SoundBean;
import com.quaririx.guoguoyy.module.check.fhr.bean.TransMp3Bean;
import com.quaririx.guoguoyy.module.check.fhr.presenter.SaveFhrPresenter;
import com.quaririx.guoguoyy.module.check.fhr.view.ISaveFhrDataView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ScreenUtil;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.view.CusDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BleObserver for the shared disconnect notice and ISaveFhrDataView for the presenter's
 * clip upload and session save results.
 */
public class FhrCheckActivity extends XBaseActivity<SaveFhrPresenter> implements BleObserver, ISaveFhrDataView {


    @BindView(R.id.img_heart)
    ImageView imgh;


    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @BindView(R.id.tips)
    TextView tips;

    @BindView(R.id.connect_state)
    TextView connectState;

    @BindView(R.id.gif_sound)
    ImageView gifSound;


    @BindView(R.id.sound)
    RelativeLayout soundBtn;

    @BindView(R.id.card)
    CardView sounCard;

    @BindView(R.id.timer_3)
    TextView timer3;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.state)
    TextView checkText;


    @BindView(R.id.unit)
    TextView num;

    @BindView(R.id.check_num)
    TextView rateNum;

    @BindView(R.id.chart)
    LineChart chart;

    @BindView(R.id.limit_view)
    View limitView;

    private boolean canWrite;


    /**
     * 是否开始测量
     */
    private boolean isStartCheck = false;
    //心率
    ArrayList<Integer> currentRate = new ArrayList<>();

    ArrayList<String> bhValueResult = new ArrayList<>();
    String bhValue = "";

    String rateArray = "";

    ArrayList<String> heartRate = new ArrayList<>();

    //录音数据
    String voiceData = "";
    /**
     * Rebuilt from soundBeans on every upLoadAll call, so it only holds the clips of the latest
     * save attempt.
     */
    private ArrayList<SaveFhrBean.BtResultListEntity> voiceUrls = new ArrayList<>();

    private int uptime = 0;

    /**
     * True while a recording is open. Only then does resultFun copy frames into soundBuffer and
     * count recording seconds, and while it is set the start button refuses to end the
     * measurement.
     */
    private boolean SOUND_FLAG = false;

    /**
     * Clips already uploaded. This list is shared with the adapter, so adding or clearing here
     * followed by notifyDataSetChanged keeps the on-screen list in step.
     */
    private List<SoundBean> soundBeans = new ArrayList<>();


    private SoundListAdpter soundListAdpter;

    /**
     * Countdown subscription from doTask; cancelSubcrible disposes it.
     */
    private Disposable mDisposable;
    /**
     * Elapsed-time subscription from setCheckTime; cancelSubcrible2 disposes it.
     */
    private Disposable mDisposable2;

    /**
     * Wall-clock start of the current measurement, set by startCheck or reStartCheck and turned
     * into the saved duration by upLoadAll.
     */
    private Long CheckStartTime;
    private Long soundStartTime;
    private Long voiceTime;

    private CusDialog tipsdialog;


    private BluetoothGattService bluetoothGattService;
    private BluetoothGattCharacteristic characteristic2;
    private BluetoothGattCharacteristic characteristic1;
    private BleDevice bleDevice;


    /**
     * Holds notification chunks until a chunk closes a frame; recreated per connection in
     * OpenNotify and after each closing chunk.
     */
    private StringBuffer mBuffer;

    /**
     * Concatenated hex of every complete frame received while recording; recreated when a
     * recording starts or the session resets.
     */
    private StringBuffer soundBuffer;


    //总数据
    private List<Integer> rateList = new ArrayList<>();
    /**
     * Saved series: one rate per 20 frames, each followed by a comma, e.g. "140,142,". Its length
     * also decides whether the disconnect notice offers saving.
     */
    private StringBuffer allBuffer = new StringBuffer();


    //是否已连接设备
    private boolean LINKSTATE = false;

    /**
     * Frames since the last chart point; resultFun wraps it from 20 back to 0.
     */
    private int index = 0;


    private boolean destoryScan;
    /**
     * Recording length counted in chart points, one per 20 frames. Reset when a recording starts
     * or is discarded, and sent with the upload and stored on the clip.
     */
    private int soundSeconed = 0;

    /**
     * Chart points. Each x is the list size at insert time, so points sit at 0, 1, 2 and so on;
     * the same list is handed to the first LineDataSet.
     */
    ArrayList<Entry> values = new ArrayList<>();
    /**
     * Set first thing in onDestroy so that late scan callbacks and error dialogs are skipped once
     * the activity is going away.
     */
    private boolean isFinsh=false;

    @Override
    protected SaveFhrPresenter createPresenter() {
        return new SaveFhrPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fhr_check;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("胎心检测");
        // The positioning tip comes first; its OK button is what triggers the first scan through
        // startLink.
        ShowDialog();
        initRecy();
        checkText.setText("开始测量");


        // Registers for the shared BLE observer callback (see disConnected); onDestroy removes the
        // registration.
        BleObserverManager.getInstance().addObserver(this);
        // BleManager and the scan rule must be configured before any scan can start.
        initBle();

        sounCard.setVisibility(View.GONE);
        initChart();
        // Seeds the chart with a single point at 120 so it has data before the first reading; both
        // reset methods clear it again.
        setData(120);
        Glide.with(this).load(R.mipmap.icon_gif_sound).fitCenter().into(gifSound);
        Glide.with(this).load(R.mipmap.gif_fhr).fitCenter().into(imgh);
    }

    /**
     * Horizontal clip list. The delete child view removes an item through the adapter, which works
     * on the shared soundBeans list.
     */
    private void initRecy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        soundListAdpter = new SoundListAdpter(R.layout.item_sound, soundBeans);
        recyclerView.setAdapter(soundListAdpter);
        soundListAdpter.addChildClickViewIds(R.id.delet);
        soundListAdpter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delet) {
                    soundListAdpter.deletItem(position);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * The start button reads its own label. "开始测量" means idle, so it either restarts on the
     * existing link or scans. Any other label means a measurement is running, and stopping is
     * refused while a recording is open.
     */
    @OnClick({R.id.device_useless,R.id.sound,R.id.start_check, R.id.stop_sound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_check:
                //开始
                if (checkText.getText().equals("开始测量")) {
                    if (LINKSTATE) {
                         // Already connected: skip scanning and the notify setup, and just begin a
                         // new measurement.
                         reStartCheck();
                    } else {
                        startLink();
                    }
                } else {   //结束
                    if (SOUND_FLAG) {
                        ToastUtil.showToast("请先停止录音");
                    } else {
                        ShowStopCheckDialog();
                    }

                }
                break;
            case R.id.sound:

                if(isStartCheck){
                    // Starts the three-minute countdown, then marks recording and clears the
                    // counter and buffer so resultFun collects into a fresh clip.
                    doTask();
                    SOUND_FLAG = true;
                    soundSeconed = 0;
                    soundBuffer = new StringBuffer();
                    soundBtn.setVisibility(View.GONE);
                    sounCard.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showToast("请先点击开始测量！");
                }
                break;
            case R.id.stop_sound:
                //结束录音
                ShowStopSoundDialog();
                break;
            case R.id.device_useless:
                //解决方案
                Bundle bundle = new Bundle();
                bundle.putString("title","解决方案");
                bundle.putString("url",XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/solution/bloodSugarSolution");
                ISkipActivityUtil.startIntent(this, AgentActvity.class,bundle);
                break;
        }
    }


    //结束测量弹窗
    private CusDialog stopCheckDialog;

    /**
     * Save uploads the whole session and discard resets it while keeping the link. The continue
     * button has a listener but no matching branch, so it changes no state here. Any earlier
     * dialog held in stopCheckDialog is cancelled before the new one replaces it.
     */
    private void ShowStopCheckDialog() {

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.save:
                        upLoadAll();
                        break;
                    case R.id.unsave:
                        resetData();
                        break;
                }
            }
        };

        if (stopCheckDialog != null) {
            stopCheckDialog.cancel();
        }
        stopCheckDialog = new CusDialog(this);
        stopCheckDialog.setLayoutId(R.layout.dialog_fhr_checkstop).setOnClickListener(R.id.save, click).setOnClickListener(R.id.unsave, click)
                .setOnClickListener(R.id.continiue, click)
                .setCanCanceloutSide(false)
                .show();


    }

    /**
     * Builds the save request from the session. It takes the comma list of rates and the duration
     * in whole seconds: a start 95,400 ms ago gives 95. Each clip in soundBeans becomes one entry,
     * and the result arrives in saveSuccess or saveFail.
     */
    private void upLoadAll() {
        SaveFhrBean saveFhrBean = new SaveFhrBean();
        saveFhrBean.setSn("011231");
        saveFhrBean.setVolatility(allBuffer.toString());
        saveFhrBean.setTime((System.currentTimeMillis() - CheckStartTime) / 1000);
        voiceUrls.clear();
        for (SoundBean b : soundBeans) {
            SaveFhrBean.BtResultListEntity btResultListEntity = new SaveFhrBean.BtResultListEntity();
            btResultListEntity.setTime(b.getTime());
            btResultListEntity.setOutPath(b.getOutPath());
            voiceUrls.add(btResultListEntity);
        }
        saveFhrBean.setBtResultList(voiceUrls);
        presenter.saveData(saveFhrBean);
    }

    @Override
    public void saveSuccess(String id) {
        ToastUtil.showToast("保存成功");
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        ISkipActivityUtil.startIntent(this, FhrReultActvity.class,bundle);
        EventBus.getDefault().post(new CheckEndEvent());
        finish();
    }

    @Override
    public void saveFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Stops the countdown, uploads the recorded frames with their length and restores the record
     * button. The clip only appears in the list once uploadBtFhrSuccess runs.
     */
    private void saveSound() {
        cancelSubcrible();
        presenter.uploadBtFhr(soundBuffer.toString(), soundSeconed);
        SOUND_FLAG=false;
        sounCard.setVisibility(View.GONE);
        soundBtn.setVisibility(View.VISIBLE);
    }

    //结束录音弹窗
    private CusDialog cutSoundDialog;

    /**
     * Shown both by the stop-recording button and when the countdown completes on its own.
     */
    private void ShowStopSoundDialog() {

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.continiue:
                        // Continue restarts the countdown only when timer3 shows "03:00". On any
                        // other text nothing changes here, and a running countdown keeps going.
                        if (timer3.getText().toString().equals("03:00")) {
                            doTask();
                            SOUND_FLAG = true;
                        }
                        break;
                    case R.id.save:
                        saveSound();
                        break;
                    case R.id.unsave:
                        // Discard stops the countdown and zeroes the length without uploading.
                        // soundBuffer is left as it is and is replaced when the next recording
                        // starts.
                        soundBtn.setVisibility(View.VISIBLE);
                        sounCard.setVisibility(View.GONE);
                        cancelSubcrible();
                        soundSeconed = 0;
                        SOUND_FLAG = false;
                        break;
                }
            }
        };

        if (cutSoundDialog != null) {
            cutSoundDialog.cancel();
        }
        cutSoundDialog = new CusDialog(this);
        cutSoundDialog.setLayoutId(R.layout.dialog_fhr_stop_sound).setOnClickListener(R.id.save, click).setOnClickListener(R.id.unsave, click)
                .setOnClickListener(R.id.continiue, click)
                .setCanCanceloutSide(false)
                .show();
    }


    //初始化蓝牙
    private void initBle() {
        // Global BleManager settings: a failed connect is retried once after 1 s, a connect
        // attempt gives up after 10 s, and single GATT operations such as the notify setup time
        // out after 3 s.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 1000)
                .setConnectOverTime(10000)
                .setOperateTimeout(3000);
        setScanRule();
    }

    /**
     * Clears the stored device and shows the progress dialog. After 200 ms it runs autoConnect on
     * the main thread, with the timer subscription registered through addDisposable.
     */
    private void startLink() {
        setBleDevice(null);
        showProgressDialog("搜索设备");
        addDisposable(Observable.timer(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                autoConnect();

            }
        }));
    }

    /**
     * Scans for up to 10 s for devices whose name matches exactly (the fuzzy flag is false) and
     * connects with GATT auto-connect enabled.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(true)
                .setDeviceName(false, "MD1000AF4")
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }


    /**
     * Scan-and-connect drives the whole link. A scan that finds nothing ends in an error dialog,
     * and a failed connect only updates the label. Success resolves the characteristic and
     * subscribes to it, and the subscription then starts the measurement.
     */
    private void autoConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice result) {
                connectState.setText("正在搜索设备…");
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                // A null result means no matching device was found. Dialog type 101 does nothing
                // on confirm and finishes the activity only from its cancel button.
                if (scanResult == null) {
                    if (!isFinsh) {
                        dimisiiProgressDialog();
                        connectState.setText("未发现设备,点击开始按钮按钮重试");
                        showErrorMsgDialog(101, "未发现设备,请检查设备是否开启");
                    }
                }
            }

            @Override
            public void onStartConnect() {
                connectState.setText("正在连接设备…");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // The second setText replaces this text, so the label ends on the retry hint and
                // the user starts over with the start button.
                connectState.setText("连接失败");
                //重新搜索
                connectState.setText("重新搜索");
                dimisiiProgressDialog();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Order matters: OpenNotify reads bleDevice and characteristic1, which the two
                // calls before it set.
                setBleDevice(bleDevice);
                initService(bleDevice);
                destoryScan = true;
                OpenNotify();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Active disconnects, such as those from disconnectAllDevice in onDestroy, are
                // ignored; only unexpected ones reset the session state.
                if (isActiveDisConnected) {
                } else {
                    bleDisConn();
                    connectState.setText("请连接胎心仪");

                }
            }
        });
    }

    private void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    /**
     * Resolves the service and characteristic by fixed UUIDs from the connected GATT. Any failure
     * along the chain is caught and only reported by a toast.
     */
    private void initService(BleDevice bleDevice) {
        try {
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
            bluetoothGattService = gatt.getService(UUID.fromString("00005500-d102-11e1-9b23-00025b00a5a5"));
            characteristic2 = bluetoothGattService.getCharacteristic(UUID.fromString("00005501-d102-11e1-9b23-00025b00a5a5"));
            characteristic1 = bluetoothGattService.getCharacteristic(UUID.fromString("00005501-d102-11e1-9b23-00025b00a5a5"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("设备连接异常!,请检查设备或重试");
        }
    }

    /**
     * Subscribes to characteristic1. A successful subscription starts measuring, and a failed one
     * closes the screen.
     */
    private void OpenNotify() {
        mBuffer = new StringBuffer();
        if (characteristic1.getService() != null) {
            BleManager.getInstance().notify(bleDevice, characteristic1.getService().getUuid().toString(), characteristic1.getUuid().toString(), new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    startCheck();
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    canWrite = false;
                    ToastUtil.showToast("蓝牙无法读取数据!请重试");
                    finish();
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    // Lowercase hex with no separators, two characters per byte.
                    String s = HexUtil.formatHexString(data, false);
                    // Chunks are dropped entirely while not measuring, so nothing is buffered
                    // before the start or after a stop or disconnect.
                    if (isStartCheck) {
                        // A 36-character chunk (18 bytes) ending in 55 closes a frame. The buffer
                        // is parsed only if it starts with ffaa and ends with 55, and it is
                        // cleared either way, so a malformed frame is dropped. For example, a
                        // single 18-byte chunk ffaa…55 is parsed at once, while a shorter chunk
                        // ending in 55 is merely appended.
                        if (s.endsWith("55") && s.length() == 36) {
                            mBuffer.append(s);
                            if (mBuffer.toString().startsWith("ffaa") && mBuffer.toString().endsWith("55")) {
                                resultFun(mBuffer.toString());
                            }
                            mBuffer = new StringBuffer();
                        } else {
                            mBuffer.append(s);
                        }

                    }
                }
            });

        }
    }


    /**
     * Takes one complete frame as hex. Characters 10 to 12 are the sixth byte, read as a rate from
     * 0 to 255, so 8c gives 140. Every frame refreshes the number and, while recording, is kept in
     * soundBuffer. Only every 20th frame becomes a chart point, an allBuffer entry and one
     * recording second.
     */
    private void resultFun(String result) {
        System.out.println(result+"ssssssssssss");
        if (SOUND_FLAG) soundBuffer.append(result);
        int nowRate = Integer.parseInt(result.substring(10, 12), 16);
        rateNum.setText("" + nowRate);
        index++;
        if (index == 20) {
            if (SOUND_FLAG) soundSeconed++;
            updateChart(nowRate);
            allBuffer.append(nowRate + ",");
            index = 0;
        }

    }

    /**
     * Countdown for a recording. take(181) emits 0 through 180, one second apart and starting
     * immediately, so the label steps from 0 ms to 180000 ms. On completion recording stops and
     * the stop dialog asks whether to keep the clip; errors are ignored.
     */
    private void doTask() {
        int count = 181;
        soundStartTime = System.currentTimeMillis();
        Observable.interval(0, 1, TimeUnit.SECONDS).take(count).
                map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        System.out.println(aLong+"zzzzzzzz");
                        return aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Kept so that cancelSubcrible can stop this countdown early.
                        mDisposable = d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        timer3.setText(TimeUtils.cutTime(aLong * 1000));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        ShowStopSoundDialog();
                        SOUND_FLAG = false;
                    }
                });
    }


    /**
     * Unbounded elapsed-time ticker for the measurement label. It runs until cancelSubcrible2
     * disposes it on reset or disconnect.
     */
    private void setCheckTime() {
        Observable.interval(0, 1, TimeUnit.SECONDS).
                map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mDisposable2 = d;

                    }

                    @Override
                    public void onNext(Long aLong) {
                        time.setText(TimeUtils.cutTime(aLong * 1000));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadBtFhrSuccess(TransMp3Bean transMp3Bean) {
        SoundBean s = new SoundBean();
        s.setTime(soundSeconed);
        System.out.println(soundSeconed+"bbbbb");
        s.setOutPath(transMp3Bean.getOutPath());
        soundBeans.add(s);
        soundListAdpter.notifyDataSetChanged();
    }

    @Override
    public void uploadBtFhrFail(String msg) {
        ToastUtil.showToast("上传失败！");
    }

    /**
     * Stops the recording countdown if it is still running; once disposed, further calls do
     * nothing.
     */
    public void cancelSubcrible() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    public void cancelSubcrible2() {
        if (mDisposable2 != null) {
            if (!mDisposable2.isDisposed()) {
                mDisposable2.dispose();
            }
        }
    }


    /**
     * Fixed look for the live trace. Only horizontal zoom and drag are allowed, there is no legend
     * and the x axis is hidden. The left axis is fixed at 80 to 200 rather than scaled to the
     * data.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(1f);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setNoDataText("");
        chart.setNoDataTextColor(0xff999999);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setViewPortOffsets(ScreenUtil.dp2px(this, 25), ScreenUtil.dp2px(this, 17), 0, 50);


        Legend l = chart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#FFCCCCCC"));
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f); // one hour
        // The x axis is disabled above, so this formatter only matters if the axis is shown again.
        xAxis.setValueFormatter(new ValueFormatter() {

            private final SimpleDateFormat mFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value) {

                long millis = TimeUnit.HOURS.toMillis((long) value);
                return mFormat.format(new Date(millis));
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Color.parseColor("#FFCCCCCC"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.parseColor("#FFEFEFEF"));
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMinimum(80f);
        leftAxis.setAxisMaximum(200f);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

    }


    /**
     * Every sampled rate goes into rateList, but a rate of 0 is kept off the chart; resultFun
     * still records it in allBuffer.
     */
    private void updateChart(int rate) {
        rateList.add(rate);
        if (rate > 0) {
            setData(rate);
            chart.invalidate();
        }
    }

    /**
     * Appends the point at x equal to the current size: the seed is x 0, the first reading x 1,
     * and the first reading after a reset x 0. It then refreshes the existing data set or, on the
     * first call, creates the styled smooth line.
     */
    private void setData(int rate) {
        limitView.setVisibility(View.VISIBLE);
        values.add(new Entry(values.size(), rate));
        System.out.println(rate+"bbbbbbb");
        LineDataSet set1;
        if (chart.getData() != null &&
                ((LineData) chart.getData()).getDataSetCount() > 0) {
            set1 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            set1 = new LineDataSet(values, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.parseColor("#FF81D8CF"));
            set1.setLineWidth(2f);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setDrawCircleHole(false);
            set1.setDrawHighlightIndicators(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            chart.setData(data);
        }
    }

    /**
     * Shows where to place the probe for the current pregnancy week, and its OK button starts
     * scanning. Weeks 12–23 and 24–35 get their own text; every other week, including those below
     * 12, falls to the last message. For example, week 30 picks the middle text.
     */
    private void ShowDialog() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ok:
                        startLink();
                        break;
                }
            }
        };

        final int week = TimeUtils.getHYWeek();
        tipsdialog = new CusDialog(this);
        tipsdialog.setLayoutId(R.layout.dialog_fhr_pos).setOnClickListener(R.id.ok, click)
                .setCanCanceloutSide(false)
                .show();

        tipsdialog.getText(R.id.week).setText(week + "周");

        if (week >= 12 && week < 24) {
            tipsdialog.getText(R.id.msg).setText("孕12-24周，胎心的位置位于肚脐偏下");
        } else if (week >= 24 && week < 36) {
            tipsdialog.getText(R.id.msg).setText("孕24-36周，胎心的位置位于肚脐周围");
        } else {
            tipsdialog.getText(R.id.msg).setText("孕36-42周，胎心的位置位于肚脐周围及上方");
        }
    }


    /**
     * Non-cancelable notice whose cancel button always finishes the activity. Confirm depends on
     * type: 100 (disconnect) opens the save/discard dialog only when allBuffer holds data, 0
     * finishes, and any other type such as 101 just closes it. Nothing is shown once onDestroy has
     * begun.
     */
    public void showErrorMsgDialog(final int type, String msg) {

        if(!isFinsh) {
            new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(msg)
                    .setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (type == 100) {//设备断开
                        if (allBuffer.length() > 0) {
                            ShowDisConnectDialog();
                        }
                    } else {
                        if (type == 0) {
                            finish();
                        }
                    }
                }
            }).create().show();
        }
    }

    /**
     * Entered from the notify subscription. It turns on frame handling, starts the elapsed ticker
     * and stamps the start time used by upLoadAll.
     */
    private void startCheck() {
        isStartCheck = true;
        setCheckTime();
        LINKSTATE = true;
        canWrite = true;
        time.setText("00:00");
        connectState.setText("设备已连接，正在测量");
        soundBtn.setVisibility(View.VISIBLE);
        checkText.setText("停止测量");
        dimisiiProgressDialog();
        CheckStartTime = System.currentTimeMillis();
    }


    /**
     * Same steps as startCheck, for a device that is still linked; the start button uses it when
     * LINKSTATE is true.
     */
    private void reStartCheck() {
        isStartCheck = true;
        setCheckTime();
        LINKSTATE = true;
        canWrite = true;
        time.setText("00:00");
        connectState.setText("设备已连接，正在测量");
        soundBtn.setVisibility(View.VISIBLE);
        checkText.setText("停止测量");
        dimisiiProgressDialog();
        CheckStartTime = System.currentTimeMillis();
    }


    /**
     * The elapsed-time ticker stops on disconnect. A recording still open that already counted at
     * least one second is uploaded instead of being lost.
     */
    private void bleDisConn() {
        //重置数据
        isStartCheck = false;
        connectState.setText("设备断开,请重试");
        destoryScan = false;
        // With LINKSTATE false, the next press of the start button scans again instead of reusing
        // the link.
        LINKSTATE = false;
        cancelSubcrible2();
        showErrorMsgDialog(100, "设备已经断开,请检查后重新尝试连接");
        if(sounCard.getVisibility() == View.VISIBLE && soundSeconed>0){
            saveSound();
        }
    }


    /**
     * Disconnect variant of the stop dialog, with only save and discard. It shares the
     * stopCheckDialog field, so it replaces any stop dialog still open.
     */
    private void ShowDisConnectDialog() {

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.save:
                        upLoadAll();
                        break;
                    case R.id.unsave:
                        unSaveAndReset();
                        break;
                }
            }
        };

        if (stopCheckDialog != null) {
            stopCheckDialog.cancel();
        }
        stopCheckDialog = new CusDialog(this);
        stopCheckDialog.setLayoutId(R.layout.dialog_fhr_bledisconnect).setOnClickListener(R.id.save, click).setOnClickListener(R.id.unsave, click)
                .setCanCanceloutSide(false)
                .show();


    }



    /**
     * Discards the session but keeps LINKSTATE, so the next start press restarts on the same link
     * without scanning. Both tickers stop, and the chart loses even its seed point.
     */
    private void resetData() {
        soundBtn.setVisibility(View.VISIBLE);
        timer3.setText("00:00");
        allBuffer = new StringBuffer();
        rateList.clear();
        values.clear();
        // A failure while clearing the chart is only logged, so the remaining resets still run.
        try {
            chart.getLineData().clearValues();
            chart.removeAllViews();
            chart.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }

        soundSeconed = 0;
        soundBeans.clear();
        soundListAdpter.notifyDataSetChanged();
        checkText.setText("开始测量");
        time.setText("00:00");
        cancelSubcrible();
        cancelSubcrible2();
        index = 0;
        SOUND_FLAG = false;
        soundBuffer = new StringBuffer();
        isStartCheck = false;
        rateNum.setText("0");
    }

    /**
     * Same resets as resetData in a different order, used after a disconnect. LINKSTATE is already
     * false there, so the next start press scans again.
     */
    private void unSaveAndReset() {
        soundBtn.setVisibility(View.VISIBLE);
        timer3.setText("00:00");
        allBuffer = new StringBuffer();
        soundSeconed = 0;
        soundBeans.clear();
        soundListAdpter.notifyDataSetChanged();
        checkText.setText("开始测量");
        time.setText("00:00");
        cancelSubcrible();
        cancelSubcrible2();
        index = 0;
        SOUND_FLAG = false;
        soundBuffer = new StringBuffer();
        isStartCheck = false;
        rateNum.setText("0");
        rateList.clear();
        values.clear();
        try {
            chart.getLineData().clearValues();
            chart.removeAllViews();
            chart.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void disConnected(BleDevice bleDevice) {
        ToastUtil.showToast("设备已断开");
    }

    @Override
    protected void onDestroy() {
        isFinsh=true;
        super.onDestroy();
        cancelSubcrible();
        try {
            BleObserverManager.getInstance().deleteObserver(this);
            BleManager.getInstance().cancelScan();
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
