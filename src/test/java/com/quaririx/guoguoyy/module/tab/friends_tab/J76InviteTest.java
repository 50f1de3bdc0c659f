package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.WeChatApp;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J76: the mom invites through WeChat with a call name; the invitee opens the link and is a member with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J76InviteTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void inviteeJoinsWithTheCallNamePicked() throws Exception {
        WeChatApp.install(MainApp.getInstance());
        String url = FamilySteps.invite(FamilySteps.manage(FamilySteps.momWithFamily("13800007601", "暖暖的家")), 1);
        String momNo = ISpUtil.getString("user_no");

        FamilySteps.join("13800007602", url);
        FamilySteps.me(FamilySteps.home("13800007602", false));
        assertEquals(momNo, ISpUtil.getString("mom_user_no"));
        assertEquals("奶奶", ISpUtil.getString("user_call_name"));
        assertEquals("暖暖的家", ISpUtil.getString("curr_fa_name"));
        assertTrue(!MyUtils.isMom() && MyUtils.isHasPremission(1) && MyUtils.isHasPremission(4));
        // an invite is good once
        assertTrue(WeChatApp.open(url, ISpUtil.getString("access_token")).contains("邀请已失效"));
    }
}
