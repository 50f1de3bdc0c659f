/*
 * Checks the schedule's refusals. A check still to come can't be clocked in. A reminder on a
 * window's last day is refused. A past check has its switch disabled and refuses a date change.
 * Each test logs in a mom with her own phone number.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregCheckListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.adpter.PergCheckListAdpter;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** The schedule's checks: no clock-in before a check is due; reminders only inside an open window. */
@RunWith(RobolectricTestRunner.class)
public class PregCheckRulesTest {

    @Test
    public void aCheckStillToComeCannotBeClocked() {
        String phone = "13911460002";
        PregCheckListActvity list = PregSteps.openList(phone);
        RecyclerView rv = list.findViewById(R.id.recycle);
        // Position 4 is check 5, still to come for a week-22 mom.
        PregSteps.row(rv, 4).findViewById(R.id.clock_card).performClick();
        assertEquals("产检时间未到,不能打卡哦~", ShadowToast.getTextOfLatestToast());
        // The refusal changes nothing: home's index stays at 4 and the row's dealStatus stays "0".
        assertEquals("4", PregSteps.homeIndex(phone));
        assertEquals("0", ((PergCheckListAdpter) rv.getAdapter()).getData().get(4).getDealStatus());
    }

    @Test
    public void aReminderOnTheWindowsLastDayIsRefused() {
        String phone = "13911480002";
        PregDtiActvity d = PregSteps.openDetail(phone, 5);
        User mom = TestServer.mom(phone);
        // The picked day is pregnancyDate + 7 * 27 + 6 days. The test's name calls this the
        // window's last day, and the server refuses it.
        PregSteps.pickDate(d, LocalDate.parse(PregSteps.due(mom, 27)).plusDays(6).toString());
        TestServer.waitFor(() -> "设置提醒时间不在合适范围".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no reminder is stored for check 5.
        assertNull(PregSteps.remindTime(mom, 5));
    }

    @Test
    public void aPastWindowTakesNoReminder() {
        String phone = "13911480003";
        // Check 1 is already past for this mom, so its detail disables the switch.
        PregDtiActvity d = PregSteps.openDetail(phone, 1);
        assertFalse(d.findViewById(R.id.switcher).isEnabled());
        // date_change still responds, but only with the toast.
        TestServer.click(d, R.id.date_change);
        assertEquals("产检时间已过", ShadowToast.getTextOfLatestToast());
    }
}
