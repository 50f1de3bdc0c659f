/*
 * Checks that a user marked VIP directly on her stub-server record sees the VIP parts of the "me"
 * screen. The test opens that screen and reads the term text and the badge drawable. It then taps
 * the badge to reach the growth page and checks that page's title and token-bearing URL. It taps
 * the ticket button to reach the ticket list and checks its rows. MeSteps builds and follows each
 * screen, and MeSteps.closeAll runs after every test.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.user.vip.WmTicketActvity;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** A mom the test made VIP (the server never does) sees the VIP panels: her term and level badge, the growth page, her tickets. */
@RunWith(RobolectricTestRunner.class)
public class MeVipTest {
    @After
    public void close() {
        // JUnit runs @After methods even when the test method throws, so this cleanup runs whether
        // the assertions pass or fail.
        MeSteps.closeAll();
    }

    @Test
    public void vipSeesTheVipPanels() {
        User u = TestServer.mom("13800009201");
        // These three fields are set on the record before MeSteps.me opens the screen, so the
        // screen built next already sees her as VIP.
        u.vipFlag = 1;
        u.vipLevel = 2;
        u.vipEndDate = "2027-12-31";
        MeActvity me = MeSteps.me("13800009201");
        // The expected text is the fixed prefix followed by vipEndDate exactly as set above.
        assertEquals("会员有效期至2027-12-31", MeSteps.text(me, R.id.vip_time));
        // vipLevel 2 must pick the vip2 mipmap; the shadow reports which resource id the badge's
        // drawable was created from.
        assertEquals(R.mipmap.vip2, shadowOf(((ImageView) me.findViewById(R.id.toVip)).getDrawable()).getCreatedFromResId());

        click(me, R.id.toVip);
        AgentActvity growth = MeSteps.next(me);
        assertEquals("会员成长", growth.getIntent().getStringExtra("title"));
        // The growth page's URL must end with "token=" followed by the access token stored at
        // login.
        assertTrue(growth.getIntent().getStringExtra("url").endsWith("token=" + ISpUtil.getString("access_token")));

        click(me, R.id.btn_wm);
        WmTicketActvity w = MeSteps.next(me);
        // The ticket panel rel1 is visible for this VIP user.
        assertEquals(View.VISIBLE, w.findViewById(R.id.rel1).getVisibility());
        RecyclerView tickets = MeSteps.rows(w, R.id.recy1, 3); // level 2 holds all three of the content's tickets
        TextView first = tickets.getLayoutManager().findViewByPosition(0).findViewById(R.id.name);
        // Row 0 of the ticket list is the first of the three tickets, read from its name view.
        assertEquals("急速问诊券", first.getText().toString());
    }
}
