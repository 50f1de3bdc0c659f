/*
 * Seeds heart rates of 58 eight days back and 72 and 110 today, then opens the heart-rate records
 * screen from the hub. The summary's day, rate and st fields hold the maximum, average and
 * minimum. They cover this week's two readings first, then all three after the calendar's all-time
 * choice.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.loaded;
import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodPressure.BR.BRrecActvity;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J29: heart-rate records (from the BP cuff) with max, average and min, this week and then all dates. */
@RunWith(RobolectricTestRunner.class)
public class J29HrRecordsTest {

    @After
    public void close() {
        BpSteps.closeAll();
    }

    @Test
    public void heartRatesOfThisWeekThenAllDatesWithMaxAverageMin() {
        User mom = TestServer.mom("13800002901");
        BpSteps.measured(mom, 8, 118, 76, 58);
        BpSteps.measured(mom, 0, 120, 80, 72);
        BpSteps.measured(mom, 0, 121, 79, 110);
        ProjectActvity hub = BpSteps.open(BpSteps.home(mom.phoneNo), R.id.go_check1, ProjectActvity.class);
        BRrecActvity rec = BpSteps.open(hub, R.id.xv2, BRrecActvity.class);

        assertEquals("110", loaded(rec, R.id.day, ""));
        // The average of 72 and 110 is 91.
        assertEquals("91", text(rec, R.id.rate));
        assertEquals("72", text(rec, R.id.st));
        RecyclerView rows = rec.findViewById(R.id.recy);
        assertEquals("110 偏高", row(rows, 0));
        assertEquals("72 正常", row(rows, 1));

        CalenderActvity calendar = BpSteps.open(rec, R.id.date, CalenderActvity.class);
        TestServer.click(calendar, R.id.all_time);
        // Only the minimum changes on the switch, from 72 to 58, so the wait is on st.
        assertEquals("58", loaded(rec, R.id.st, "72"));
        assertEquals("110", text(rec, R.id.day));
        // (58 + 72 + 110) / 3 = 80.
        assertEquals("80", text(rec, R.id.rate));
        assertEquals("58 偏低", row(rows, 2));
    }

    /**
     * Binds rows as the blood-pressure records test does: the list is measured and laid out so row
     * holders exist, then each row's value and state are read.
     */
    private static String row(RecyclerView rows, int i) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        View v = rows.findViewHolderForAdapterPosition(i).itemView;
        return text(v, R.id.value) + " " + text(v, R.id.state);
    }
}
