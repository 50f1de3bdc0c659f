/*
 * Stores four temperatures over three distinct days and reaches the statistics screen through
 * input, history and gocount. It checks the total, the day count, the highest and lowest readings,
 * the per-grade counts and shares, and the pie's three slices.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;

import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.TpApi;
import stubserver.User;

/** J38: temperature statistics over all of the user's readings. */
@RunWith(RobolectricTestRunner.class)
public class J38TpCountTest {
    @Test
    public void countsSharesHighestAndLowest() {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom("13800003801");
        LocalDateTime now = LocalDateTime.now();
        TpApi.save(s, mom, 36.5, "", now.minusDays(2));
        // One minute after the 36.5 puts the 37.8 on the same day, so the four readings span three
        // days, which n1 expects.
        TpApi.save(s, mom, 37.8, "", now.minusDays(2).plusMinutes(1));
        TpApi.save(s, mom, 35.5, "", now.minusDays(1));
        TpApi.save(s, mom, 36.8, "", now.minusMinutes(1));
        Activity home = CheckSteps.vipHome("13800003801");
        CheckSteps.popMenu(home, "测体温");
        TPinputActvity input = CheckSteps.open(home, TPinputActvity.class);
        TestServer.click(input, R.id.history);
        TPrecordActvity rec = CheckSteps.open(input, TPrecordActvity.class);
        TestServer.click(rec, R.id.gocount);
        TPcountActvity count = CheckSteps.open(rec, TPcountActvity.class);

        View v = count.getWindow().getDecorView();
        // The statistics load asynchronously, so the checks wait for the total of 4.
        TestServer.waitFor(() -> text(v, R.id.num).equals("4"));
        assertEquals("3", text(v, R.id.n1));
        assertEquals("37.8", text(v, R.id.n2));
        // The highest and lowest readings are 37.8 and 35.5.
        assertEquals("35.5", text(v, R.id.n3));
        // Of the four, 36.5 and 36.8 fall between the 36.0 and 37.3 grade boundaries, and 37.8 and
        // 35.5 each stand alone. That gives counts of 2, 1 and 1 and shares of 50, 25 and 25
        // percent.
        assertEquals("2", text(v, R.id.c1));
        assertEquals("1", text(v, R.id.c2));
        assertEquals("1", text(v, R.id.c3));
        assertEquals("50.0", text(v, R.id.rate1));
        assertEquals("25", text(v, R.id.rate2));
        assertEquals("25", text(v, R.id.rate3));
        assertEquals(3, ((PieChart) count.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntryCount());
    }
}
