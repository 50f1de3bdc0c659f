package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.WeChatApp;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;
import com.quaririx.guoguoyy.util.TimeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J43: a mom with a family shares a blood-sugar result to the family feed, to a WeChat chat, and copies its link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J43ShareResultTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void resultIsSharedToFeedAndWeChat() throws Exception {
        WeChatApp.install(MainApp.getInstance());
        FamilySteps.momWithFamily("13800004301", "暖暖的家");
        String id = FamilySteps.api("13800004301", "SaveBS", "{\"bsValue\":\"5.1\",\"timeType\":\"1\",\"type\":\"1\"}")
                .getAsString();
        BSresultActvity r = FamilySteps.open(new Intent(MainApp.getInstance(), BSresultActvity.class).putExtra("id", id));
        FamilySteps.share(r, R.id.share_3);
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject post = FamilySteps.lastPost("13800004301");
        assertEquals(id, post.get("itemId").getAsString());
        assertEquals(1, post.get("type").getAsInt());
        assertEquals(4, post.get("measureType").getAsInt());
        assertEquals("快来看看我的最新的血糖结果吧", post.get("content").getAsString());

        FamilySteps.share(r, R.id.share_1);
        SendMessageToWX.Req req = WeChatApp.received(TestServer.nextStarted(r));
        assertEquals("这是我" + TimeUtils.getTodayDate() + "的血糖检测报告", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        assertTrue(WeChatApp.open(url, null).contains("\"bsValue\":5.1"));

        FamilySteps.share(r, R.id.share_4);
        ClipboardManager cm = (ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getText().toString());
    }
}
