/*
 * Saves three fetal-heart records for a fresh mom and moves one of them eight days back in the
 * stub store. It then opens the records screen from the start screen's history button and reads
 * its counters for this week. After picking all dates in the calendar it reads them again. Finally
 * it opens the first row's detail, checking the record id and type passed on.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.nextStarted;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.rowText;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.save;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.fun.calendar.CalenderActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** J23: fetal-heart records of this week, then of all dates picked in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class J23FhrRecordsTest {
    @Test
    public void listsTheRecordsOfTheChosenRange() {
        StubServer server = TestServer.connect();
        String phone = "13800002301";
        TestServer.mom(phone);
        nextStarted(TestServer.login(phone));
        save("100,");
        String high = save("170,");
        String older = save("140,");
        // The stored JSON records are edited in place, and the one to move is found by the id that
        // the third save returned.
        for (JsonObject r : server.store.records("fhr", server.store.userByPhone(phone).userNo)) {
            if (r.get("id").getAsString().equals(older)) { // measured eight days ago
                // The time is written as the ISO date plus a clock time. Eight days back always
                // lands in an earlier week, whatever today's weekday.
                r.addProperty("recordTime", server.store.today().minusDays(8) + " 09:30:00");
            }
        }
        FhrstartActvity start = Robolectric.buildActivity(FhrstartActvity.class).setup().get();
        click(start, R.id.history);
        FhrRecordActivity records = Robolectric.buildActivity(FhrRecordActivity.class, nextStarted(start)).setup().get();
        // Only the 100 and 170 records fall in this week. That gives rate 2, one distinct day, and
        // st 0, since st only becomes nonzero once the 140 record is included.
        waitFor(() -> "2".equals(text(records, R.id.rate)));
        assertEquals("1", text(records, R.id.day));
        assertEquals("0", text(records, R.id.st));

        click(records, R.id.date);
        CalenderActvity calendar = Robolectric.buildActivity(CalenderActvity.class, nextStarted(records)).setup().get();
        // The records screen is not rebuilt, so it has to pick up the calendar's all-dates choice
        // by itself.
        click(calendar, R.id.all_time);
        // All dates brings in all three records across two distinct days, and st becomes 1 with
        // the 140 reading.
        waitFor(() -> "3".equals(text(records, R.id.rate)));
        assertEquals("2", text(records, R.id.day));
        assertEquals("1", text(records, R.id.st));
        assertEquals("所有日期", text(records, R.id.date));

        RecyclerView rows = records.findViewById(R.id.recy);
        // Row 0 is the 170 record, the later of the two saved today.
        assertEquals("偏高", rowText(rows, 0, R.id.state));
        FhrSteps.row(rows, 0).findViewById(R.id.dtl).performClick();
        Intent detail = nextStarted(records);
        assertEquals(high, detail.getStringExtra("id"));
        // The detail intent also carries type 1. The default of 0 distinguishes a missing extra.
        assertEquals(1, detail.getIntExtra("type", 0));
    }
}
