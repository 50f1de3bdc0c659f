/*
 * Checks the input limits and guards of the Me screens. Each test logs in through home, then opens
 * the screen it needs straight from an intent. The nickname stops at 12 characters with a toast,
 * and the height and date pickers carry fixed ranges. An empty due date or feedback is refused
 * before anything reaches the store, and a WeChat account with no profile is sent to the basic
 * profile screen.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.module.user.setting.ExpectedActivity;
import com.quaririx.guoguoyy.module.user.setting.IdentifyInfoNewActivity;
import com.quaririx.guoguoyy.module.user.setting.feedback.FeedBackActivity;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** The checks of the Me screens, and "me" for an account whose profile is missing. */
@RunWith(RobolectricTestRunner.class)
public class MeChecksTest {
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void nicknameOfThirteenCharactersIsWarnedOf() {
        MeSteps.home("13800009301");
        IdentifyInfoNewActivity p = MeSteps.open(IdentifyInfoNewActivity.class);
        click(p, R.id.r_nick);
        Dialog d = MeSteps.showingWith(R.id.nickname);
        EditText nick = d.findViewById(R.id.nickname);
        // Twelve characters fill the limit exactly and give "12/12". The thirteenth is refused
        // with a toast, and the counter stays at 12.
        nick.setText("一二三四五六七八九十一二");
        assertEquals("12/12", ((android.widget.TextView) d.findViewById(R.id.limit)).getText().toString());
        nick.setText("一二三四五六七八九十一二三");
        assertEquals("最多能输入12个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("12/12", ((android.widget.TextView) d.findViewById(R.id.limit)).getText().toString());
    }

    @Test
    public void pickersOfferTheirRanges() {
        MeSteps.home("13800009303");
        LocalDate today = LocalDate.now();
        IdentifyInfoNewActivity p = MeSteps.open(IdentifyInfoNewActivity.class);
        click(p, R.id.r_height);
        // The height picker offers every whole centimetre from 140 to 190, which is 190 - 140 + 1
        // = 51 values.
        String[] heights = TestServer.find(MeSteps.showing(d -> TestServer.find(d.getWindow().getDecorView(),
                NumberPicker.class) != null).getWindow().getDecorView(), NumberPicker.class).getDisplayedValues();
        assertEquals(51, heights.length);
        assertEquals("140", heights[0]);
        assertEquals("190", heights[50]);
        click(p, R.id.r_birth); // ages 16 to 50
        // The earliest birth date is 1 January of the year fifty years back, not the same day. The
        // latest is exactly sixteen years back to the day.
        assertRange(today.minusYears(50).withDayOfYear(1), today.minusYears(16));
        Activity e = MeSteps.open(ExpectedActivity.class);
        click(e, R.id.card); // a due date from tomorrow on, within the pregnancy
        // The latest due date offered is 280 days after today.
        assertRange(today.plusDays(1), today.plusDays(280));
    }

    /**
     * Compares calendar days only. The picker's min and max millis are converted in the system
     * time zone, so any time of day they carry is ignored.
     */
    private static void assertRange(LocalDate first, LocalDate last) {
        DatePicker dp = TestServer.find(MeSteps.showing(d -> TestServer.find(d.getWindow().getDecorView(),
                DatePicker.class) != null).getWindow().getDecorView(), DatePicker.class);
        assertEquals(first, day(dp.getMinDate()));
        assertEquals(last, day(dp.getMaxDate()));
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    public void emptyDueDateAndEmptyFeedbackAreNotSent() {
        StubServer s = TestServer.connect();
        User u = TestServer.mom("13800009302");
        MeSteps.home("13800009302");
        // The saved due date is blanked after login, so the due-date screen opens with nothing to
        // send.
        ISpUtil.setString("user_yutime", "");
        Activity e = MeSteps.open(ExpectedActivity.class);
        click(e, R.id.sure);
        assertEquals("请设置预产期", ShadowToast.getTextOfLatestToast());

        Activity f = MeSteps.open(FeedBackActivity.class);
        TestServer.type(f, R.id.edit, "没有选类型");
        click(f, R.id.submit);
        assertEquals("请选择问题类型或者填写问题描述", ShadowToast.getTextOfLatestToast());
        // No feedback record reaches the store when no type was chosen, even though a description
        // was typed.
        assertEquals(0, s.store.records("feedback", u.userNo).size());
    }

    @Test
    public void missingProfileOfAWeChatAccountLeadsToTheBasics() {
        StubServer s = TestServer.connect();
        User w = s.store.newUser();
        w.openId = "wx-me-checks";
        // Local preferences are wiped and only this user's access token is set. So "me" loads a
        // user the store created with nothing but an openId.
        ISpUtil.removeAll();
        ISpUtil.setString("access_token", s.store.issueTokens(w)[0]);
        MeActvity me = MeSteps.open(MeActvity.class);
        // Opening "me" with that token starts SetBaseMsgActvity.
        MeSteps.assertStarted(SetBaseMsgActvity.class, TestServer.nextStarted(me));
    }
}
