/*
 * Opens the free-treatment tickets screen from "me" for a mom who is not VIP. It checks that the
 * non-VIP panel shows, the ticket panel is hidden and the list holds zero tickets. Tapping the
 * offer then starts the VIP intro screen and finishes the tickets screen.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.user.vip.VipBeforeActvity;
import com.quaririx.guoguoyy.module.user.vip.WmTicketActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J91: "me" → 免费诊疗: a mom who is not VIP holds no tickets, and is offered the way to become VIP. */
@RunWith(RobolectricTestRunner.class)
public class J91TicketsTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void noTicketsBeforeVip() {
        MeActvity me = MeSteps.me("13800009101");
        click(me, R.id.btn_wm);
        WmTicketActvity w = MeSteps.next(me);
        assertEquals(View.VISIBLE, w.findViewById(R.id.rel2).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.rel1).getVisibility());
        // With n equal to 0, rows waits until the adapter exists and reports no items.
        MeSteps.rows(w, R.id.recy2, 0);

        click(w, R.id.ok2);
        // nextStarted reads the intent the tickets screen launched; only its target class is
        // compared.
        MeSteps.assertStarted(VipBeforeActvity.class, TestServer.nextStarted(w));
        assertTrue(w.isFinishing());
    }
}
