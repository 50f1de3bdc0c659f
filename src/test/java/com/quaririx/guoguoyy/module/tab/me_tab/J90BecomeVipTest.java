/*
 * Follows a mom from "me" through the VIP intro screen to the QR scanner, shows the camera a card
 * code and checks that activation is refused. The test registers itself on the default EventBus
 * only around the scan, so onVip records whether a BecomeVipEvent was posted then. Afterwards the
 * scanner stays open and the store's user is still not VIP. "me" keeps its non-VIP text, and the
 * scanned code is stored as a vipCard record.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.hardware.Camera;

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
import org.robolectric.util.ReflectionHelpers;

import devices.PhoneCamera;

import stubserver.User;

/** J90: a mom scans a VIP card's QR code with the camera from "me"; the server refuses every activation, so nothing changes. */
@RunWith(RobolectricTestRunner.class)
public class J90BecomeVipTest {
    /**
     * Set only by onVip, and only while the test is registered. It stays false if no
     * BecomeVipEvent is posted.
     */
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
    public void activationIsRefused() throws Exception {
        User u = TestServer.mom("13800009001");
        MeSteps.phone();
        MeActvity me = MeSteps.me("13800009001");
        click(me, R.id.toVip);
        VipBeforeActvity before = MeSteps.next(me);
        click(before, R.id.ok);
        ScanQrcodeActivity scan = MeSteps.next(before);
        // The intro screen finishes itself once it has started the scanner.
        assertTrue(before.isFinishing());

        EventBus.getDefault().register(this);
        // The preview surface is brought up before the scanner's private camera field is read by
        // reflection and shown the card code.
        PhoneCamera.surfaceUp(scan.findViewById(R.id.preview));
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        PhoneCamera.show(camera, "VIP-CARD-20260001");
        waitFor(() -> "会员卡无效，无法开通会员".equals(ShadowToast.getTextOfLatestToast()));
        // Unregistered once the refusal toast shows, so events posted after this point do not
        // change becameVip.
        EventBus.getDefault().unregister(this);
        assertFalse(becameVip);
        assertFalse(scan.isFinishing());
        assertEquals(0, u.vipFlag);
        assertEquals("尊享5项专属特权", MeSteps.text(me, R.id.vip_time));
        assertEquals("VIP-CARD-20260001", TestServer.connect().store.records("vipCard", u.userNo).get(0)
                .get("code").getAsString());
    }
}
