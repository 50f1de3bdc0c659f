/*
 * Drives blood-sugar measurement end to end under Robolectric, with a simulated glucose meter. The
 * first test goes from the home menu through the start screen, where the meal period and
 * before/after choice are made, to the check screen. There it steps the meter through strip, blood
 * and result, waiting for each prompt. It then reads the saved record back from the server store
 * and checks the result screen. The second test opens the check screen directly with its extras
 * and checks that a high reading is stored unchanged.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.open;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodSugar.actvity.BSstartActvity;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import devices.GlucoseMeter;

/** J31: measure blood sugar with the BLE meter and save it. */
@RunWith(RobolectricTestRunner.class)
public class J31BsMeasureTest {

    @Test
    public void meterReadingIsSavedGradedAndShown() {
        String phone = "13800003101";
        // Set before logging in, so the session starts with it.
        TestServer.mom(phone).vipFlag = 1;
        Activity home = TestServer.loginToHome(phone);
        BsSteps.bluetoothOn();
        // Switched on with its reading before the check screen opens, so the connect step can find
        // it.
        GlucoseMeter meter = new GlucoseMeter("C0:26:DA:00:31:01").setReading(7.2).switchOn();

        click(home, R.id.action);
        BsSteps.tapText(home, "测血糖");
        // The screen's time2 and type2 radio buttons are checked next, and the saved record's
        // timeType and type both come out as "2".
        BSstartActvity start = open(home, BSstartActvity.class);
        ((RadioButton) start.findViewById(R.id.time2)).setChecked(true);
        ((RadioButton) start.findViewById(R.id.type2)).setChecked(true);
        click(start, R.id.start);
        BSCheckActvity check = open(start, BSCheckActvity.class);

        waitFor(() -> "请插入试纸条".equals(text(check, R.id.state_txt)));
        // Four commands reach the meter before the first prompt appears.
        assertEquals(4, meter.commands().size());
        // The meter's clock must be within 5 seconds of the phone's time by then.
        assertTrue(Duration.between(meter.clock(), LocalDateTime.now()).abs().getSeconds() < 5);
        meter.insertStrip();
        waitFor(() -> "请滴加血样".equals(text(check, R.id.state_txt)));
        meter.askForBlood();
        waitFor(() -> "请滴血".equals(text(check, R.id.state_txt)));
        meter.addBlood();
        waitFor(() -> "采血成功，正在检测…".equals(text(check, R.id.state_txt)));
        meter.showResult();

        // The result screen opening means the reading has been saved, so the store is read only
        // after it.
        BSresultActvity result = open(check, BSresultActvity.class);
        List<JsonObject> saved = TestServer.connect().store.records("bs", TestServer.mom(phone).userNo);
        assertEquals(1, saved.size());
        JsonObject r = saved.get(0);
        assertEquals(7.2, r.get("bsValue").getAsDouble(), 0);
        assertEquals("2", r.get("timeType").getAsString());
        assertEquals("2", r.get("type").getAsString());
        // 7.2 read after a meal is stored with quality "2".
        assertEquals("2", r.get("quality").getAsString());
        // The result screen fills its labels after loading, so the test waits on the period label
        // before reading the other one.
        waitFor(() -> "中餐时段".equals(text(result, R.id.eatText2)));
        assertEquals("餐后", text(result, R.id.eatText1));
    }

    @Test
    public void highReadingIsSavedWhole() {
        String phone = "13800003102";
        BsSteps.loggedIn(phone);
        BsSteps.bluetoothOn();
        GlucoseMeter meter = new GlucoseMeter("C0:26:DA:00:31:02").setReading(27.8).switchOn();
        // Starts the check screen without the start screen, passing the period and the
        // before/after choice as string extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BSCheckActvity.class)
                .putExtra("timeType", "1").putExtra("type", "1");
        BSCheckActvity check = Robolectric.buildActivity(BSCheckActvity.class, i).setup().get();
        waitFor(() -> "请插入试纸条".equals(text(check, R.id.state_txt)));
        // Only the result step is sent; no strip or blood steps come before it.
        meter.showResult();
        open(check, BSresultActvity.class);
        List<JsonObject> saved = TestServer.connect().store.records("bs", TestServer.mom(phone).userNo);
        // 27.8 must be stored exactly, with a delta of 0, so no rounding or capping is allowed.
        assertEquals(27.8, saved.get(0).get("bsValue").getAsDouble(), 0);
    }
}
