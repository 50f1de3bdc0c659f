package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.events.BecomeVipEvent;
import com.quaririx.guoguoyy.module.user.vip.ScanQrcodeActivity;
import com.quaririx.guoguoyy.module.user.vip.VipBeforeActvity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** J90: a mom scans a VIP card from "me"; the server refuses every activation, so nothing changes. */
@RunWith(RobolectricTestRunner.class)
public class J90BecomeVipTest {
    private boolean becameVip;

    @Subscribe
    public void onVip(BecomeVipEvent e) {
        becameVip = true;
    }

    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void activationIsRefused() {
        User u = TestServer.mom("13800009001");
        MeSteps.phone();
        MeActvity me = MeSteps.me("13800009001");
        click(me, R.id.toVip);
        VipBeforeActvity before = MeSteps.next(me);
        click(before, R.id.ok);
        ScanQrcodeActivity scan = MeSteps.next(before);
        assertTrue(before.isFinishing());

        EventBus.getDefault().register(this);
        TestServer.type(scan, R.id.code, "VIP-CARD-20260001");
        click(scan, R.id.sure);
        waitFor(() -> "会员卡无效，无法开通会员".equals(ShadowToast.getTextOfLatestToast()));
        EventBus.getDefault().unregister(this);
        assertFalse(becameVip);
        assertFalse(scan.isFinishing());
        assertEquals(0, u.vipFlag);
        assertEquals("尊享5项专属特权", MeSteps.text(me, R.id.vip_time));
    }
}
