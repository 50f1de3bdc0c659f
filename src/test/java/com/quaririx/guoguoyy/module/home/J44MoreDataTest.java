/*
 * Opens the more-data screen from the health hub, where three readings over two days must give six
 * rows, with today's date and week in row 0. Picking the measure at dialog row 1 must narrow the
 * list to three rows, with 体温 as the measure label. Picking today twice in the calendar and
 * confirming must hide vv and show the range start as MM.dd.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.User;

/** J44: more data lists the readings by day, narrowed by the picked measures and by a date range. */
@RunWith(RobolectricTestRunner.class)
public class J44MoreDataTest {
    @Test
    public void readingsByDayFilteredByTypeAndDate() {
        String phone = "13800000601";
        User mom = TestServer.mom(phone);
        LocalDate today = TestServer.connect().store.today();
        HomeSteps.reading(mom, "fhr", today + " 09:00:00", "value", 139, "time", 95);
        HomeSteps.reading(mom, "bs", today + " 07:00:00", "bsValue", 5.0, "timeType", 1, "type", 1);
        HomeSteps.reading(mom, "tp", today.minusDays(3) + " 20:00:00", "value", 36.9);
        Activity more = open(phone);
        RecyclerView list = more.findViewById(R.id.recy);
        HomeSteps.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(today.toString(), HomeSteps.text(HomeSteps.row(more, R.id.recy, 0), R.id.date));
        assertEquals("孕22周+6天", HomeSteps.text(HomeSteps.row(more, R.id.recy, 0), R.id.week));
        // The fhr reading's time of 95 shows as 01:35, which is 1 minute 35 seconds.
        assertEquals("01:35", HomeSteps.text(HomeSteps.row(more, R.id.recy, 1), R.id.timec));

        pick(more, 1);
        HomeSteps.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("体温", HomeSteps.text(more, R.id.select2));
        assertEquals("36.9", HomeSteps.text(HomeSteps.row(more, R.id.recy, 1), R.id.value));

        TestServer.click(more, R.id.select1);
        Activity calendar = HomeSteps.start(more);
        // Day cells are found by the Calendar object in their tag, matched on today's day and
        // month.
        View day = HomeSteps.find(calendar.findViewById(R.id.calendarView), v -> v.getTag() instanceof Calendar
                && ((Calendar) v.getTag()).getDay() == today.getDayOfMonth()
                && ((Calendar) v.getTag()).getMonth() == today.getMonthValue());
        // Tapped twice, so the picked range both starts and ends today.
        day.performClick();
        day.performClick();
        TestServer.click(calendar, R.id.sure);
        HomeSteps.waitFor(() -> more.findViewById(R.id.vv).getVisibility() == View.GONE);
        // LocalDate.toString gives yyyy-MM-dd, so substring(5) leaves MM-dd, and swapping the dash
        // for a dot gives the MM.dd the label must read.
        assertEquals(today.toString().substring(5).replace("-", "."), HomeSteps.text(more, R.id.select1));
    }

    /** Home, the hub, then its more-data screen, as a VIP mom goes there. */
    static Activity open(String phone) {
        Activity hub = HomeSteps.hub(phone);
        // The hub's more_data button starts the next screen, which HomeSteps.start then builds and
        // returns.
        TestServer.click(hub, R.id.more_data);
        return HomeSteps.start(hub);
    }

    /** Opens the measure dialog, taps the measures at the given rows, then 确定. */
    static void pick(Activity more, int... rows) {
        TestServer.click(more, R.id.select2);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.recycle);
        for (int row : rows) {
            // Idling before each tap lets the grid lay out its rows; without that,
            // findViewHolderForAdapterPosition can return null.
            shadowOf(Looper.getMainLooper()).idle();
            grid.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        d.findViewById(R.id.ok).performClick();
        // Idling after ok lets the dialog's work on the main looper run before the caller checks
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
