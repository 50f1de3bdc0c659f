/*
 * Runs MeTabPresenter.getUserMsg end to end against a JDK HttpServer on the loopback address,
 * which answers every path with the JSON in reply and records the Authorization header it
 * received. Each test sets reply, calls through the presenter, and waits until the view stub gets
 * either the success or the error callback, then checks which one fired and with what. The server
 * thread writes authorization, the main looper writes the outcome fields, and the test reads them
 * once the wait ends.
 */
package com.quaririx.guoguoyy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaririx.guoguoyy.http.XBaseRetrofitConfig;
import com.quaririx.guoguoyy.module.tab.me_tab.MeFrView;
import com.quaririx.guoguoyy.module.tab.me_tab.MeTabPresenter;
import com.quaririx.guoguoyy.module.user.login.bean.UserMsgBean;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A presenter's IApi call through XBasePresenter, the converter and XBaseObserver, against a server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class XBasePresenterTest {
    private HttpServer server;
    /**
     * The body every request receives; each test sets it before calling.
     */
    private String reply;
    private String authorization;
    /**
     * got and errorCode are the two outcomes; the wait in callGetUserMsg ends as soon as either is
     * set.
     */
    private UserMsgBean got;
    private String errorCode;
    private String errorMsg;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length given is the byte count of the UTF-8 body, not the string length, since
            // replies contain Chinese text.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange completes the response.
            exchange.close();
        });
        server.start();
        XBaseRetrofitConfig.setBaseUrl("http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + server.getAddress().getPort() + "/");
        // The stored token is the one the success test expects to see sent as Bearer t0k.
        ISpUtil.setString("access_token", "t0k");
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges.
        server.stop(0);
    }

    private void callGetUserMsg() throws InterruptedException {
        // Only the user-message callbacks record anything; the others are required by the
        // interface and stay empty.
        new MeTabPresenter(new MeFrView() {
            @Override public void showUserMsgSuccess(UserMsgBean bean) { got = bean; }
            @Override public void showUserMsgFailed(String code, String msg) { errorCode = code; errorMsg = msg; }
            @Override public void showCreatFaSuccess(String data) { }
            @Override public void showCreatFFailed(String code, String msg) { }
            @Override public void showChangeFamilySuccess(String data) { }
            @Override public void showChangeFamilyailed(String code, String msg) { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }).getUserMsg();
        // The reply arrives asynchronously, so the main looper is idled in steps until a callback
        // has fired or 10 s have passed; after a timeout the assertions fail on the unset fields.
        long deadline = System.currentTimeMillis() + 10_000;
        while (got == null && errorCode == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void successCodeDeliversDataToOnSuccess() throws Exception {
        // Code 000000 is the one these tests expect to reach the success callback.
        reply = "{\"code\":\"000000\",\"mesg\":\"ok\",\"data\":{\"userNo\":\"U7\",\"nickName\":\"小禾\",\"userId\":7,"
                + "\"age\":28,\"familyList\":[]}}";
        callGetUserMsg();
        assertEquals("Bearer t0k", authorization);
        assertNull(errorCode);
        assertEquals("小禾", got.getNickName());
        // Besides reaching the view, the user number from the reply is stored in preferences under
        // user_no.
        assertEquals("U7", ISpUtil.getString("user_no"));
    }

    @Test
    public void expiredLoginReachesOnErrorWithCodeAndMessage() throws Exception {
        reply = "{\"code\":\"011001\",\"mesg\":\"token expired\",\"data\":null}";
        callGetUserMsg();
        assertNull(got);
        assertEquals("011001", errorCode);
        // For 011001 the error message is the app's own text, not the server's mesg.
        assertEquals("登录失效，请重新登录", errorMsg);
    }

    @Test
    public void otherServerCodeReachesOnErrorWithItsMessage() throws Exception {
        reply = "{\"code\":\"040008\",\"mesg\":\"请完善资料\",\"data\":null}";
        callGetUserMsg();
        assertEquals("040008", errorCode);
        // For this code the server's mesg is passed to the view unchanged.
        assertEquals("请完善资料", errorMsg);
        assertNull(got);
    }
}
