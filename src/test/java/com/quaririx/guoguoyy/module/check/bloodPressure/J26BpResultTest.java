/*
 * Seeds three readings through the stub server, nine, five and zero days back, then opens the
 * result screen twice by intent: once with the middle reading's id and once with no id. With an id
 * the screen shows that reading and a history ending at it. Without one it shows the newest
 * reading and the full history.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.text;
import static com.quaririx.guoguoyy.module.check.bloodPressure.J25BpMeasureTest.assertBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J26: a blood-pressure result, by id (a home row, a feed post) or the latest without one. */
@RunWith(RobolectricTestRunner.class)
public class J26BpResultTest {

    @After
    public void close() {
        BpSteps.closeAll();
    }

    @Test
    public void resultByIdShowsThatReadingAndTheOnesBeforeItWithoutIdTheLatest() {
        User mom = TestServer.mom("13800002601");
        BpSteps.measured(mom, 9, 100, 58, 66);
        JsonObject high = BpSteps.measured(mom, 5, 145, 85, 105);
        BpSteps.measured(mom, 0, 120, 80, 75);
        Activity home = BpSteps.home(mom.phoneNo);

        // The id extra is a string, read from the stored record.
        Intent row = new Intent(home, BPresultActvity.class).putExtra("id", high.get("id").getAsString());
        BPresultActvity r = BpSteps.start(BPresultActvity.class, row).get();
        // The advice loads asynchronously, so the test waits until it matches the opinion the
        // server stored for this reading.
        TestServer.waitFor(() -> text(r, R.id.jianyi).equals(high.get("healthOpinion").getAsString()));
        assertBar(r, R.id.barView2, "145", "偏高");
        assertBar(r, R.id.barView1, "85", "正常");
        assertBar(r, R.id.barView3, "105", "偏高");
        assertTrue(text(r, R.id.jianyi).contains("心率偏快"));
        // the history up to this reading, oldest first: diastolic and systolic lines, and the heart rate
        assertEquals("[58.0, 85.0]", values(r.chart, 0));
        // Today's reading is left out, because the history stops at the reading asked for.
        assertEquals("[100.0, 145.0]", values(r.chart, 1));
        assertEquals("[66.0, 105.0]", values(r.chart2, 0));

        BPresultActvity latest = BpSteps.start(BPresultActvity.class,
                new Intent(home, BPresultActvity.class)).get();
        // With no id to match, the wait only asks for advice longer than six characters before the
        // bars are checked.
        TestServer.waitFor(() -> text(latest, R.id.jianyi).length() > 6);
        assertBar(latest, R.id.barView2, "120", "正常");
        assertEquals("[100.0, 145.0, 120.0]", values(latest.chart, 1));
    }

    /**
     * Lists a data set's Y values in entry order; they are floats, hence "58.0".
     */
    static String values(LineChart chart, int set) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < chart.getData().getDataSetByIndex(set).getEntryCount(); i++) {
            s.append(i == 0 ? "" : ", ").append(chart.getData().getDataSetByIndex(set).getEntryForIndex(i).getY());
        }
        return s.append("]").toString();
    }
}
