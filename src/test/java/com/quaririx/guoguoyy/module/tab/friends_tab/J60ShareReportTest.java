/*
 * Saves a report through the API, opens its detail screen with the returned id and from=1, and
 * shares it to the feed. It then checks the post's type, item id and content. The content is built
 * from the saved title.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportDtlActvity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J60: a mom with a family shares an uploaded check report to the family feed. */
public class J60ShareReportTest extends FamilySteps {
    @Test
    public void reportIsSharedToTheFeed() {
        momWithFamily("13800006001", "暖暖的家");
        // The inspectTitle saved here reappears in the post content, followed by 的产检报告.
        String id = api("13800006001", "saveUserOwnInspect", "{\"inspectTitle\":\"孕20-24周\",\"inspectIndex\":\"4\","
                + "\"inspectId\":4,\"inspectHospital\":\"市妇幼\",\"inspectTime\":\"2026-01-05\",\"type\":1,\"itemList\":[]}").getAsString();
        // The API returns the id as a string, but this screen is given it as an int extra, so it
        // is parsed first.
        ReportDtlActvity report = open(new Intent(MainApp.getInstance(), ReportDtlActvity.class)
                .putExtra("id", Integer.parseInt(id)).putExtra("from", 1));
        share(report, R.id.share, R.id.share_3);
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject post = lastPost("13800006001");
        // The post's itemId must be the saved report's id, and type must be stored as a number to
        // print without quotes.
        assertEquals("2 " + id, post.get("type") + " " + post.get("itemId").getAsString());
        assertEquals("孕20-24周的产检报告", post.get("content").getAsString());
    }
}
