/*
 * Opens pregnancy check 4, waits for its header, shares it to the family feed and checks the
 * stored post, then shares it to WeChat moments and checks the end of the link. The post's content
 * must equal the header text, so the header has to be loaded before the feed share.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import devices.WeChatApp;

/** J51: a mom with a family shares a pregnancy check to the family feed and to WeChat moments. */
public class J51SharePregCheckTest extends FamilySteps {
    @Test
    public void checkIsShared() {
        WeChatApp.install(MainApp.getInstance());
        momWithFamily("13800005101", "暖暖的家");
        PregDtiActvity check = open(PregDtiActvity.class, "id", 4);
        // Sharing before this text appears could post content taken from a screen that has not
        // been filled yet.
        TestServer.waitFor(() -> text(check, R.id.preg_index).startsWith("第4次"));
        share(check, R.id.share, R.id.share_3);
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject post = lastPost("13800005101");
        // type is a raw JSON element, so it prints without quotes only when it is stored as a
        // number.
        assertEquals("7 4", post.get("type") + " " + post.get("itemId").getAsString());
        assertEquals(text(check, R.id.preg_index), post.get("content").getAsString());

        share(check, R.id.share, R.id.share_2);
        // Only the end of the moments link is checked: the share page path with the check's id as
        // its query parameter.
        assertTrue(sharedUrl(check).endsWith("#/shareH5/inspectList?id=4"));
    }
}
