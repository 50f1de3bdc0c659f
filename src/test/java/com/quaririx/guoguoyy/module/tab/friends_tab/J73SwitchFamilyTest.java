package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J73: a member of two families makes the second one current; the app then reads that family's mom. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J73SwitchFamilyTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void memberSwitchesToHerOtherFamily() throws Exception {
        FamilySteps.family("13800007301", "13800007303", 0);
        String second = FamilySteps.invite(FamilySteps.manage(FamilySteps.momWithFamily("13800007302", "二姐家")), 2);
        FamilySteps.closeAll();
        MeActvity me = FamilySteps.me(FamilySteps.join("13800007303", second));
        String first = ISpUtil.getString("mom_user_no");
        assertEquals(TestServer.mom("13800007301").userNo, first);
        Screens.until(() -> FamilySteps.rows(me) == 2);

        Screens.row(me.findViewById(R.id.recy), 1).findViewById(R.id.change_fa).performClick();
        Screens.until(() -> !first.equals(ISpUtil.getString("mom_user_no")));
        assertEquals(TestServer.mom("13800007302").userNo, ISpUtil.getString("mom_user_no"));
        assertEquals("二姐家", ISpUtil.getString("curr_fa_name"));
        assertEquals("外婆", ISpUtil.getString("user_call_name"));
    }
}
