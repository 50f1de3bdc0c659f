package com.quaririx.guoguoyy.module.check.bloodPressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.User;

/** Steps the blood-pressure tests share: the phone's Bluetooth, the way from home to the cuff, earlier readings. */
final class BpSteps {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private BpSteps() {
    }

    /** Builds a screen from the intent that started it, as the system would; closeAll() destroys it. */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(c);
        return c;
    }

    /** Destroys the screens the test opened (so none stays registered with EventBus for the next test). */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            if (!c.get().isDestroyed()) {
                c.destroy();
            }
        }
        OPEN.clear();
    }

    /** A mom the test made VIP (past home's gate), logged in on home. */
    static Activity home(String phone) {
        TestServer.mom(phone).vipFlag = 1;
        return TestServer.loginToHome(phone);
    }

    /** Clicks a view and starts the screen it opens, as the system would. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        TestServer.click(from, id);
        Intent next = TestServer.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next).get();
    }

    /** A phone with BLE, Bluetooth switched on and the app's Bluetooth permissions granted. */
    static void phoneBluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Home's floating menu, 测血压: past the Bluetooth check to 血压检测开始, then its start button to the cuff screen. */
    static ActivityController<BPCheckActviy> openCheck(Activity home) {
        TestServer.click(home, R.id.action);
        ((View) withText(home.findViewById(android.R.id.content), "测血压").getParent()).performClick();
        Intent start = TestServer.nextStarted(home);
        assertEquals(BPstartActvity.class.getName(), start.getComponent().getClassName());
        BPstartActvity startScreen = start(BPstartActvity.class, start).get();
        TestServer.click(startScreen, R.id.start);
        assertTrue(startScreen.isFinishing());
        return start(BPCheckActviy.class, TestServer.nextStarted(startScreen));
    }

    /** Waits until a text view leaves the text it had. */
    static String loaded(Activity a, int id, String before) {
        TestServer.waitFor(() -> !text(a, id).equals(before));
        return text(a, id);
    }

    /** Waits for the cuff to be linked, presses 开始测量 and waits for the screen to open the result; the screen is closed. */
    static BPresultActvity measure(ActivityController<BPCheckActviy> check) {
        BPCheckActviy a = check.get();
        TextView action = a.findViewById(R.id.action);
        TestServer.waitFor(() -> action.getText().toString().equals("开始测量"));
        TestServer.click(a, R.id.action);
        Intent result = TestServer.nextStarted(a);
        assertTrue(a.isFinishing());
        check.destroy();
        assertEquals(BPresultActvity.class.getName(), result.getComponent().getClassName());
        return start(BPresultActvity.class, result).get();
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A reading the user saved in an earlier session, daysAgo days back: sent to SaveBP as the app sends it. */
    static JsonObject measured(User u, int daysAgo, int sp, int dsp, int heartRate) {
        StubServer s = TestServer.connect();
        JsonObject bean = new JsonObject();
        bean.addProperty("sp", "" + sp);
        bean.addProperty("dsp", "" + dsp);
        bean.addProperty("heartRate", "" + heartRate);
        bean.addProperty("ihb", "0");
        bean.addProperty("sn", "测试");
        Request req = new Request.Builder().url(s.url() + "api/SaveBP")
                .header("Authorization", "Bearer " + s.store.issueTokens(u)[0])
                .post(RequestBody.create(MediaType.parse("application/json"), bean.toString())).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            assertTrue(r.body().string().contains("000000"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<JsonObject> records = s.store.records("bp", u.userNo);
        JsonObject r = records.get(records.size() - 1);
        r.addProperty("recordTime", String.format("%s 08:%02d:00", s.store.today().minusDays(daysAgo), records.size() % 60));
        return r;
    }
}
