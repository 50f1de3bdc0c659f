package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.user.setting.ExpectedActivity;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** J83: the mom sets her due date from her last period; the server re-derives the pregnancy and "me" follows. */
@RunWith(RobolectricTestRunner.class)
public class J83DueDateTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void dueDateFromTheLastPeriod() {
        // (connecting anew gives a fresh event bus, so the server is fetched before any screen opens)
        StubServer s = TestServer.connect();
        User u = TestServer.mom("13800008301");
        MeActvity me = MeSteps.me("13800008301");
        click(me, R.id.card1);
        ExpectedActivity e = MeSteps.next(me);
        assertEquals(u.expectedDate, MeSteps.text(e, R.id.time));

        LocalDate lastPeriod = s.store.today().minusDays(100);
        click(e, R.id.calculate);
        click(e, R.id.rel1);
        MeSteps.pickDate(lastPeriod);
        String due = lastPeriod.plusDays(280).toString();
        assertEquals(due, MeSteps.text(e, R.id.time));
        click(e, R.id.sure);

        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(due, u.expectedDate);
        assertEquals(lastPeriod.toString(), u.pregnancyDate);
        assertEquals("162", u.height);
        assertEquals(due, ISpUtil.getString("user_yutime"));
        // UserExpectChangeEvent: "me" reloads the profile, with the week and day the server derives
        MeSteps.waitFor(() -> "孕14周+2天".equals(MeSteps.text(me, R.id.week_msg)));
        assertEquals(due, MeSteps.text(me, R.id.yutime));

        // a 30-day cycle puts the due date two days later
        click(e, R.id.rel2);
        MeSteps.pickOption("30");
        click(e, R.id.rel1);
        MeSteps.pickDate(lastPeriod);
        click(e, R.id.sure);
        waitFor(() -> lastPeriod.plusDays(282).toString().equals(u.expectedDate));
    }
}
