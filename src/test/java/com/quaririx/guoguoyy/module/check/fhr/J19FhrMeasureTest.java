/*
 * Runs a full fetal-heart session. It goes from the home menu to the start screen, connects to the
 * simulated Doppler and records one heart-sound clip while rates arrive, then stops and saves. It
 * checks the result screen, which shows the mean of the non-zero rates, and the volatility string
 * the server stored.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.nextStarted;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.clickInDialog;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.text;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import devices.FetalDoppler;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** J19: measure the fetal heart rate with the Doppler, record a heart-sound clip and save. */
@RunWith(RobolectricTestRunner.class)
public class J19FhrMeasureTest {
    private final FetalDoppler doppler = new FetalDoppler(5);

    @After
    public void off() {
        doppler.switchOff();
    }

    @Test
    public void measuresRecordsAClipAndShowsTheSavedResult() {
        String phone = "13800001901";
        StubServer server = TestServer.connect();
        TestServer.mom(phone).vipFlag = 1; // a mom who bought VIP
        FhrSteps.phoneReady();
        doppler.switchOn();
        Activity home = TestServer.loginToHome(phone);
        click(home, R.id.action);
        ((View) withText(home.getWindow().getDecorView(), "测胎心").getParent()).performClick(); // the menu cell
        // The menu cell starts the start screen, and its intent is taken and built here.
        Intent next = nextStarted(home);
        FhrstartActvity start = (FhrstartActvity) Robolectric.buildActivity(FhrstartActvity.class, next).setup().get();
        FhrCheckActivity check = FhrSteps.measuring(start);

        click(check, R.id.sound);
        doppler.hear(0, 150, 172, 100, 142); // one second each, a high and a low one among them
        waitFor(doppler::idle);
        // The live number is the latest rate, not the mean.
        assertEquals("142", text(check, R.id.check_num));
        click(check, R.id.stop_sound);
        // Confirms the clip in the save dialog, which adds it to the list.
        clickInDialog(R.id.save);
        RecyclerView clips = check.findViewById(R.id.recy);
        waitFor(() -> clips.getAdapter().getItemCount() == 1);

        click(check, R.id.start_check);
        // Stopping the measurement offers to save, and saving opens the result screen.
        clickInDialog(R.id.save);
        FhrReultActvity result = Robolectric.buildActivity(FhrReultActvity.class, nextStarted(check)).setup().get();
        // 141 = (150 + 172 + 100 + 142) / 4, with the 0 left out.
        waitFor(() -> withText(result.findViewById(R.id.barView), "141") != null);
        assertNotNull(withText(result.findViewById(R.id.barView), "正常"));
        assertEquals("00:05", FhrSteps.rowText(result.findViewById(R.id.recy), 0, R.id.total_pro)); // the clip's 5 s

        List<JsonObject> saved = server.store.records("fhr", server.store.userByPhone(phone).userNo);
        // Every reading, the 0 included, is stored in order, each followed by a comma.
        assertEquals("0,150,172,100,142,", saved.get(0).get("volatility").getAsString());
    }
}
