/*
 * Stores three temperatures two, one and zero days apart relative to one captured time, then opens
 * the result screen twice. The first time it passes the middle reading's id, the second time no
 * id. By id it shows 38.0 as 偏高 with the server's tpOpinion "2" advice and a chart that stops at
 * that reading. Without an id it shows the newest, 35.5, as 偏低 with all three readings charted.
 * The test ends by following more to the records screen.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;

import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.TpApi;
import stubserver.User;

/** J36: a temperature result, by id (as home's latest row opens it) or the latest, with state, advice and chart. */
@RunWith(RobolectricTestRunner.class)
public class J36TpResultTest {
    @Test
    public void resultByIdAndLatestShowStateAdviceAndTheReadingsUpToIt() {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom("13800003601");
        // One captured time keeps the three readings' order fixed relative to each other.
        LocalDateTime now = LocalDateTime.now();
        TpApi.save(s, mom, 36.5, "", now.minusDays(3));
        // The save returns the stored record, and its id is what the first result screen is opened
        // with.
        String id = TpApi.save(s, mom, 38.0, "", now.minusDays(2)).get("id").getAsString();
        TpApi.save(s, mom, 35.5, "", now.minusDays(1));
        Activity home = CheckSteps.vipHome("13800003601");

        TPresultActvity byId = Robolectric.buildActivity(TPresultActvity.class,
                new Intent(home, TPresultActvity.class).putExtra("id", id)).setup().get();
        View bar = byId.findViewById(R.id.barView);
        TestServer.waitFor(() -> text(bar, R.id.state).equals("偏高"));
        assertEquals("38.0", text(bar, R.id.num));
        assertEquals(s.content.get("tpOpinion").getAsJsonObject().get("2").getAsString(),
                text(byId.getWindow().getDecorView(), R.id.jianyi));
        // The chart for a reading opened by id ends at that reading, so the later 35.5 is not in
        // it.
        assertChart(byId, 36.5f, 38.0f);

        TPresultActvity latest = Robolectric.buildActivity(TPresultActvity.class,
                new Intent(home, TPresultActvity.class)).setup().get();
        View bar2 = latest.findViewById(R.id.barView);
        TestServer.waitFor(() -> text(bar2, R.id.state).equals("偏低"));
        assertEquals("35.5", text(bar2, R.id.num));
        // Opened without an id, the screen charts every reading up to the newest, oldest first.
        assertChart(latest, 36.5f, 38.0f, 35.5f);

        TestServer.click(latest, R.id.more);
        CheckSteps.open(latest, TPrecordActvity.class);
    }

    /**
     * Compares data set 0 of chart1 with the expected Y values in order. It first checks the entry
     * count, then each value within 1e-4, because the chart holds floats.
     */
    private static void assertChart(Activity a, float... oldestFirst) {
        ILineDataSet set = ((LineChart) a.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        assertEquals(oldestFirst.length, set.getEntryCount());
        for (int i = 0; i < oldestFirst.length; i++) {
            assertEquals(oldestFirst[i], set.getEntryForIndex(i).getY(), 1e-4);
        }
    }
}
