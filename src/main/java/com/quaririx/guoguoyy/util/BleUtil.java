package com.quaririx.guoguoyy.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.quaririx.guoguoyy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks before a Bluetooth measurement: the phone has Bluetooth and it is on (checkBLE), the
 * location/Bluetooth permissions are granted and, where the system ties BLE scanning to it,
 * location is on (checkPermissions). When all pass, the listener's checkPerMissionOk() runs; each
 * failure tells the user and stops.
 */
public class BleUtil {

    private static int sRequestCount;

    private final Activity activity;
    private checkPermissionsOkListener listener;

    public BleUtil(Activity activity) {
        this.activity = activity;
    }

    public void setcheckPerMissionListener(checkPermissionsOkListener listener) {
        this.listener = listener;
    }

    /** 检查蓝牙: present and switched on, then checkPermissions(). */
    public void checkBLE() {
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showToast("手机蓝牙不可用");
            return;
        }
        if (!adapter.isEnabled()) {
            ToastUtil.showToast("请先打开蓝牙(通知栏或者设置中)");
            return;
        }
        checkPermissions();
    }

    /**
     * 检查权限: asks for the permissions still missing (through the activity's result registry,
     * so the answer comes back here), then checks location services.
     */
    public void checkPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionsGranted();
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            MyUtils.showAskPermissionDialog("定位和蓝牙", activity);
            return;
        }
        launchOnce(new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]),
                (Map<String, Boolean> result) -> {
                    boolean granted = true;
                    for (Boolean value : result.values()) {
                        granted &= Boolean.TRUE.equals(value);
                    }
                    if (granted && !result.isEmpty()) {
                        onPermissionsGranted();
                    } else {
                        MyUtils.showAskPermissionDialog("定位和蓝牙", activity);
                    }
                });
    }

    /** Registers a one-time launcher with the activity, launches it, and unregisters it on its result. */
    private <I, O> void launchOnce(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        final AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "BleUtil#" + (sRequestCount++), contract, result -> {
                    launcher.get().unregister();
                    callback.onActivityResult(result);
                }));
        launcher.get().launch(input);
    }

    private static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Before Android 12 a BLE scan finds nothing while location is off, so the user is sent to
     * the location settings first; back from there with location on, the check goes on.
     */
    private void onPermissionsGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !isLocationOn()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.setting, (dialog, which) -> openLocationSettings())
                    .setCancelable(false)
                    .show();
            return;
        }
        if (listener != null) {
            listener.checkPerMissionOk();
        }
    }

    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(activity instanceof ComponentActivity)) {
            activity.startActivity(intent);
            return;
        }
        launchOnce(new ActivityResultContracts.StartActivityForResult(), intent, result -> {
            if (isLocationOn() && listener != null) {
                listener.checkPerMissionOk();
            }
        });
    }

    private boolean isLocationOn() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public interface checkPermissionsOkListener {
        /** 蓝牙与权限检查通过 */
        void checkPerMissionOk();
    }
}
