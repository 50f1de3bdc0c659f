/*
 * Drives a full measurement twice with a simulated cuff. A VIP mom is logged in on home, Bluetooth
 * is switched on and the cuff is set to return one reading. The floating menu then leads through
 * the start screen to the measuring screen and on to the result. After each measurement the stub
 * server's stored records, the result screen's bars and its advice are checked against one
 * another, and the second run shows the new reading charted beside the first.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.view.HorizontalBarIntView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import devices.BpCuff;
import stubserver.User;

/** J25: measure blood pressure and heart rate with the "LD" cuff from home; the reading is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class J25BpMeasureTest {

    /**
     * Runs after each test, pass or fail, so screens left open by a failed assertion are destroyed
     * too.
     */
    @After
    public void close() {
        BpSteps.closeAll();
    }

    @Test
    public void highThenNormalReadingIsSavedAndTheLatestShown() {
        User mom = TestServer.mom("13800002501");
        mom.vipFlag = 1;
        Activity home = TestServer.loginToHome(mom.phoneNo);
        BpSteps.phoneBluetoothOn();
        BpCuff cuff = BpCuff.switchOn(home);
        cuff.sp = 150;
        cuff.dsp = 95;
        cuff.heartRate = 88;

        ActivityController<BPCheckActviy> check = BpSteps.openCheck(home);
        BPresultActvity result = BpSteps.measure(check);
        List<Integer> live = cuff.pressures;
        // measure() has already destroyed the measuring screen, yet its live-pressure text still
        // holds the last pressure the cuff sent.
        assertEquals("实时压: " + live.get(live.size() - 1), text(check.get(), R.id.rtp));
        List<JsonObject> saved = TestServer.connect().store.records("bp", mom.userNo);
        assertEquals(1, saved.size());
        // The quality codes are 2 for this 150/95 reading and 1 for the 118/76 one measured below.
        assertEquals("[150, 95, 88, 2, 2]", values(saved.get(0), "sp", "dsp", "heartRate", "spQuality", "quality"));
        assertBar(result, R.id.barView2, "150", "偏高");
        assertBar(result, R.id.barView1, "95", "偏高");
        assertBar(result, R.id.barView3, "88", "正常");
        assertEquals(saved.get(0).get("healthOpinion").getAsString(), text(result, R.id.jianyi));

        cuff.sp = 118;
        cuff.dsp = 76;
        cuff.heartRate = 72;
        result = BpSteps.measure(BpSteps.openCheck(home));
        // saved is not fetched again, so this count of 2 relies on the list reflecting the second
        // save.
        assertEquals(2, saved.size());
        assertEquals("[118, 76, 72, 1, 1]", values(saved.get(1), "sp", "dsp", "heartRate", "spQuality", "quality"));
        assertBar(result, R.id.barView2, "118", "正常");
        assertBar(result, R.id.barView1, "76", "正常");
        // Both readings appear in the result chart's first data set.
        assertEquals(2, result.chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    static void assertBar(Activity a, int id, String value, String state) {
        HorizontalBarIntView bar = a.findViewById(id);
        assertEquals(value, text(bar, R.id.num));
        assertEquals(state, text(bar, R.id.state));
    }

    /**
     * Joins the named fields as strings, so sp 150 and dsp 95 give "[150, 95]"; a missing key
     * fails with a NullPointerException.
     */
    private static String values(JsonObject r, String... keys) {
        StringBuilder s = new StringBuilder();
        for (String k : keys) {
            s.append(s.length() == 0 ? "[" : ", ").append(r.get(k).getAsString());
        }
        return s.append("]").toString();
    }
}
