/*
 * Entry screen for a fetal heart check: it links to the step guide and the record history, plays a
 * tutorial video in an overlay, and starts a check. Starting a check first requires an enabled
 * Bluetooth adapter, then the fine location permission, then on Android 6.0+ GPS turned on, and
 * only then opens FhrCheckActivity. Each gate can resume the flow later: the permission result
 * calls onPermissionGranted again and the return from location settings rechecks GPS. The video
 * view is paused, resumed and released with the activity lifecycle. No presenter is used.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.base.XBaseActivity;
import com.quaririx.guoguoyy.base.XBasePresenter;
import com.quaririx.guoguoyy.common.dkPlayer.dueeeke.videocontroller.StandardVideoController;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.util.ISkipActivityUtil;
import com.quaririx.guoguoyy.util.ToastUtil;
import com.quaririx.guoguoyy.util.cache.ProxyVideoCacheManager;
import com.quaririx.guoguoyy.view.CusDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 胎心检测开始
 */
public class FhrstartActvity extends XBaseActivity {

	@BindView(R.id.about)
	TextView about;
	@BindView(R.id.video_view)
	VideoView mVideoView;
	@BindView(R.id.move_bg)
	RelativeLayout moveBg;
	@BindView(R.id.lay_move)
	CardView layMove;

	@Override
	protected XBasePresenter createPresenter() {
		return null;
	}

	@Override
	protected int getLayout() {
		return R.layout.actvity_fhr_start;
	}

	@Override
	protected void initView() {
		setBack(null);
		setBarIsLight(true);
		setTitle("胎心检测");
		setSpan();
	}

	/**
	 * Makes the first three characters of the about text bold and dark grey; the text must be at
	 * least three characters long.
	 */
	private void setSpan() {
		SpannableString ss = new SpannableString(about.getText());
		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		ss.setSpan(boldSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
		ss.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		about.setText(ss);
	}

	@Override
	protected void initData() {

	}

	private CusDialog dialog;

	@OnClick({R.id.btn1, R.id.history, R.id.movie, R.id.btn2, R.id.move_bg})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn1:
				ISkipActivityUtil.startIntent(FhrstartActvity.this, FhrstepActvity.class);

				break;
			case R.id.history:
				ISkipActivityUtil.startIntent(FhrstartActvity.this, FhrRecordActivity.class);

				break;
			// Loads and starts the video before showing the overlay; tapping the overlay
			// background hides it and pauses and releases the player.
			case R.id.movie:
				setVideo();
				moveBg.setVisibility(View.VISIBLE);
				layMove.setVisibility(View.VISIBLE);
				break;
			case R.id.btn2:
				checkPermissions();
				break;
			case R.id.move_bg:
				moveBg.setVisibility(View.GONE);
				layMove.setVisibility(View.GONE);
				mVideoView.pause();
				mVideoView.release();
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
		if (mVideoView != null) {
			mVideoView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mVideoView != null) {
			mVideoView.release();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen only when the video view reports it did not handle the press
		// itself.
		if (mVideoView == null || !mVideoView.onBackPressed()) {
			super.onBackPressed();
		}
	}

	private void setVideo() {

		// The remote video URL is base URL plus a relative path, passed through the caching proxy
		// before playback.
		String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(XBaseRetrofitConfig.getBaseUrl() + "vedio/heartbeat.mp4");
		mVideoView.setUrl(proxyUrl);
		StandardVideoController controller = new StandardVideoController(this);

		controller.addDefaultControlComponent("使用视频", false);
		mVideoView.setVideoController(controller);
		mVideoView.start();

		ProxyVideoCacheManager.clearDefaultCache(this, "data1");
		ProxyVideoCacheManager.clearAllCache(this);
	}


	/**
	 * Request codes that tell the return from location settings apart from the permission dialog
	 * result.
	 */
	private static final int REQUEST_CODE_OPEN_GPS = 1;
	private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

	/**
	 * Stops with a toast if the phone has no Bluetooth adapter or it is off; otherwise each
	 * permission already granted goes straight to onPermissionGranted and the others are requested
	 * together.
	 */
	private void checkPermissions() {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null) {
			ToastUtil.showToast("手机蓝牙不可用");
			return;
		}
		if (!bluetoothAdapter.isEnabled()) {
			ToastUtil.showToast("请先打开蓝牙(通知栏或者设置中)");
			return;
		}


		// Android 6.0开始的动态权限
		String[] per = {Manifest.permission.ACCESS_FINE_LOCATION};

		List<String> perList = new ArrayList<String>();
		// 逐个判断你要的权限是否已经通过
		for (String permission : per) {
			int checkPermission = ContextCompat.checkSelfPermission(this, permission);
			if (checkPermission == PackageManager.PERMISSION_GRANTED) {
				onPermissionGranted(permission);
			} else {
				// 添加还未授予的权限到perList中
				perList.add(permission);
			}
		}

		if (!perList.isEmpty()) { // 申请权限
			String[] permissions = perList.toArray(new String[perList.size()]);
			ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION_LOCATION); //自定义常量
		}


	}

	private void onPermissionGranted(String permission) {
		switch (permission) {
			case Manifest.permission.ACCESS_FINE_LOCATION:
				// Below Android 6.0 GPS is not checked. With GPS off, a dialog that cannot be
				// dismissed offers cancel, which closes this screen, or the location settings
				// screen, opened for a result.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
					new AlertDialog.Builder(this).setTitle(R.string.notifyTitle).setMessage(R.string.gpsNotifyMsg).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
						}
					}).setCancelable(false).show();
				} else {
					//GPS已经开启或无需检查
					ISkipActivityUtil.startIntent(FhrstartActvity.this, FhrCheckActivity.class);


				}
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
			// Loops only while both arrays have an entry; a denied permission does nothing,
			// leaving the user on this screen.
			for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					onPermissionGranted(permissions[i]);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If GPS is still off after returning from settings, nothing happens.
		if (requestCode == REQUEST_CODE_OPEN_GPS && checkGPSIsOpen()) {
			ISkipActivityUtil.startIntent(FhrstartActvity.this, FhrCheckActivity.class);
		}
	}

	private boolean checkGPSIsOpen() {
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// A missing location service counts as GPS off.
		if (locationManager == null) return false;
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}


}
