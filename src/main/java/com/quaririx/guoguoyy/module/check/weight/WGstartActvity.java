/*
 * Runs a weight measurement with a Bluetooth scale and uploads the result. initView configures the
 * scale SDK, registers the connection, data and discovery listeners, then starts a scan. The first
 * device found stops the scan and is connected after a one-second delay. Readings flow from the
 * data listener into weightText and endWeight, and when the scale reports state 9 the weight goes
 * to the presenter, whose saveSuccess opens the result screen, posts CheckEndEvent and finishes.
 * Connection state is shared through mIsConnected and mBleDevice; disconnects reset the view and
 * reLink starts a new scan.
 */
package com.quaririx.guoguoyy.module.check.weight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.button.MaterialButton;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.common.dkPlayer.dueeeke.videocontroller.StandardVideoController;
import com.quaririx.guoguoyy.events.CheckEndEvent;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.check.weight.bean.SaveWGBean;
import com.quaririx.guoguoyy.module.check.weight.bean.User;
import com.quaririx.guoguoyy.module.check.weight.presenter.SaveWGPresenter;
import com.quaririx.guoguoyy.module.check.weight.view.ISaveWGDataView;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.DateUtils;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.cache.ProxyVideoCacheManager;
import com.dravanex.qnble.utils.QNLogUtils;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.listener.QNScaleDataListener;
import com.yolanda.health.qnblesdk.out.QNBleApi;
import com.yolanda.health.qnblesdk.out.QNBleBroadcastDevice;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNBleKitchenDevice;
import com.yolanda.health.qnblesdk.out.QNConfig;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;
import com.yolanda.health.qnblesdk.out.QNUser;
import com.yolanda.health.qnblesdk.out.QNWiFiConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * presenter and addDisposable are used here but declared in XBaseActivity; the presenter answers
 * through the ISaveWGDataView callbacks saveSuccess and saveFail.
 */
