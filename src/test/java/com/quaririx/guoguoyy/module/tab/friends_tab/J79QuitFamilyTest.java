package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J79: a member quits the family after confirming; her me screen no longer lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J79QuitFamilyTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void memberQuits() throws Exception {
        MeActvity me = FamilySteps.me(FamilySteps.family("13800007901", "13800007902", 0));
        FamilyManageActivity m = FamilySteps.manage(me);
        click(m, R.id.out);
        TestServer.confirmLatestDialog();
        TestServer.waitFor(m::isFinishing);
        assertEquals("您已成功退出家庭！", ShadowToast.getTextOfLatestToast());
        Screens.until(() -> FamilySteps.rows(me) == 0);
        assertEquals(0, FamilySteps.families("13800007902").size());
    }
}
