package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.web.AgentActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J89: "me" → the VIP card opens the VIP rights page in the web container. */
@RunWith(RobolectricTestRunner.class)
public class J89VipPagesTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void vipRightsPageOpens() {
        MeActvity me = MeSteps.me("13800008901");
        click(me, R.id.vip_card);
        AgentActvity web = MeSteps.next(me);
        assertEquals("VIP权益", web.getIntent().getStringExtra("title"));
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("https://h5.mom-app.example/wxh5/utils/#/userVip/userVipFuncition",
                shadowOf(page).getLastLoadedUrl());
    }
}
