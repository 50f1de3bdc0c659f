/*
 * Follows two paths from "me" into the in-app web container: the VIP card, and 成长 for a mom made
 * VIP in the stub store. Each test reads the URL the WebView last loaded and checks it against the
 * stub server's base address. It then fetches that page from the server and checks its heading and
 * text.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J89: "me" → the VIP card opens the VIP rights page in the web container; a VIP's 成长 opens her growth page. */
@RunWith(RobolectricTestRunner.class)
public class J89VipPagesTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void vipRightsPageOpens() throws Exception {
        MeActvity me = MeSteps.me("13800008901");
        click(me, R.id.vip_card);
        AgentActvity web = MeSteps.next(me);
        assertEquals("VIP权益", web.getIntent().getStringExtra("title"));
        WebView page = web.findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        // connect() supplies the stub server's base URL. The loaded URL must be that base plus the
        // fixed H5 route, with no query string.
        assertEquals(TestServer.connect().url() + "wxh5/utils/#/userVip/userVipFuncition", url);
        String shown = TestServer.page(url);
        assertEquals("VIP权益", TestServer.heading(shown));
        assertTrue(shown.contains("急速问诊券"));
    }

    @Test
    public void growthPageShowsHerMembership() throws Exception {
        User u = TestServer.mom("13800008902");
        // The VIP fields are set on the store's user before "me" opens, so the profile fetched for
        // that screen already carries them.
        u.vipFlag = 1; // only test code makes a VIP
        u.vipLevel = 2;
        u.vipEndDate = "2027-12-31";
        MeActvity me = MeSteps.me("13800008902");
        click(me, R.id.toVip);
        AgentActvity web = MeSteps.next(me);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The growth page gets the access token saved at login as a query parameter. The rights
        // page in the other test carries none.
        assertEquals(TestServer.connect().url() + "wxh5/utils/#/userVip/userGrowInfo?token="
                + ISpUtil.getString("access_token"), url);
        String shown = TestServer.page(url);
        assertEquals("会员成长", TestServer.heading(shown));
        // The page text combines the level 2 and the end date 2027-12-31 set on the user above.
        assertTrue(shown.contains("VIP2会员，有效期至2027-12-31"));
    }
}
