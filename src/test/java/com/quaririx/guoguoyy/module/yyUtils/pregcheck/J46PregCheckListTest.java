/*
 * Checks the pregnancy-check schedule for a mom in week 22, where check 4 is the current one. The
 * test checks the current row's title, key item, window start and badge, then taps clock_card
 * twice. The first tap moves home's next-check index from 4 to 5 and marks the row done. The
 * second tap undoes both.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.row;
import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregCheckListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter.PergCheckListAdpter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J46: the schedule with each check's window from the mom's pregnancy; clocking in moves the home card on. */
@RunWith(RobolectricTestRunner.class)
public class J46PregCheckListTest {
    private static final String PHONE = "13911460001";

    @Test
    public void scheduleShowsTheWindowsAndClockingInMovesTheHomeCard() {
        PregCheckListActvity list = PregSteps.openList(PHONE);
        User mom = TestServer.mom(PHONE);
        RecyclerView rv = list.findViewById(R.id.recycle);
        // Position 3 is check 4, because schedule positions start at 0 and check numbers start at
        // 1.
        View current = row(rv, 3);
        assertEquals("大排畸  第4次产检", text(current, R.id.title));
        assertEquals("重点项目：四维彩超（大排畸）", text(current, R.id.main_msg));
        // The window starts at pregnancyDate + 7 * 20 days, which is 140 days after pregnancyDate.
        assertTrue(text(current, R.id.date).startsWith("预期产检时间:  " + PregSteps.due(mom, 20)));
        // Only the current check's row shows ben; check 5's row, one position down, hides it.
        assertEquals(View.VISIBLE, current.findViewById(R.id.ben).getVisibility());
        assertEquals(View.GONE, row(rv, 4).findViewById(R.id.ben).getVisibility());

        current.findViewById(R.id.clock_card).performClick();
        TestServer.waitFor(() -> "5".equals(PregSteps.homeIndex(PHONE)));
        // The adapter's data shows the clock-in: dealStatus "1" means done here.
        assertEquals("1", ((PergCheckListAdpter) rv.getAdapter()).getData().get(3).getDealStatus());

        // The row is looked up again so the tap reaches whichever view holds position 3 after the
        // list refreshes.
        row(rv, 3).findViewById(R.id.clock_card).performClick();
        TestServer.waitFor(() -> "4".equals(PregSteps.homeIndex(PHONE)));
        assertEquals("0", ((PergCheckListAdpter) rv.getAdapter()).getData().get(3).getDealStatus());
    }
}
