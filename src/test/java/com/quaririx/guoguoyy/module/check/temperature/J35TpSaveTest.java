/*
 * Types a temperature on the input screen reached from the VIP home menu and saves it. It checks
 * that the result screen opens without an id, shows the latest reading graded 偏高, and that exactly
 * one matching record with its advice was stored.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** J35: type a body temperature by hand and save it; the latest result opens. */
@RunWith(RobolectricTestRunner.class)
public class J35TpSaveTest {
    @Test
    public void typedTemperatureIsSavedGradedAndShownAsTheLatest() {
        StubServer server = TestServer.connect();
        Activity home = CheckSteps.vipHome("13800003501");
        CheckSteps.popMenu(home, "测体温");
        TPinputActvity input = CheckSteps.open(home, TPinputActvity.class);
        View ok = input.findViewById(R.id.ok);
        // The ok button starts disabled while nothing is typed.
        assertFalse(ok.isEnabled());
        // The three digits are read as tenths of a degree, so 378 becomes 37.8.
        CheckSteps.digits(input.findViewById(R.id.verifView), "378");
        assertTrue(ok.isEnabled());
        TestServer.click(input, R.id.ok);

        TPresultActvity result = CheckSteps.open(input, TPresultActvity.class);
        // The input screen finishes after saving, so it is no longer behind the result.
        assertTrue(input.isFinishing());
        // With no id extra the result screen shows the latest reading, which here is the one just
        // saved.
        assertNull(result.getIntent().getStringExtra("id"));
        View bar = result.findViewById(R.id.barView);
        TestServer.waitFor(() -> text(bar, R.id.state).equals("偏高"));
        assertEquals("37.8", text(bar, R.id.num));
        // Calling TestServer.mom again with the same phone is how the user's number is obtained
        // for the store lookup.
        List<JsonObject> recs = server.store.records("tp", TestServer.mom("13800003501").userNo);
        assertEquals(1, recs.size());
        assertEquals(37.8, recs.get(0).get("value").getAsDouble(), 1e-9);
        // The stored quality "2" goes with the 偏高 state shown. TpRulesTest checks where each grade
        // begins.
        assertEquals("2", recs.get(0).get("quality").getAsString());
        assertEquals(recs.get(0).get("healthOpinion").getAsString(), text(result.getWindow().getDecorView(), R.id.jianyi));
    }
}
