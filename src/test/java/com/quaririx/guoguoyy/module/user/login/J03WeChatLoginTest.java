package com.quaririx.guoguoyy.module.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.user.login.actvity.BindPhoneActvity;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import devices.WeChatApp;
import stubserver.StubServer;
import stubserver.User;

/** J03: log in with WeChat; an account with no phone goes on to bind one. */
@RunWith(RobolectricTestRunner.class)
public class J03WeChatLoginTest {
    @Test
    public void wechatCodeLogsInAndAPhonelessAccountIsAskedToBindOne() {
        StubServer server = TestServer.connect();
        ISpUtil.removeAll();
        ISpUtil.setString("have_pravite", "yes");
        // Without this install the WeChat button only shows a toast, as the second test checks.
        WeChatApp.install(MainApp.getInstance());
        LoginHomeActvity login = Robolectric.buildActivity(LoginHomeActvity.class).setup().get();
        TestServer.click(login, R.id.wx);
        // Only the package of the started intent is checked, which is WeChat's.
        assertEquals("com.tencent.mm", TestServer.nextStarted(login).getComponent().getPackageName());

        // The store issues an authorization code tied to this openid, as WeChat's servers would.
        String code = server.store.wechatAuthorize("openid-j03");
        Intent fromWeChat = WeChatApp.authorized(MainApp.getInstance(), code);
        // WXEntryActivity handles the callback and exchanges the code for a login.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();
        Intent next = TestServer.nextStarted(login);
        assertEquals(BindPhoneActvity.class.getName(), next.getComponent().getClassName());
        // The account is looked up by openid, which shows the login created it.
        User u = server.store.userByOpenId("openid-j03");
        assertNotNull(u);
        // The account created through WeChat has an empty phone number, which is why the bind
        // screen follows.
        assertEquals("", u.phoneNo);
    }

    @Test
    public void withoutWeChatInstalledTheUserIsTold() {
        TestServer.connect();
        ISpUtil.setString("have_pravite", "yes");
        LoginHomeActvity login = Robolectric.buildActivity(LoginHomeActvity.class).setup().get();
        TestServer.click(login, R.id.wx);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
