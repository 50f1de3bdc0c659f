package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J79: a member quits the family after confirming; her me screen no longer lists it and home shows her own day. */
public class J79QuitFamilyTest extends FamilySteps {
    @Test
    public void memberQuits() throws Exception {
        Activity home = family("13800007901", "13800007902", 0);
        MeActvity me = me(home);
        FamilyManageActivity m = manage(me);
        int shown = ShadowDialog.getShownDialogs().size();
        TestServer.click(m, R.id.out);
        assertEquals("one confirm dialog", shown + 1, ShadowDialog.getShownDialogs().size());
        TestServer.confirmLatestDialog();
        TestServer.waitFor(m::isFinishing);
        assertTrue(ShadowToast.showedToast("您已成功退出家庭！"));
        Screens.until(() -> rows(me) == 0);
        assertEquals(0, families("13800007902").size());
        // home follows: it falls back to her own day, whose mom the app keeps
        Screens.until(() -> TestServer.mom("13800007902").userNo.equals(ISpUtil.getString("mom_user_no")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.card2).getVisibility());
    }
}
