/*
 * Seeds four readings, twenty and eight days back and two today, then goes from home to the
 * health-check hub and the blood-pressure records screen. Its summary counts and rows are checked
 * for the current week. The calendar's all-time choice then reloads the same screen, and the
 * counts, rows and chart cover every reading.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.loaded;
import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodPressure.BP.BPrecActvity;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J27: blood-pressure records of this week, then of all dates, from the health-check hub. */
@RunWith(RobolectricTestRunner.class)
public class J27BpRecordsTest {

    @After
    public void close() {
        BpSteps.closeAll();
    }

    @Test
    public void recordsOfThisWeekThenAllDatesWithDaysCountAndNormalCount() {
        User mom = TestServer.mom("13800002701");
        BpSteps.measured(mom, 20, 125, 82, 110);
        BpSteps.measured(mom, 8, 100, 58, 58);
        BpSteps.measured(mom, 0, 118, 76, 72);
        BpSteps.measured(mom, 0, 150, 95, 88);
        ProjectActvity hub = BpSteps.open(BpSteps.home(mom.phoneNo), R.id.go_check1, ProjectActvity.class);
        BPrecActvity rec = BpSteps.open(hub, R.id.xv1, BPrecActvity.class);

        // Waits for the first load. day, rate and st then hold the days with readings, the
        // readings and the normal readings: one day, two readings, one normal.
        assertEquals("1", loaded(rec, R.id.day, ""));
        assertEquals("2", text(rec, R.id.rate));
        assertEquals("1", text(rec, R.id.st));
        RecyclerView rows = rec.findViewById(R.id.recy);
        // Rows show diastolic/systolic and heart rate with their states, newest first: the 150/95
        // reading was saved after 118/76.
        assertEquals("95/150 偏高 88 正常", row(rows, 0));
        assertEquals("76/118 正常 72 正常", row(rows, 1));

        CalenderActvity calendar = BpSteps.open(rec, R.id.date, CalenderActvity.class);
        TestServer.click(calendar, R.id.all_time);
        // The calendar choice reloads the records screen in place, so the wait is on the reading
        // count leaving its week value.
        assertEquals("4", loaded(rec, R.id.rate, "2"));
        assertEquals("3", text(rec, R.id.day));
        assertEquals("2", text(rec, R.id.st));
        assertEquals("所有日期", text(rec, R.id.date));
        assertEquals("58/100 偏低 58 偏低", row(rows, 2));
        assertEquals(4, ((LineChart) rec.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntryCount());
    }

    /**
     * Measuring and laying out the list in a tall 1080 by 4000 frame binds enough rows for
     * findViewHolderForAdapterPosition to return a holder; without it the holder is null.
     */
    static String row(RecyclerView rows, int i) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        View v = rows.findViewHolderForAdapterPosition(i).itemView;
        return text(v, R.id.value) + " " + text(v, R.id.state) + " " + text(v, R.id.value2) + " " + text(v, R.id.state2);
    }
}
