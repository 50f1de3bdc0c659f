/*
 * Tests the basics screen that a new user reaches after her first login. The test types a weight,
 * confirms the height picker and sets a due date 100 days after the store's today. It checks that
 * the OK button appears only once the date is set. After OK opens home, it checks what the store
 * saved, including the pregnancy start date derived from the due date.
 */
package com.quaririx.guoguoyy.module.user.login;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.home.HomeActvity;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.User;

/** J05: a new user sets her pregnancy basics on first login and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class J05BasicsTest {
    @Test
    public void basicsAreStoredWithThePregnancyStartAndHomeOpens() {
        StubServer server = TestServer.connect();
        String phone = "13800000501";
        // A phone with no account, so login creates one and asks for the basics.
        Intent next = TestServer.nextStarted(TestServer.login(phone));
        assertEquals(SetBaseMsgActvity.class.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(SetBaseMsgActvity.class, next).setup().get();
        View ok = a.findViewById(R.id.ok);

        ((EditText) a.findViewById(R.id.weight)).setText("52");
        click(a, R.id.height);
        // The height picker is confirmed without changes, and its preset value is stored as 160.
        TestServer.confirmLatestDialog();
        // With weight and height filled in but no due date, OK stays hidden.
        assertEquals(View.GONE, ok.getVisibility());
        // The date comes from the store's today, so the saved dates match the server's clock and
        // not the test machine's.
        LocalDate due = server.store.today().plusDays(100);
        click(a, R.id.bathday);
        TestServer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class)
                .updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
        TestServer.confirmLatestDialog();
        // Setting the due date is what reveals the OK button.
        assertEquals(View.VISIBLE, ok.getVisibility());

        click(a, R.id.ok);
        assertEquals(HomeActvity.class.getName(), TestServer.nextStarted(a).getComponent().getClassName());
        User u = server.store.userByPhone(phone);
        assertEquals("52", u.weight);
        assertEquals("160", u.height);
        assertEquals(due.toString(), u.expectedDate);
        // The start date is the due date less 280 days; with the due date at today plus 100, that
        // is today minus 180.
        assertEquals(due.minusDays(280).toString(), u.pregnancyDate);
        // No call name was entered, so 妈妈 is stored for her.
        assertEquals("妈妈", u.callName);
        // The basics screen does not make her VIP.
        assertFalse(u.vipFlag == 1);
    }
}
