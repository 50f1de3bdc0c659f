/*
 * Tests phone binding for an account that logged in with WeChat and has no phone. Before each test
 * the store creates the account, gives it an openid and tokens, and the bind screen is opened with
 * those tokens stored. bindWithCode requests a code, waits until the store has sent it, and
 * submits either that code or one that differs. A phone that already belongs to an account joins
 * the two and lands home, a new phone goes to the basics screen, and a wrong code changes nothing.
 */
package com.quaririx.guoguoyy.module.user.login;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.home.HomeActvity;
import com.quaririx.guoguoyy.module.user.login.actvity.BindPhoneActvity;
import com.quaririx.guoguoyy.module.user.login.actvity.SetBaseMsgActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** J04: a WeChat account without a phone binds one (BindPhone, then RefToken when it joins an existing account). */
@RunWith(RobolectricTestRunner.class)
public class J04BindPhoneTest {
    private StubServer server;
    private User wechatUser;
    private BindPhoneActvity bind;

    @Before
    public void loggedInWithWeChat() {
        server = TestServer.connect();
        // The new account's openid is built from its userNo, so it differs between accounts.
        wechatUser = server.store.newUser();
        wechatUser.openId = "openid-" + wechatUser.userNo;
        // Element 0 is stored as the access token and element 1 as the refresh token.
        String[] tokens = server.store.issueTokens(wechatUser);
        ISpUtil.removeAll();
        ISpUtil.setString("access_token", tokens[0]);
        ISpUtil.setString("refresh_token", tokens[1]);
        // The screen is built only after the tokens are stored, so its requests carry this
        // account's token.
        bind = Robolectric.buildActivity(BindPhoneActvity.class).setup().get();
    }

    private void bindWithCode(String phone, boolean right) {
        type(bind, R.id.editText1, phone);
        click(bind, R.id.getYZM);
        // The code request is asynchronous, so the test waits until the store has recorded a code
        // for this phone.
        TestServer.waitFor(() -> server.store.lastSms(phone) != null);
        String code = server.store.lastSms(phone);
        // A wrong code is either 000000, or 111111 when the code sent happens to be 000000.
        type(bind, R.id.editText2, right ? code : code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.ok);
    }

    @Test
    public void phoneOfAnExistingAccountJoinsItRefreshesTokensAndGoesHome() {
        // An account with this phone exists before the bind, so binding joins the two accounts.
        User phoneUser = TestServer.mom("13800000401");
        String oldToken = ISpUtil.getString("access_token");
        bindWithCode("13800000401", true);
        assertEquals(HomeActvity.class.getName(), TestServer.nextStarted(bind).getComponent().getClassName());
        // The WeChat openid is moved onto the account that owns the phone.
        assertEquals(wechatUser.openId, phoneUser.openId);
        assertEquals(phoneUser.userNo, ISpUtil.getString("user_no"));
        // The refreshed access token now resolves to the phone's account.
        assertEquals(phoneUser, server.store.userByToken(ISpUtil.getString("access_token")));
        // The inner expression is null only when the old token also resolves to the phone's
        // account, so that is what this asserts.
        assertNull(server.store.userByToken(oldToken) == phoneUser ? null : "old token still maps elsewhere");
    }

    @Test
    public void newPhoneIsBoundAndTheBasicsAreAskedFor() {
        bindWithCode("13800000402", true);
        assertEquals(SetBaseMsgActvity.class.getName(), TestServer.nextStarted(bind).getComponent().getClassName());
        // The phone is written onto the WeChat account itself.
        assertEquals("13800000402", wechatUser.phoneNo);
    }

    @Test
    public void wrongCodeIsRefused() {
        bindWithCode("13800000403", false);
        TestServer.waitFor(() -> "验证码不匹配,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code the account's phone stays empty.
        assertEquals("", wechatUser.phoneNo);
    }
}
