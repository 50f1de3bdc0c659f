package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.WeChatApp;
import com.quaririx.guoguoyy.module.yyUtils.pregcheck.actvity.PregDtiActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J51: a mom with a family shares a pregnancy check to the family feed and to WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J51SharePregCheckTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void checkIsShared() {
        WeChatApp.install(MainApp.getInstance());
        FamilySteps.momWithFamily("13800005101", "暖暖的家");
        PregDtiActvity check = FamilySteps.open(new Intent(MainApp.getInstance(), PregDtiActvity.class).putExtra("id", 4));
        TestServer.waitFor(() -> FamilySteps.text(check, R.id.preg_index).startsWith("第4次"));
        FamilySteps.share(check, R.id.share_3);
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject post = FamilySteps.lastPost("13800005101");
        assertEquals(7, post.get("type").getAsInt());
        assertEquals("4", post.get("itemId").getAsString());
        assertEquals(FamilySteps.text(check, R.id.preg_index), post.get("content").getAsString());

        FamilySteps.share(check, R.id.share_2);
        assertTrue(FamilySteps.sharedUrl(check).endsWith("#/shareH5/inspectList?id=4"));
    }
}
