package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.quaririx.guoguoyy.util.MyUtils;

import org.junit.Test;

/** J76: the mom invites through WeChat with a call name; the invitee opens the link and is a member with it. */
public class J76InviteTest extends FamilySteps {
    @Test
    public void inviteeJoinsWithTheCallNamePicked() throws Exception {
        me(family("13800007601", "13800007602", 1));
        assertEquals(TestServer.mom("13800007601").userNo, ISpUtil.getString("mom_user_no"));
        assertEquals("奶奶", ISpUtil.getString("user_call_name"));
        assertEquals("暖暖的家", ISpUtil.getString("curr_fa_name"));
        assertTrue(!MyUtils.isMom() && MyUtils.isHasPremission(1) && MyUtils.isHasPremission(4));
    }
}
