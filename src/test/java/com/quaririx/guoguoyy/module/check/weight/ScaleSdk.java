package com.quaririx.guoguoyy.module.check.weight;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.TestServer;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.out.QNBleApi;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * The scale SDK on the test's phone. Its state is process-wide (statics), so each test starts it afresh as the app
 * starts it and drops it after. Only test code may put it past its licence check, as only test code makes a user VIP.
 */
final class ScaleSdk {
    private ScaleSdk() {
    }

    /** A phone with BLE, Bluetooth on and the app's Bluetooth permissions, on which the app started its scale SDK. */
    static void phoneWithBle() {
        reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainApp.getInstance().initScaleSdk();
        TestServer.waitFor(() -> get(QNBleApi.class, "checkStatus") != CheckStatus.ERROR_NOT_INIT_SDK);
    }

    /** What a passed licence check leaves behind (QNBleApi.finishCheck): the SDK may scan and connect. */
    static void licensed() {
        set(QNBleApi.class, "checkStatus", CheckStatus.OK);
        set(QNBleApi.class, "hasInitSuc", true);
        ScanConfigManager.getInstance().setConfig(ScanConfig.builder().build());
    }

    /** Drops the SDK's singletons, the receivers it registered (with the screens they call) and its licence state. */
    static void reset() {
        Application app = RuntimeEnvironment.getApplication();
        ScaleBleService.stop(app);
        try {
            Class<?> holder = Class.forName(QNBleApi.class.getName() + "$QNBleApiSingletonHolder");
            Object api = get(holder, "instance");
            for (String receiver : new String[]{"mBleEventReceiver", "mDeviceReceiver", "mDataEventReceiver"}) {
                Field f = QNBleApi.class.getDeclaredField(receiver);
                f.setAccessible(true);
                if (api != null && f.get(api) != null) {
                    LocalBroadcastManager.getInstance(app).unregisterReceiver((BroadcastReceiver) f.get(api));
                }
            }
            set(holder, "instance", null);
            Class<?> scans = Class.forName("com.dravanex.qnble.scanner.BleScanServiceManager");
            Object manager = get(scans, "ourInstance");
            if (manager != null) {
                scans.getMethod("destroy").invoke(manager);
            }
            set(Class.forName("com.dravanex.qnble.scanner.BleScanManager"), "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        set(QNBleApi.class, "hasInitSuc", false);
        set(QNBleApi.class, "checkStatus", CheckStatus.ERROR_NOT_INIT_SDK);
    }

    private static Object get(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
