/*
 * Stores four temperatures 40 days, 10 days, 2 minutes and 1 minute old, then opens the records
 * screen through the input screen's history button. It checks the list size and the day and rate
 * counters for three ranges: the default week, all dates picked in the calendar, and today picked
 * as a single day. The range label is checked for the last two. tapToday finds today's cell in the
 * calendar grid by walking the view tree.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.TpApi;
import stubserver.User;

/** J37: temperature records of this week, of all dates and of a day picked in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class J37TpRecordsTest {
    @Test
    public void recordsFollowTheRangeWithDaysAndNormalCount() {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom("13800003701");
        LocalDateTime now = LocalDateTime.now();
        TpApi.save(s, mom, 35.0, "", now.minusDays(40));
        TpApi.save(s, mom, 37.8, "", now.minusDays(10));
        TpApi.save(s, mom, 36.5, "", now.minusMinutes(2));
        TpApi.save(s, mom, 36.9, "", now.minusMinutes(1));
        Activity home = CheckSteps.vipHome("13800003701");
        CheckSteps.popMenu(home, "测体温");
        TPinputActvity input = CheckSteps.open(home, TPinputActvity.class);
        TestServer.click(input, R.id.history);
        TPrecordActvity rec = CheckSteps.open(input, TPrecordActvity.class);
        RecyclerView list = rec.findViewById(R.id.recy);
        // This week holds only the two readings taken minutes ago, which gives one distinct day.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", text(rec.getWindow().getDecorView(), R.id.day));
        // Rate stays 2 for every range, because only 36.5 and 36.9 lie in the 36.0 to 37.3 band
        // that TpRulesTest grades as quality 1.
        assertEquals("2", text(rec.getWindow().getDecorView(), R.id.rate));

        TestServer.click(rec, R.id.date);
        CalenderActvity cal = CheckSteps.open(rec, CalenderActvity.class);
        TestServer.click(cal, R.id.all_time);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // All dates brings in four readings spread over three distinct days.
        assertEquals("3", text(rec.getWindow().getDecorView(), R.id.day));
        assertEquals("2", text(rec.getWindow().getDecorView(), R.id.rate));
        assertEquals("所有日期", text(rec.getWindow().getDecorView(), R.id.date));

        TestServer.click(rec, R.id.date);
        CalenderActvity cal2 = CheckSteps.open(rec, CalenderActvity.class);
        tapToday(cal2.findViewById(R.id.calendarView));
        // Confirming with only a start day picked limits the range to that day, so the list is
        // back to today's two readings.
        TestServer.click(cal2, R.id.sure); // no end picked: the start day alone
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", text(rec.getWindow().getDecorView(), R.id.day));
        // The label is the ISO date with its year prefix removed and the dash turned into a dot,
        // giving month.day.
        String today = LocalDate.now().toString().substring(5).replace("-", ".");
        assertEquals(today, text(rec.getWindow().getDecorView(), R.id.date));
    }

    /** Taps today in the calendar's month grid. */
    private static void tapToday(View v) {
        // Walks the tree depth-first and clicks every view whose Calendar tag matches today's
        // year, month and day. Comparing getMonth with getMonthValue treats both months as
        // 1-based. Views carrying a Calendar tag are not searched further, and only days in the
        // displayed grid can match.
        LocalDate d = LocalDate.now();
        if (v.getTag() instanceof Calendar) {
            Calendar c = (Calendar) v.getTag();
            if (c.getYear() == d.getYear() && c.getMonth() == d.getMonthValue() && c.getDay() == d.getDayOfMonth()) {
                v.performClick();
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tapToday(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
