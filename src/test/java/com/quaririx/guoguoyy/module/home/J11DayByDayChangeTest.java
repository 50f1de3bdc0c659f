/*
 * The current page of the home pager has a more button, which must start a screen with id 7 and
 * day 160. That screen is then built from the same intent and must fill 280 rows. Row 159 must
 * show today's week label and text, with its today marker visible.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: the day pager's "more" lists the day-by-day changes of the mom, marking today. */
@RunWith(RobolectricTestRunner.class)
public class J11DayByDayChangeTest {
    @Test
    public void moreListsEveryDayOfTheLabel() throws Exception {
        HomeActvity home = HomeSteps.home("13800000541", true);
        View page = J08HomeOverviewTest.current(home.findViewById(R.id.viewpage));
        page.findViewById(R.id.more).performClick();
        Intent next = TestServer.nextStarted(home);
        // getIntExtra's default of 0 makes a missing extra fail these checks instead of passing
        // them.
        assertEquals(7, next.getIntExtra("id", 0));
        assertEquals(160, next.getIntExtra("day", 0));

        Activity change = Robolectric.buildActivity(TestServer.activityClass(next), next).setup().get();
        RecyclerView list = change.findViewById(R.id.recy);
        // The adapter fills only after the list is loaded, so the count is waited for instead of
        // being read once.
        HomeSteps.waitFor(() -> list.getAdapter().getItemCount() == 280);
        // Rows count from zero, so row 159 is day 160, the day the intent carried.
        View today = HomeSteps.row(change, R.id.recy, 159);
        assertEquals("孕22周+6天", HomeSteps.text(today, R.id.week));
        assertEquals("腹部明显隆起，可能出现腰酸和腿部抽筋。", HomeSteps.text(today, R.id.content));
        assertEquals(View.VISIBLE, today.findViewById(R.id.today).getVisibility());
    }
}