public class WGstartActvity extends XBaseActivity<SaveWGPresenter> implements ISaveWGDataView {
    private User mUser;
    private boolean isMoveStart = false;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ble_state_img)
    ImageView bleStateImg;
    @BindView(R.id.weight)
    TextView weightText;
    @BindView(R.id.group1)
    Group group1;   //连接设备
    @BindView(R.id.group2)
    Group group2;   //测量
    /**
     * Weight as text, written by the data-listener callbacks and read when state 9 arrives; it is
     * null until the first reading.
     */
    private String endWeight;
    @Override
    protected SaveWGPresenter createPresenter() {
        return new SaveWGPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.actvity_wg_start;
    }

    @Override
    protected void initView() {
        setBack(null);
        setBarIsLight(true);
        setTitle("体重检测");
        Glide.with(this).load(R.mipmap.ble_connect).fitCenter().into(bleStateImg);
        Glide.with(this).load(R.mipmap.gif_checking).fitCenter().into(loadingImg);
        // mQNBleApi must be assigned before initBle, which reads its config and registers every
        // listener on it.
        mQNBleApi = QNBleApi.getInstance(this);
        initBle();
        setSpan();

    }

    /**
     * Bolds and darkens only the first three characters of the text the layout gives about;
     * setSpan throws IndexOutOfBoundsException if that text is shorter than three characters.
     */
    private void setSpan() {
        SpannableString ss = new SpannableString(about.getText());
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(styleSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ss.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        about.setText(ss);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void saveSuccess(String s) {
        // The result screen is started and CheckEndEvent posted before finish, so subscribers
        // learn of the finished check as this screen closes.
        ISkipActivityUtil.startIntent(this, WGresultActvity.class);
        EventBus.getDefault().post(new CheckEndEvent());
        finish();
    }

    @Override
    public void saveFail(String error) {
        // Only a toast is shown; the screen stays open and the upload is not retried here.
        ToastUtil.showToast(error);
    }

    private void initBle() {
        // Listeners are registered before startScan so that the first discovery, connection change
        // or reading has a receiver.
        setScanLisenter();
        QNConfig mQnConfig = mQNBleApi.getConfig();
        mQnConfig.setAllowDuplicates(true);
        mQnConfig.setDuration(0);
        mQnConfig.setConnectOutTime(6000);
        //设置单位 默认 千克
        mQnConfig.setUnit(0);
        mQnConfig.setOnlyScreenOn(false);
        initBleConnectStatus();

        initUserData();
        startScan();

    }

    /**
     * Called at start and from reLink. The callback reports only whether the scan could start;
     * discovered devices arrive through the listener set in setScanLisenter.
     */
    private void startScan() {
        mQNBleApi.startBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("WGstartActvity", "code:" + code + ";msg:" + msg);
                // Code 1101 gets a dialog that offers the Bluetooth settings; any other refusal
                // (such as the SDK's licence check) shows the SDK's own message.
                if (code != CheckStatus.OK.getCode()) {
                    switch (code) {
                        case 1101:
                            showMsgDialog(1101, "请打开手机蓝牙");
                            break;
                        default:
                            showMsgDialog(code, msg);
                            break;
                    }
                }

            }
        });
    }

    private void initUserData() {
        // Registered once from initBle and set to null in onDestroy; its callbacks feed weightText
        // and endWeight and trigger the upload on state 9.
        mQNBleApi.setDataListener(new QNScaleDataListener() {
            @Override
            public void onGetUnsteadyWeight(QNBleDevice qnBleDevice, double weight) {
                // Each unsteady reading replaces the shown weight and endWeight, until
                // onGetScaleData sets endWeight to the final measured weight.
                weightText.setText((weight) + "kg");
                weightText.setVisibility(View.VISIBLE);
                Log.d("WGstartActvity", "体重是:" + weight);
                loadingImg.setVisibility(View.VISIBLE);
                // Example: a reading of 62.5 shows "62.5kg" and stores "62.5", the String form of
                // the double.
                endWeight = weight + "";
            }

            @Override
            public void onGetScaleData(QNBleDevice qnBleDevice, QNScaleData qnScaleData) {
                Log.d("WGstartActvity", "收到测量数据");
                endWeight = qnScaleData.getWeight() + "";
            }

            @Override
            public void onGetStoredScale(QNBleDevice qnBleDevice, List<QNScaleStoreData> list) {
                Log.d("WGstartActvity", "收到存储数据");
            }

            @Override
            public void onGetElectric(QNBleDevice qnBleDevice, int electric) {
                String stateText = "收到电池电量百分比:" + electric;
                Log.d("WGstartActvity", stateText);
                if (electric == -1) {
                    return;
                }
            }

            @Override
            public void onScaleStateChange(QNBleDevice qnBleDevice, int state) {
                Log.d("WGstartActvity", "秤的连接状态是:" + state);
                // setBleStatus updates mIsConnected before the state-9 branch below runs.
                setBleStatus(state);
                // State 9 is the one setBleStatus labels as measure complete. The weight sent is
                // endWeight, the final measured weight from onGetScaleData or else the last reading.
                if (state == 9) {
                    //发送体重给服务器
                    SaveWGBean bean = new SaveWGBean();
                    bean.setWeight(endWeight);
                    // The upload is asynchronous; saveSuccess or saveFail follows later through
                    // the presenter.
                    presenter.saveData(bean);
                    // Two seconds after the upload starts, the scale is disconnected if still
                    // connected; checking mIsConnected skips the call when a state such as -1 or 3
                    // has already cleared it.
                    Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (mIsConnected) {
                                        doDisconnect();
                                    }
                                }
                            });
                }
            }
        });
    }

    private void initBleConnectStatus() {
        // Drives the switch between the connect view (group1) and the measuring view (group2).
        mQNBleApi.setBleConnectionChangeListener(new QNBleConnectionChangeListener() {
            @Override
            public void onConnecting(QNBleDevice qnBleDevice) {

            }

            @Override
            public void onConnected(QNBleDevice qnBleDevice) {
                // Connected: hide the connect view, show the measuring view, and hide reLink
                // because a link now exists.
                group1.setVisibility(View.GONE);
                group2.setVisibility(View.VISIBLE);
                reLink.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onServiceSearchComplete(QNBleDevice qnBleDevice) {

            }

            @Override
            public void onDisconnecting(QNBleDevice qnBleDevice) {

            }

            @Override
            public void onDisconnected(QNBleDevice qnBleDevice) {
                // Both this callback and state -1 in setBleStatus call whileDisConnect, so the
                // view changes it makes must be safe to repeat.
                ToastUtil.showToast("已断开连接");
                whileDisConnect();
            }

            @Override
            public void onConnectError(QNBleDevice qnBleDevice, int i) {
                Log.d("WGstartActvity", "错误信息:" + i);
                // Shows the SDK's raw error number to the user; the views are left as they are.
                ToastUtil.showToast("错误:" + i);
            }
        });
    }

    @BindView(R.id.state_tex)
    TextView stateTex;
    /**
     * Set true by states 1 and 2, false by -1, 3 and any state without its own case, such as 0 or
     * 4; states 5 to 12 leave it unchanged. Read by the post-measure timer and the discovery
     * timer.
     */
    private boolean mIsConnected;

    /**
     * Maps a scale state to label strings held in local variables. Its effects outside the method
     * are mIsConnected, the whileDisConnect call on state -1 and the log lines for states 10 to
     * 12.
     */
    private void setBleStatus(int state) {
        String statetxt = "";
        String conntectText = "";
        switch (state) {
            case 1:
                statetxt = getResources().getString(R.string.connected);
                conntectText = getResources().getString(R.string.disconnected);
                mIsConnected = true;
                break;
            case -1:
                statetxt = getResources().getString(R.string.connection_disconnected);
                conntectText = getResources().getString(R.string.connect);
                mIsConnected = false;
                whileDisConnect();
                break;
            case 3:
                statetxt = getResources().getString(R.string.disconnect_in_progress);
                conntectText = getResources().getString(R.string.connect);
                mIsConnected = false;
                break;
            case 2:
                mIsConnected = true;
                break;
            case 9:
                statetxt = getResources().getString(R.string.measure_complete);
                conntectText = getResources().getString(R.string.disconnected);
                break;
            case 6:
                statetxt = getResources().getString(R.string.real_time_weight_measurement);
                conntectText = getResources().getString(R.string.disconnected);
                break;
            case 7:
                statetxt = getResources().getString(R.string.impedance_measured);
                conntectText = getResources().getString(R.string.disconnected);
                break;
            case 8:
                statetxt = getResources().getString(R.string.measuring_heart_rate);
                conntectText = getResources().getString(R.string.disconnected);
                break;
            case 5:
                statetxt = getResources().getString(R.string.measuring);
                conntectText = getResources().getString(R.string.disconnected);
                break;
            case 10:
                statetxt = getResources().getString(R.string.start_set_wifi);
                conntectText = getResources().getString(R.string.disconnected);
                QNLogUtils.log("WGstartActvity", "开始设置WiFi");
                break;
            case 11:
                statetxt = getResources().getString(R.string.success_to_set_wifi);
                conntectText = getResources().getString(R.string.disconnected);
                QNLogUtils.log("WGstartActvity", "设置WiFi成功");
                break;
            case 12:
                statetxt = getResources().getString(R.string.failed_to_set_wifi);
                conntectText = getResources().getString(R.string.disconnected);
                QNLogUtils.log("WGstartActvity", "设置WiFi失败");
                break;
            default:
                statetxt = getResources().getString(R.string.connection_disconnected);
                conntectText = getResources().getString(R.string.connect);
                mIsConnected = false;
                break;
        }

    }


    /**
     * mBleDevice is null until a discovered device has been chosen. onDestroy calls this inside a
     * try, so an exception thrown there is only printed.
     */
    private void doDisconnect() {
        mQNBleApi.disconnectDevice(mBleDevice, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("WGstartActvity", "断开连接设备返回:" + msg);
            }
        });
    }

    private QNBleDevice mBleDevice;
    private QNBleApi mQNBleApi;
    private QNWiFiConfig mQnWiFiConfig;

    /**
     * Both branches build a fresh QNUser through createQNUser. The result callbacks only log, so
     * success or failure shows up later through the connection listener.
     */
    private void connectQnDevice(QNBleDevice bleDevice) {
        if (mQnWiFiConfig != null) {
            mQNBleApi.connectDeviceSetWiFi(bleDevice, createQNUser(), mQnWiFiConfig, new QNResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    QNLogUtils.log("WGstartActvity", "wifi 配置" + "code:" + code + ",msg:" + msg);
                }
            });
        } else {
            mQNBleApi.connectDevice(bleDevice, createQNUser(), new QNResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    QNLogUtils.log("WGstartActvity", "连接设备返回:" + msg);
                }
            });
        }

    }

    /**
     * Builds the profile from fixed arguments, so every connection sends the same profile; the
     * callback only logs the outcome.
     */
    private QNUser createQNUser() {
        final QNUser user = mQNBleApi.buildUser("222222",
                170,
                "male",
                DateUtils.getDate(1995, 5, 21),
                0,
                UserShape.SHAPE_NORMAL,
                UserGoal.GOAL_STAY_HEALTH,
                55.0,
                new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        QNLogUtils.log("WGstartActvity", "创建用户信息返回:" + msg);
                    }
                });

        return user;
    }

    /**
     * True after onStartScan; false after onStopScan, onScanFail or an OK result from stopScan.
     */
    private boolean isScanning;


    private void setScanLisenter() {
        mQNBleApi.setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
            @Override
            public void onDeviceDiscover(final QNBleDevice bleDevice) {
                // The scan stops at the first device found, so only that device is considered; the
                // timer below decides what happens to it.
                stopScan();
                // One second later, on the main thread: if a scale is still connected it is
                // disconnected and the new device is not connected; otherwise the new device
                // becomes mBleDevice and is connected.
                addDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (mIsConnected) {
                                    doDisconnect();
                                } else {
                                    mBleDevice = bleDevice;
                                    connectQnDevice(mBleDevice);
                                }
                            }
                        }));

            }

            @Override
            public void onStartScan() {
                QNLogUtils.log("WGstartActvity", "onStartScan");
                isScanning = true;
            }

            @Override
            public void onStopScan() {
                QNLogUtils.log("WGstartActvity", "onStopScan");
                isScanning = false;
            }

            @Override
            public void onScanFail(int i) {
                isScanning = false;
                QNLogUtils.log("WGstartActvity", "onScanFail:" + i);
            }

            @Override
            public void onBroadcastDeviceDiscover(QNBleBroadcastDevice qNBleBroadcastDevice) {

            }

            @Override
            public void onKitchenDeviceDiscover(QNBleKitchenDevice qNBleKitchenDevice) {

            }
        });
    }

    /**
     * Called on the first discovery and in onPause; isScanning is cleared here only when the SDK
     * reports OK.
     */
    private void stopScan() {
        mQNBleApi.stopBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code == CheckStatus.OK.getCode()) {
                    isScanning = false;
                }
            }
        });
    }


    //===============================进入系统设置页=============================
    private void showMsgDialog(final int type, String msg) {
        // type picks the action of the confirm button: 1101 opens Bluetooth settings, 1102 opens
        // the locale settings, and any other code just closes the dialog, as Cancel does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("提示").setMessage(msg);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //nothing
            }
        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (type) {
                            case 1101:
                                Intent i = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                startActivity(i);
                                break;
                            case 1102:
                                Intent i2 = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                                startActivity(i2);
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @BindView(R.id.tx_m1)
    TextView txM1;
    @BindView(R.id.loading_img)
    ImageView loadingImg;

    @BindView(R.id.movie)
    CardView movie;
    @BindView(R.id.lay_move)
    CardView layMove;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.move_bg)
    RelativeLayout moveBg;
    @BindView(R.id.reLink)
    MaterialButton reLink;
    
    @OnClick({R.id.device_useless, R.id.move_bg, R.id.movie,R.id.reLink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_useless:
                Bundle bundle = new Bundle();
                bundle.putString("title", "解决方案");
                // The solution page URL is the API base URL plus a fixed path, so it follows the
                // server configuration.
                bundle.putString("url", XBaseRetrofitConfig.getBaseUrl() + "wxh5/utils/#/solution/weight");
                ISkipActivityUtil.startIntent(this, AgentActvity.class, bundle);
                break;
            case R.id.movie:
                // setVideo sets the URL and controller and starts playback before the overlay
                // becomes visible.
                setVideo();
                moveBg.setVisibility(View.VISIBLE);
                layMove.setVisibility(View.VISIBLE);
                break;
            case R.id.move_bg:
                moveBg.setVisibility(View.GONE);
                layMove.setVisibility(View.GONE);
                // pause then release tears the player down; the next tap on movie calls setVideo
                // again, which sets it up anew.
                mVideoView.pause();
                mVideoView.release();
                break;
            case R.id.reLink:
                // Hides reLink, shows the connect view again and starts a new scan; a device found
                // then goes through the listener set in setScanLisenter.
                reLink.setVisibility(View.INVISIBLE);
                group1.setVisibility(View.VISIBLE);
                startScan();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning stops whenever the screen leaves the foreground. onResume only resumes the
        // video, so a new scan starts from reLink.
        stopScan();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭播放器并重置状态
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Any exception from these SDK calls is printed and swallowed, so destruction goes on.
        try {
            doDisconnect();
            mQNBleApi.setBleConnectionChangeListener(null);
            mQNBleApi.setDataListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when the player does not
        // consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Wraps the base-URL video address in the proxy URL from ProxyVideoCacheManager, attaches a
     * new StandardVideoController on each call, then starts playback.
     */
    private void setVideo() {
        String title="data1";
        String videoUrl = XBaseRetrofitConfig.getBaseUrl() + "vedio/weight.mp4 ";
        videoUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(videoUrl);

        //切换视频地址
        mVideoView.setUrl(videoUrl);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("使用视频", false);
        mVideoView.setVideoController(controller);
        mVideoView.start();
        ProxyVideoCacheManager.clearDefaultCache(this, title);
        ProxyVideoCacheManager.clearAllCache(this);

    }

    private void whileDisConnect() {
        // Clears the measuring view and offers reLink. group1 is not shown again here; reLink
        // shows it when tapped.
        // The disconnect of onDestroy is reported after the views are unbound: the SDK keeps the
        // listener, since it ignores the null set there.
        if (group2 == null) {
            return;
        }
        // Hides the measuring view, the loading animation and the weight, then shows reLink as the
        // way to reconnect.
        group2.setVisibility(View.GONE);
        loadingImg.setVisibility(View.INVISIBLE);
        weightText.setVisibility(View.INVISIBLE);
        reLink.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
