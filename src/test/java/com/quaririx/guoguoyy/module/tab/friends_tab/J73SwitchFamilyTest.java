package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.row;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.util.ISpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

/** J73: a member of two families makes the second one current; the app then reads that family's mom. */
public class J73SwitchFamilyTest extends FamilySteps {
    @Test
    public void memberSwitchesToHerOtherFamily() throws Exception {
        family("13800007301", "13800007303", 0);
        String second = invite(manage(momWithFamily("13800007302", "二姐家")), 2);
        Activity home = join("13800007303", second);
        SmartRefreshLayout homePull = home.findViewById(R.id.refreshLayout);
        // home has loaded the current mom's day (its reply, arriving after the switch, would set mom_user_no back):
        // card2 is hidden for a member only then
        until(() -> home.findViewById(R.id.card2).getVisibility() == View.GONE && homePull.getState() == RefreshState.None);
        MeActvity me = me(home);
        String first = ISpUtil.getString("mom_user_no");
        assertEquals(TestServer.mom("13800007301").userNo, first);
        SmartRefreshLayout pull = me.findViewById(R.id.refreshLayout);
        until(() -> rows(me) == 2 && pull.getState() == RefreshState.None);

        row(me.findViewById(R.id.recy), 1).findViewById(R.id.change_fa).performClick();
        until(() -> !first.equals(ISpUtil.getString("mom_user_no")));
        assertEquals(TestServer.mom("13800007302").userNo, ISpUtil.getString("mom_user_no"));
        assertEquals("二姐家", ISpUtil.getString("curr_fa_name"));
        assertEquals("外婆", ISpUtil.getString("user_call_name"));
    }
}
