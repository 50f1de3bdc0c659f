/*
 * Checks the fetal-heart measuring screen against a simulated Doppler and the test server. Each
 * test starts from the start screen built after a login, on a phone made ready for Bluetooth LE
 * scans, and the Doppler is switched off after each test. The tests cover the order rules between
 * measuring and recording, the dialog when the scan finds nothing and the save offer after a
 * disconnect. They also cover the location-permission prompt, and how the screen joins split
 * notification frames and drops broken ones.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.nextStarted;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.clickInDialog;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import devices.FetalDoppler;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The checks of the measuring screen, its no-device and disconnect dialogs, and its frame decoder. */
@RunWith(RobolectricTestRunner.class)
public class FhrCheckRulesTest {
    private final FetalDoppler doppler = new FetalDoppler(5);
    private StubServer server;
    private FhrstartActvity start;

    @Before
    public void atTheStartScreen() {
        server = TestServer.connect();
        TestServer.mom("13800001911");
        // Takes the activity the login starts, so later nextStarted calls see only what the tests
        // start.
        nextStarted(TestServer.login("13800001911"));
        FhrSteps.phoneReady();
        start = Robolectric.buildActivity(FhrstartActvity.class).setup().get();
    }

    @After
    public void off() {
        // Runs after every test, failed ones included, so no simulated device outlives its test.
        doppler.switchOff();
    }

    @Test
    public void recordingNeedsARunningMeasurementAndMustEndBeforeIt() {
        doppler.switchOn();
        click(start, R.id.btn2);
        FhrCheckActivity check = Robolectric.buildActivity(FhrCheckActivity.class, nextStarted(start)).setup().get();
        click(check, R.id.sound);
        // Recording before OK on the placement dialog, while no measurement runs, is refused with
        // a toast.
        assertEquals("请先点击开始测量！", ShadowToast.getTextOfLatestToast());

        clickInDialog(R.id.ok);
        waitFor(() -> "设备已连接，正在测量".equals(text(check, R.id.connect_state)));
        click(check, R.id.sound);
        // Stopping the measurement while recording is refused.
        click(check, R.id.start_check);
        assertEquals("请先停止录音", ShadowToast.getTextOfLatestToast());
        // The state button still reads 停止测量, so the measurement keeps running.
        assertEquals("停止测量", text(check, R.id.state));
    }

    @Test
    public void noDeviceFoundWithinTheScanTimeShowsTheDialog() {
        FhrCheckActivity check = FhrSteps.openCheck(start);
        // Time is advanced only after a scan callback is registered, so the 10 s that follow fall
        // inside the scan.
        waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // Ten seconds of looper time pass the screen's scan limit with no device switched on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("未发现设备,点击开始按钮按钮重试", text(check, R.id.connect_state));
        assertEquals("未发现设备,请检查设备是否开启", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void aDisconnectOffersToSaveWhatWasMeasured() {
        doppler.switchOn();
        FhrCheckActivity check = FhrSteps.measuring(start);
        click(check, R.id.sound);
        // Three one-second readings, one of them 0.
        doppler.hear(150, 0, 172);
        waitFor(doppler::idle);
        click(check, R.id.stop_sound);
        clickInDialog(R.id.save); // the clip is saved before the link drops
        RecyclerView clips = check.findViewById(R.id.recy);
        waitFor(() -> clips.getAdapter().getItemCount() == 1);
        // The link drops only after the clip is stored.
        doppler.switchOff();
        waitFor(() -> "请连接胎心仪".equals(text(check, R.id.connect_state)));
        AlertDialog lost = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设备已经断开,请检查后重新尝试连接", shadowOf(lost).getMessage());
        // OK on the lost-device dialog leads to the save dialog, and idling lets it appear before
        // save is tapped.
        lost.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.save);
        nextStarted(check);
        // After the save starts the next screen, the clip list still holds the one clip.
        assertEquals(1, clips.getAdapter().getItemCount());
        String userNo = server.store.userByPhone("13800001911").userNo;
        // 161 is the mean of the non-zero readings: (150 + 172) / 2.
        assertEquals(161, server.store.records("fhr", userNo).get(0).get("value").getAsInt());
    }

    @Test
    public void grantingLocationInThePromptOpensTheCheck() {
        // With location denied, 开始检测 asks for it instead of opening the check screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(start, R.id.btn2);
        assertNull(TestServer.started(start));
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric shows no system prompt, so the result is fed by hand, and the grant is made
        // first so any later permission check also passes.
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(FhrCheckActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void splitFrameIsReadWholeAndBrokenFramesAreDropped() {
        doppler.switchOn();
        FhrCheckActivity check = FhrSteps.measuring(start);
        // Twelve filler sample bytes for the first part.
        String samples = "80".repeat(12);
        // Each part carries 18 bytes, making the 36, and the screen must join them to read the
        // rate, which shows as 150.
        doppler.send("ffaa240100" + "96" + samples, "80".repeat(17) + "55"); // a 36-byte frame in two notifications
        waitFor(doppler::idle);
        assertEquals("150", text(check, R.id.check_num));

        // This frame lacks the start bytes the first frame begins with, so it must be skipped and
        // the next good frame read.
        doppler.send("0000120100" + "5a" + "80".repeat(11) + "55"); // a frame that lost its start
        doppler.send(doppler.frameHex(130));
        waitFor(doppler::idle);
        assertEquals("130", text(check, R.id.check_num));

        // Keeps the first 17 bytes of a good frame and ends with 54 instead of the 55 the good
        // frames end with.
        doppler.send(doppler.frameHex(99).substring(0, 34) + "54"); // a frame with a bad end
        waitFor(doppler::idle);
        // The broken frame's 99 must not replace the 130.
        assertEquals("130", text(check, R.id.check_num));
    }
}
