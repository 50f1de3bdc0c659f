/*
 * Follows the records screen from the project tab, first for this week's blood-sugar records and
 * then for all dates chosen in the calendar screen. For each range it checks the record count, the
 * day count, the list rows and a bar chart. The chart pairs each day's before-meal value with its
 * after-meal value: the first data set holds the before values and the second the after ones.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.open;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.saved;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J33: see the blood-sugar records of this week, then of all dates, with the per-day before/after pairs. */
@RunWith(RobolectricTestRunner.class)
public class J33BsRecordsTest {

    @Test
    public void weekThenAllDatesWithDailyPairs() {
        String phone = "13800003301";
        TestServer.mom(phone).vipFlag = 1;
        // The record saved with 10 as its last argument falls outside this week, while the two
        // saved with 0 fall inside, as the counts below show.
        saved(phone, "3.1", 3, 1, 10);
        saved(phone, "5.0", 1, 1, 0);
        saved(phone, "7.5", 1, 2, 0);
        Activity home = TestServer.loginToHome(phone);
        click(home, R.id.go_check1);
        ProjectActvity project = open(home, ProjectActvity.class);
        click(project, R.id.check_img5);
        BSrecordActvity records = open(project, BSrecordActvity.class);

        // Two records over one day.
        waitFor(() -> "2".equals(text(records, R.id.rate)));
        assertEquals("1", text(records, R.id.day));
        assertEquals("1", text(records, R.id.st));
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.recy)).getAdapter().getItemCount());
        BarData pairs = ((BarChart) records.findViewById(R.id.chart)).getData();
        // Entry 0 of each data set is the day the two records share.
        assertEquals(8, pairs.getDataSetByIndex(0).getEntryCount()); // one day, padded to 8 groups
        assertEquals(5.0f, pairs.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001);
        assertEquals(7.5f, pairs.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001);

        click(records, R.id.date);
        // The all_time choice in the calendar reloads the records screen.
        click(open(records, CalenderActvity.class), R.id.all_time);
        waitFor(() -> "3".equals(text(records, R.id.rate)));
        assertEquals("2", text(records, R.id.day));
        assertEquals("所有日期", text(records, R.id.date));
        // pairs is the chart data read before the reload, so these checks hold only if the screen
        // refills that same object. The older day comes first, with 0 where it has no after-meal
        // value.
        assertEquals(3.1f, pairs.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001);
        assertEquals(0f, pairs.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001);
        assertEquals(5.0f, pairs.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001);
    }
}
