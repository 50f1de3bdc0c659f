/*
 * Stores three weights, 20 days old, 10 days old and current, and opens the result screen without
 * an id, then follows more to the records screen. It checks the list size, the day count and the
 * latest weight shown as rate, first for this week and then for all dates picked in the calendar.
 */
package com.quaririx.guoguoyy.module.check.weight;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;

import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;
import stubserver.WgApi;

/** J41: weight records of this week and of all dates, with the latest weight. */
@RunWith(RobolectricTestRunner.class)
public class J41WgRecordsTest {
    @Test
    public void recordsFollowTheRangeWithTheLatestWeight() {
        StubServer s = TestServer.connect();
        User mom = TestServer.mom("13800004101");
        LocalDateTime now = LocalDateTime.now();
        WgApi.save(s, mom, 56.0, now.minusDays(20));
        WgApi.save(s, mom, 58.0, now.minusDays(10));
        WgApi.save(s, mom, 58.4, now);
        Activity home = CheckSteps.vipHome("13800004101");
        WGresultActvity result = Robolectric.buildActivity(WGresultActvity.class,
                new Intent(home, WGresultActvity.class)).setup().get();
        // The result is left to load its latest weight, which splits to 58, before more is
        // clicked.
        TestServer.waitFor(() -> text(result.getWindow().getDecorView(), R.id.n1).equals("58"));
        TestServer.click(result, R.id.more);
        WGrecordActvity rec = CheckSteps.open(result, WGrecordActvity.class);
        View v = rec.getWindow().getDecorView();
        RecyclerView list = rec.findViewById(R.id.recy);
        // Only today's 58.4 falls in this week, so the list has one row over one day.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(v, R.id.day));
        assertEquals("58.4", text(v, R.id.rate));

        TestServer.click(rec, R.id.date);
        // The calendar is opened from the records screen, and all_time is clicked there.
        TestServer.click(CheckSteps.open(rec, CalenderActvity.class), R.id.all_time);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("3", text(v, R.id.day));
        // With all three weights over three days listed, rate still shows the latest weight, not
        // an average or count.
        assertEquals("58.4", text(v, R.id.rate));
    }
}
