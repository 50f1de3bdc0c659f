/*
 * Drives the blood-pressure check screen against a simulated cuff, BpCuff, and the test backend,
 * checking how the screen handles the device's error codes, a stop in mid-measurement, a failed
 * upload, and missing Bluetooth or no cuff found. Each test logs a different phone number in so
 * its saved records stay apart, switches phone Bluetooth on, and opens the check screen from home
 * through BpSteps. linked waits until the action button shows the start-measuring label, the ready
 * state each tap starts from. Whether a reading was saved is read back from the backend store by
 * user number, and closeAll runs after every test.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.web.Html5Activity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devices.BpCuff;
import stubserver.User;

/** The cuff screen's rules: the device's error frames and their dialogs, stopping, and no cuff in reach. */
@RunWith(RobolectricTestRunner.class)
public class BpCheckRulesTest {

    @After
    public void close() {
        // Runs after each test, whether it passed or failed.
        BpSteps.closeAll();
    }
    private User mom;
    private Activity home;

    /**
     * Keeps the user for record lookups and the home screen for opening the check screen.
     */
    private void home(String phone) {
        mom = TestServer.mom(phone);
        home = BpSteps.home(phone);
    }

    @Test
    public void errorFramesShowTheirDialogsAndOnlyBatteryOrUnknownCloseTheScreen() {
        home("13800002591");
        BpSteps.phoneBluetoothOn();
        BpCuff cuff = BpCuff.switchOn(home);
        // Parallel to codes: messages[i] is the dialog text expected for codes[i].
        String[] messages = {"设备充不上气,请按一下设备电源键复位后重试", "测量中发生错误,请按一下设备电源键复位后重试",
                "血压计电量低,请及时充电", "设备未知错误"};
        int[] codes = {0x00, 0x01, 0x02, 0x09};
        ActivityController<BPCheckActviy> check = BpSteps.openCheck(home);
        // The codes share one check screen until a code closes it; a fresh one is then opened for
        // the next code.
        for (int i = 0; i < codes.length; i++) {
            // The screen must be back at the start label before each tap, including right after a
            // dialog was confirmed.
            BPCheckActviy a = linked(check.get());
            cuff.error = codes[i];
            TestServer.click(a, R.id.action);
            String message = messages[i];
            // dialogMessage stays null until a showing AlertDialog exists, so the wait ends only
            // on the expected text.
            TestServer.waitFor(() -> message.equals(dialogMessage()));
            // The button is back at the start label while the error dialog is still up.
            assertEquals("开始测量", text(a, R.id.action));
            TestServer.confirmLatestDialog();
            // 充不上气 and 测量错误 leave the screen to measure again; 电量低 and 未知 close it
            assertEquals(i >= 2, a.isFinishing());
            // Reopens only after a closing code that is not the last: at i = 2 the screen is
            // destroyed and reopened for 0x09, and after i = 3 the loop ends.
            if (a.isFinishing() && i < codes.length - 1) {
                check.destroy();
                check = BpSteps.openCheck(home);
            }
        }
        // None of the error codes led to a saved reading.
        assertTrue(TestServer.connect().store.records("bp", mom.userNo).isEmpty());
    }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Any other dialog type, or one no longer showing, counts as no message.
        return d instanceof AlertDialog && d.isShowing() ? shadowOf((AlertDialog) d).getMessage().toString() : null;
    }

    @Test
    public void stoppingDropsTheMeasurementAndTheNextResultFrameIsDecoded() {
        home("13800002592");
        BpSteps.phoneBluetoothOn();
        BpCuff cuff = BpCuff.switchOn(home);
        ActivityController<BPCheckActviy> check = BpSteps.openCheck(home);
        BPCheckActviy a = linked(check.get());
        TestServer.click(a, R.id.action);
        // A real-time pressure line shows the measurement is running before stop is tapped.
        TestServer.waitFor(() -> text(a, R.id.rtp).startsWith("实时压"));
        assertEquals("停止测量", text(a, R.id.action));
        TestServer.click(a, R.id.action);
        TestServer.waitFor(() -> text(a, R.id.action).equals("开始测量"));
        // Exactly two frames reached the cuff, one per tap, in the order tapped.
        assertEquals(Arrays.asList("FFFF0501FA", "FFFF0504F7"), cuff.commands);
        // Stopping saved nothing.
        assertTrue(TestServer.connect().store.records("bp", mom.userNo).isEmpty());

        // the result frame carries systolic and diastolic less 30: 285/30 are the bytes ff and 00
        cuff.sp = 285;
        cuff.dsp = 30;
        cuff.heartRate = 110;
        cuff.ihb = 1;
        // The next measurement runs on the same screen after the stop, and exactly one record must
        // follow with the values the cuff was set to.
        BpSteps.measure(check);
        List<JsonObject> saved = TestServer.connect().store.records("bp", mom.userNo);
        assertEquals(1, saved.size());
        // sp, dsp and heartRate are appended as JSON elements, so they match only as numbers (a
        // string would print quoted), while ihb goes through getAsString and matches 1 as number
        // or string.
        assertEquals("285 30 110 1", saved.get(0).get("sp") + " " + saved.get(0).get("dsp") + " "
                + saved.get(0).get("heartRate") + " " + saved.get(0).get("ihb").getAsString());
    }

    @Test
    public void measuringAgainAfterAFailedUploadSavesTheNewReading() {
        home("13800002594");
        BpSteps.phoneBluetoothOn();
        BpCuff.switchOn(home);
        ActivityController<BPCheckActviy> check = BpSteps.openCheck(home);
        BPCheckActviy a = linked(check.get());
        // The working base URL is kept so it can be restored after the failed upload.
        String server = XBaseRetrofitConfig.getBaseUrl();
        XBaseRetrofitConfig.setBaseUrl("http://127.0.0.1:1/"); // no backend: the upload fails
        TestServer.click(a, R.id.action);
        // This toast is the screen's reaction to the failed upload.
        TestServer.waitFor(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()));
        // Restored before the second measurement, so only that one reaches the backend.
        XBaseRetrofitConfig.setBaseUrl(server);
        TestServer.click(a, R.id.action); // 停止测量
        BpSteps.measure(check);
        // One record: the reading whose upload failed is not stored alongside the new one.
        assertEquals(1, TestServer.connect().store.records("bp", mom.userNo).size());
    }

    @Test
    public void withoutBluetoothOrCuffTheUserIsToldAndMaySearchAgainOrReadTheTroubleshooting() {
        home("13800002593");
        BpSteps.phoneBluetoothOn();
        // Disabling the adapter after phoneBluetoothOn leaves the menu tap facing Bluetooth off.
        shadowOf(home.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        // Earlier starts from home are cleared, so the null check below sees only what this tap
        // started.
        shadowOf(home).clearNextStartedActivities();
        // Opens home's floating menu; the item label's parent is then tapped because it carries
        // the click.
        TestServer.click(home, R.id.action);
        ((View) BpSteps.withText(home.findViewById(android.R.id.content), "测血压").getParent()).performClick();
        assertEquals("请先打开蓝牙(通知栏或者设置中)", ShadowToast.getTextOfLatestToast());
        // With Bluetooth off the check screen is not started.
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        BPCheckActviy a = BpSteps.openCheck(home).get();
        // Waits until the screen has registered a BLE scan.
        TestServer.waitFor(() -> !shadowOf(home.getSystemService(BluetoothManager.class).getAdapter()
                .getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // Ten seconds of looper time pass with no cuff switched on, so the search ends without a
        // device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("搜索设备失败,请检查仪器是否开启", text(a, R.id.state_txt));
        assertEquals("重新搜索", text(a, R.id.action));

        // With the cuff on, tapping the retry label searches again and now connects.
        BpCuff.switchOn(home);
        TestServer.click(a, R.id.action);
        linked(a);
        assertEquals("设备连接成功", text(a, R.id.state_txt));

        TestServer.click(a, R.id.device_useless);
        Intent help = TestServer.nextStarted(a);
        assertEquals(Html5Activity.class.getName(), help.getComponent().getClassName());
        // The troubleshooting page opens in Html5Activity with a url extra ending in this path.
        assertTrue(help.getStringExtra("url").endsWith("/solution/bloodPressureSolution"));
    }

    private static BPCheckActviy linked(BPCheckActviy a) {
        TextView action = a.findViewById(R.id.action);
        TestServer.waitFor(() -> action.getText().toString().equals("开始测量"));
        return a;
    }
}
