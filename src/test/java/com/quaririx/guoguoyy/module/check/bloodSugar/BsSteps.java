package com.quaririx.guoguoyy.module.check.bloodSugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.TestServer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.User;

/** Steps the blood-sugar tests share: a phone with Bluetooth on, the way from home to the measuring screens. */
final class BsSteps {
    private BsSteps() {
    }

    /** A mom with her basics, logged in through the launcher (which has gone on to home once her token is kept). */
    static void loggedIn(String phone) {
        TestServer.mom(phone);
        TestServer.nextStarted(TestServer.login(phone));
    }

    /** The phone has BLE, Bluetooth is switched on and the app was granted the Bluetooth and location permissions. */
    static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The app scans for a device. */
    static boolean scanning() {
        Application app = RuntimeEnvironment.getApplication();
        return !shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()
                .getBluetoothLeScanner()).getScanCallbacks().isEmpty();
    }

    /** The activity another one started next, built and shown. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = TestServer.nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the view that shows a text (e.g. an item of home's floating menu). */
    static void tapText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestServer.waitFor(() -> true);
    }

    /**
     * A reading the user saved daysAgo days before (what an earlier session left): sent to SaveBS as the meter's
     * screen sends it, then dated back. Returns the stored record.
     */
    static JsonObject saved(String phone, String value, int timeType, int type, int daysAgo) {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom(phone);
        String body = "{\"bsValue\":\"" + value + "\",\"timeType\":\"" + timeType + "\",\"type\":\"" + type + "\"}";
        Request req = new Request.Builder().url(s.url() + "api/SaveBS")
                .header("Authorization", "Bearer " + s.store.issueTokens(mom)[0])
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        String id;
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            id = StubServer.GSON.fromJson(r.body().string(), JsonObject.class).get("data").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject r : s.store.records("bs", mom.userNo)) {
            if (id.equals(r.get("id").getAsString())) {
                String time = r.get("recordTime").getAsString();
                r.addProperty("recordTime", s.store.today().minusDays(daysAgo) + time.substring(10));
                return r;
            }
        }
        throw new AssertionError("not stored: " + id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
