/*
 * Seeds four readings on three dates, thirty, ten and zero days back, and walks from home to the
 * hub, the records and 统计 to reach the statistics screen. Its totals, extremes, class counts and
 * shares are checked after the first load.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.loaded;
import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.text;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.PieChart;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodPressure.BP.BPcountActvity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BP.BPrecActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J28: blood-pressure statistics over all readings, from the records' 统计. */
@RunWith(RobolectricTestRunner.class)
public class J28BpCountTest {

    @After
    public void close() {
        BpSteps.closeAll();
    }

    @Test
    public void statisticsCountDaysClassesSharesAndTheHighestAndLowestReading() {
        User mom = TestServer.mom("13800002801");
        BpSteps.measured(mom, 30, 160, 100, 80);
        BpSteps.measured(mom, 10, 95, 55, 70);
        BpSteps.measured(mom, 10, 118, 76, 72);
        BpSteps.measured(mom, 0, 120, 80, 75);
        ProjectActvity hub = BpSteps.open(BpSteps.home(mom.phoneNo), R.id.go_check1, ProjectActvity.class);
        BPrecActvity rec = BpSteps.open(hub, R.id.xv1, BPrecActvity.class);
        BPcountActvity count = BpSteps.open(rec, R.id.gocount, BPcountActvity.class);

        // num counts readings and n1 distinct days: the two ten-days-ago readings share a day, so
        // four readings give three days.
        assertEquals("4", loaded(count, R.id.num, ""));
        assertEquals("3", text(count, R.id.n1));
        // The highest and lowest readings are shown as diastolic/systolic: 100/160 and 55/95.
        assertEquals("100/160", text(count, R.id.n2));
        assertEquals("55/95", text(count, R.id.n3));
        assertEquals("2 1 1", text(count, R.id.c1) + " " + text(count, R.id.c2) + " " + text(count, R.id.c3));
        // Shares are percentages of the four readings: two give 50 and one gives 25.
        assertEquals("50 25 25", text(count, R.id.rate1) + " " + text(count, R.id.rate2) + " " + text(count, R.id.rate3));
        // One pie slice per class, three in all.
        assertEquals(3, ((PieChart) count.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntryCount());
    }
}
