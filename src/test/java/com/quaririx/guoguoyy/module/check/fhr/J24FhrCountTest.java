/*
 * Saves four fetal-heart readings, opens the records screen and follows gocount to the statistics
 * screen. It then checks the totals, average, per-band counts and shares, and the pie's three
 * slices.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.nextStarted;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.save;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.text;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.PieChart;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: the fetal-heart statistics over all records. */
@RunWith(RobolectricTestRunner.class)
public class J24FhrCountTest {
    @Test
    public void countsAverageAndSharesOfAllRecords() {
        TestServer.mom("13800002401");
        nextStarted(TestServer.login("13800002401"));
        save("140,");
        save("150,");
        save("170,");
        save("100,");
        // Built without an intent, the records screen still offers gocount.
        FhrRecordActivity records = Robolectric.buildActivity(FhrRecordActivity.class).setup().get();
        click(records, R.id.gocount);
        FhrCountActvity count = Robolectric.buildActivity(FhrCountActvity.class, nextStarted(records)).setup().get();
        // The statistics load asynchronously, so the remaining checks wait for the total of 4 to
        // appear.
        waitFor(() -> "4".equals(text(count, R.id.num)));
        assertEquals("1", text(count, R.id.n1));
        // The four values average (140 + 150 + 170 + 100) / 4 = 560 / 4 = 140.
        assertEquals("140", text(count, R.id.n3));
        assertEquals("2", text(count, R.id.c1));
        assertEquals("1", text(count, R.id.c2));
        assertEquals("1", text(count, R.id.c3));
        // The 2/1/1 split of four readings gives shares of 50, 25 and 25 percent.
        assertEquals("50", text(count, R.id.rate1));
        assertEquals("25", text(count, R.id.rate2));
        assertEquals("25", text(count, R.id.rate3));
        assertEquals(3, ((PieChart) count.findViewById(R.id.chart1)).getData().getEntryCount());
    }
}
