/*
 * Sets, moves and cancels the reminder for check 5, whose window starts in week 24 and so is still
 * ahead of a week-22 mom. Each step is checked three ways: the toast, the reminder stored on the
 * stub server, and what set_date and cons2 show on screen.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregcheck;

import static com.quaririx.guoguoyy.module.yyUtils.pregcheck.PregSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;
import com.suke.widget.SwitchButton;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** J48: set a check's reminder with the switch, move it with the date picker, cancel it. */
@RunWith(RobolectricTestRunner.class)
public class J48PregReminderTest {
    private static final String PHONE = "13911480001";

    @Test
    public void reminderIsSetMovedAndCancelled() {
        PregDtiActvity d = PregSteps.openDetail(PHONE, 5);
        User mom = TestServer.mom(PHONE);
        String due = PregSteps.due(mom, 24);
        // Before a reminder exists, set_date shows the window's first day and cons2 stays hidden.
        assertEquals(due, text(d, R.id.set_date));
        assertEquals(View.GONE, d.findViewById(R.id.cons2).getVisibility());

        ((SwitchButton) d.findViewById(R.id.switcher)).toggle(false);
        TestServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Turning the switch on stores the window's first day as the reminder.
        assertEquals(due, PregSteps.remindTime(mom, 5));
        assertEquals(View.VISIBLE, d.findViewById(R.id.cons2).getVisibility());

        // The new day is three days from today, so it depends on the clock while the window start
        // depends on pregnancyDate.
        String later = LocalDate.now().plusDays(3).toString();
        PregSteps.pickDate(d, later);
        TestServer.waitFor(() -> later.equals(PregSteps.remindTime(mom, 5)));
        TestServer.waitFor(() -> later.equals(text(d, R.id.set_date))); // shown once the answer is back

        ((SwitchButton) d.findViewById(R.id.switcher)).toggle(false);
        TestServer.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel the server keeps no remindTime, and set_date falls back to the window's
        // first day.
        assertEquals(null, PregSteps.remindTime(mom, 5));
        assertEquals(due, text(d, R.id.set_date));
        assertFalse(d.findViewById(R.id.cons2).getVisibility() == View.VISIBLE);
    }
}
