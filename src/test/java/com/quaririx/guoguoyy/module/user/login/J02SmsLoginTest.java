/*
 * Tests SMS login on the login screen. Before each test, preferences are cleared, consent is
 * pre-set to skip the privacy dialog, and a fresh screen is built. The stub server records each
 * code it sends, and the tests read that record back instead of intercepting the SMS. The tests
 * cover where a new user and a user with basics go after login, and that a bad phone, a short code
 * or a wrong code each stop the login.
 */
package com.quaririx.guoguoyy.module.user.login;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.home.HomeActvity;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J02: log in with a phone number and an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class J02SmsLoginTest {
    /**
     * The stub server's store reports sent codes and created users, so every test can check what
     * reached it.
     */
    private StubServer server;
    private LoginHomeActvity login;

    @Before
    public void launcher() {
        server = TestServer.connect();
        ISpUtil.removeAll();
        // Pre-set consent keeps the privacy dialog from covering the login form.
        ISpUtil.setString("have_pravite", "yes");
        login = Robolectric.buildActivity(LoginHomeActvity.class).setup().get();
    }

    @Test
    public void newUserGetsCodeLogsInAndIsAskedForHerBasics() {
        String phone = "13800000201";
        type(login, R.id.editText1, phone);
        click(login, R.id.getYZM);
        // Sending the code is asynchronous, and its toast marks that the reply has come in.
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.store.lastSms(phone);
        // The code read back from the store is six digits.
        assertTrue(code.matches("\\d{6}"));

        type(login, R.id.editText2, code);
        assertTrue(login.findViewById(R.id.ok).isEnabled());
        click(login, R.id.ok);
        Intent next = TestServer.nextStarted(login);
        // A phone with no account is created at login and sent on to set her basics.
        assertEquals(SetBaseMsgActvity.class.getName(), next.getComponent().getClassName());
        assertFalse(ISpUtil.getString("access_token").isEmpty());
        assertEquals(phone, server.store.userByPhone(phone).phoneNo);
    }

    @Test
    public void userWithBasicsGoesHome() {
        String phone = "13800000202";
        // mom creates the account with its basics in advance, so this login goes straight home.
        TestServer.mom(phone);
        LoginHomeActvity a = TestServer.login(phone);
        assertEquals(HomeActvity.class.getName(), TestServer.nextStarted(a).getComponent().getClassName());
        // After login the stored user_no matches the account's number in the store.
        assertEquals(server.store.userByPhone(phone).userNo, ISpUtil.getString("user_no"));
    }

    @Test
    public void invalidPhoneIsRefusedBeforeAnyRequest() {
        // Seven digits fail the phone check.
        type(login, R.id.editText1, "1380000");
        click(login, R.id.getYZM);
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast());
        // No code was recorded for that number, so no request went out.
        assertNull(server.store.lastSms("1380000"));
    }

    @Test
    public void loginStaysDisabledUntilTheCodeHasSixCharacters() {
        type(login, R.id.editText1, "13800000203");
        // Five characters keep the login button disabled, and the sixth enables it.
        type(login, R.id.editText2, "12345");
        assertFalse(login.findViewById(R.id.ok).isEnabled());
        type(login, R.id.editText2, "123456");
        assertTrue(login.findViewById(R.id.ok).isEnabled());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        String phone = "13800000204";
        type(login, R.id.editText1, phone);
        click(login, R.id.getYZM);
        // the code's reply is in (its toast shown) before the login goes out, so the two toasts come in order
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // This picks a code that differs from the one sent: 000000, or 111111 if the code sent was
        // 000000 itself.
        String wrong = server.store.lastSms(phone).equals("000000") ? "111111" : "000000";
        type(login, R.id.editText2, wrong);
        click(login, R.id.ok);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button stays enabled so she can try again.
        assertTrue(login.findViewById(R.id.ok).isEnabled());
        // A failed login creates no account for the phone.
        assertNull(server.store.userByPhone(phone));
    }
}
