/*
 * Opens a food detail screen by id and title, and shares it to the family feed. The post must
 * carry the title as its content and a non-empty wikiBaseList. The test then copies the link and
 * checks that it ends in the food's share page for that id. On this screen the share menu opens
 * from img1, not from a share button.
 */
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
import com.quaririx.guoguoyy.module.yyUtils.canEat.DoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J66: a mom with a family shares a food entry to the family feed and copies its link. */
public class J66ShareFoodTest extends FamilySteps {
    @Test
    public void foodIsShared() {
        momWithFamily("13800006601", "暖暖的家");
        // Here the id goes in as a String extra, unlike the int extra used for reports.
        DoDetailActivity food = open(new Intent(MainApp.getInstance(), DoDetailActivity.class)
                .putExtra("id", "3001").putExtra("title", "螃蟹"));
        share(food, R.id.img1, R.id.share_3);
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject post = lastPost("13800006601");
        assertEquals("5 3001 螃蟹", post.get("type") + " " + post.get("itemId").getAsString() + " " + post.get("content").getAsString());
        // Only the presence of at least one wikiBaseList entry is checked, not what the entries
        // contain.
        assertTrue(post.getAsJsonArray("wikiBaseList").size() > 0);

        share(food, R.id.img1, R.id.share_4);
        ClipboardManager cm = (ClipboardManager) food.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the link is checked, so the host part of the copied URL is not pinned
        // down.
        assertTrue(cm.getText().toString().endsWith("#/shareH5/canEat?id=3001"));
    }
}
