/*
 * Checks how the glucose meter's measuring screen reacts to a simulated meter: a reported error,
 * the meter powering off, and no meter found by the scan. Each test logs in, switches the phone's
 * Bluetooth on and starts the screen directly by intent. In both tests recovery goes through the
 * reLink button once the meter is on again.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import devices.GlucoseMeter;

/** The measuring screen's checks: the meter's error and power-off dialogs, and linking again. */
@RunWith(RobolectricTestRunner.class)
public class BsMeterTest {
    private GlucoseMeter meter;

    @Before
    public void phone() {
        BsSteps.loggedIn("13800003601");
        BsSteps.bluetoothOn();
        meter = new GlucoseMeter("C0:26:DA:00:36:01");
    }

    /**
     * Built straight from an intent with timeType and type of "1", skipping home's menu.
     */
    private BSCheckActvity checkScreen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BSCheckActvity.class)
                .putExtra("timeType", "1").putExtra("type", "1");
        return Robolectric.buildActivity(BSCheckActvity.class, i).setup().get();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void errorShowsOneDialogAndPowerOffOffersReLink() {
        // The meter is on before the screen opens, so the first scan finds it.
        meter.switchOn();
        BSCheckActvity check = checkScreen();
        waitFor(() -> "请插入试纸条".equals(text(check, R.id.state_txt)));
        meter.insertStrip();
        meter.error();
        waitFor(() -> "设备检测出错".equals(text(check, R.id.state_txt)));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设备检测出错,请重试", dialogMessage());
        // A second error must not stack a second dialog, so the latest dialog stays the first one.
        meter.error();
        // Lets the screen handle that error before the dialog is compared.
        waitFor(() -> true);
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        TestServer.confirmLatestDialog();

        meter.powerOff();
        waitFor(() -> "设备已经断开连接!".equals(text(check, R.id.state_txt)));
        assertEquals("设备已经关机,请重新开启", dialogMessage());
        assertEquals(View.VISIBLE, check.findViewById(R.id.reLink).getVisibility());
        meter.switchOn();
        click(check, R.id.reLink);
        waitFor(() -> "请插入试纸条".equals(text(check, R.id.state_txt)));
        // Counts the commands the meter received across both links.
        assertEquals(8, meter.commands().size());
    }

    @Test
    public void noMeterFoundOffersReLink() {
        BSCheckActvity check = checkScreen();
        waitFor(BsSteps::scanning);
        // Advancing the main looper 11 seconds runs past the screen's search time, since the meter
        // was never switched on.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("搜索设备失败,请检查仪器是否开启", text(check, R.id.state_txt));
        assertEquals(View.VISIBLE, check.findViewById(R.id.reLink).getVisibility());
        meter.switchOn();
        click(check, R.id.reLink);
        waitFor(() -> "请插入试纸条".equals(text(check, R.id.state_txt)));
    }
}
