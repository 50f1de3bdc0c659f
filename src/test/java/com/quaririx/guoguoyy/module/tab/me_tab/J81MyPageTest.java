package com.quaririx.guoguoyy.module.tab.me_tab;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;

/**
 * J81: home's 我的 shows the mom's profile as the server holds it: name, week and day, due date, VIP state,
 * families.
 */
@RunWith(RobolectricTestRunner.class)
public class J81MyPageTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void myPageShowsTheProfile() {
        StubServer s = TestServer.connect();
        User u = TestServer.mom("13800008101");
        u.nickName = "小满妈妈";
        MeActvity me = MeSteps.me("13800008101");

        int day = u.pregnancyDay(s.store.today());
        assertEquals("小满妈妈", MeSteps.text(me, R.id.name));
        assertEquals("孕" + day / 7 + "周+" + day % 7 + "天", MeSteps.text(me, R.id.week_msg));
        assertEquals(u.expectedDate, MeSteps.text(me, R.id.yutime));
        assertEquals("尊享5项专属特权", MeSteps.text(me, R.id.vip_time));
        // no family yet: the empty panel shows, the list is empty
        assertEquals(View.VISIBLE, me.findViewById(R.id.gp2).getVisibility());
        assertEquals(0, MeSteps.rows(me, R.id.recy, 0).getAdapter().getItemCount());
    }
}
