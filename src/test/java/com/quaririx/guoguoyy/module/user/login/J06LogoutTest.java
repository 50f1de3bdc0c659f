/*
 * Tests logging out from the settings screen, reached from "me" after a login to home. The test
 * registers itself on the default EventBus around the logout tap and its confirmation, so its
 * subscriber can record the LogoutEvent. It then checks that the stored token and user number are
 * empty, that a toast was shown, that the login screen was started and that settings is finishing.
 */
package com.quaririx.guoguoyy.module.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.events.LogoutEvent;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;
import com.quaririx.guoguoyy.module.user.setting.SettingActivity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J06: log out from the settings reached through "me". */
@RunWith(RobolectricTestRunner.class)
public class J06LogoutTest {
    /**
     * Set only by onLogout while the test is registered on the bus.
     */
    private boolean loggedOut;

    @Subscribe
    public void onLogout(LogoutEvent e) {
        loggedOut = true;
    }

    @Test
    public void logoutClearsTheAccountAndReturnsToTheLauncher() {
        TestServer.loginToHome("13800000601");
        // A token is stored before logout, so finding it empty afterwards shows that logout
        // cleared it.
        assertTrue(ISpUtil.getString("access_token").length() > 0);
        Activity me = Robolectric.buildActivity(MeActvity.class).setup().get();
        TestServer.click(me, R.id.btn_setting);
        Intent settings = TestServer.nextStarted(me);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();

        // Registered only around the logout, so it receives this event and nothing posted before
        // it.
        EventBus.getDefault().register(this);
        TestServer.click(s, R.id.login_out);
        TestServer.confirmLatestDialog();
        // Unregistering before the assertions keeps this instance from staying on the shared
        // default bus after the test.
        EventBus.getDefault().unregister(this);
        // With EventBus's default posting mode the subscriber runs on the posting thread, so the
        // flag is already set once the dialog is confirmed.
        assertTrue(loggedOut);
        assertEquals("", ISpUtil.getString("access_token"));
        assertEquals("", ISpUtil.getString("user_no"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginHomeActvity.class.getName(), TestServer.nextStarted(s).getComponent().getClassName());
        // Settings finishes after starting the login screen, so Back does not return to the
        // logged-out settings.
        assertTrue(s.isFinishing());
    }
}
