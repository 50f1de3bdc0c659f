/*
 * Drives one result screen through three share targets in a fixed order, and each step checks a
 * different side effect: the stub server's last feed post, the request the fake WeChat app
 * received, and the clipboard. The WeChat step must run before the copy step, because the copied
 * text is compared with the webpage URL that step captured. The steps use inherited helpers
 * (momWithFamily, api, open, share, lastPost).
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import devices.WeChatApp;

/** J43: a mom with a family shares a blood-sugar result to the family feed, to a WeChat chat, and copies its link. */
public class J43ShareResultTest extends FamilySteps {
    @Test
    public void resultIsSharedToFeedAndWeChat() throws Exception {
        // The fake WeChat app is installed before the result screen opens and before any share is
        // tried.
        WeChatApp.install(MainApp.getInstance());
        momWithFamily("13800004301", "暖暖的家");
        // The server returns an id for the saved reading; the screen opens with it, and the feed
        // post's itemId must match it.
        String id = api("13800004301", "SaveBS", "{\"bsValue\":\"5.1\",\"timeType\":\"1\",\"type\":\"1\"}").getAsString();
        BSresultActvity r = open(BSresultActvity.class, "id", id);

        share(r, R.id.share, R.id.share_3);
        // The feed share completes asynchronously, so the test waits for the success toast before
        // lastPost reads the post.
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject post = lastPost("13800004301");
        // The three fields are joined so one assertion checks them all; type and measureType are
        // raw JSON elements, so they print without quotes only if they are stored as numbers.
        assertEquals(id + " 1 4", post.get("itemId").getAsString() + " " + post.get("type") + " " + post.get("measureType"));
        assertEquals("快来看看我的最新的血糖结果吧", post.get("content").getAsString());

        share(r, R.id.share, R.id.share_1);
        // nextStarted takes the intent the screen started for WeChat, and received unpacks the
        // request the fake app got from it.
        SendMessageToWX.Req req = WeChatApp.received(TestServer.nextStarted(r));
        assertEquals("这是我" + TimeUtils.getTodayDate() + "的血糖检测报告", req.message.title);
        // WXSceneSession is the SDK's scene for a chat, as opposed to moments.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // Opening the shared URL through the fake app returns the page, which must contain the
        // saved value as a number.
        assertTrue(WeChatApp.open(url, null).contains("\"bsValue\":5.1"));

        share(r, R.id.share, R.id.share_4);
        // Copy-link must put on the clipboard the same URL that was sent to WeChat.
        assertEquals(url, ((ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
