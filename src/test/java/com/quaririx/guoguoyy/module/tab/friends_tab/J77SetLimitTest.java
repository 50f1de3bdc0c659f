package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.SetLimitActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J77: the mom gives a member a call name of her own and takes back what the member may see and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J77SetLimitTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void momChangesCallNameAndPermissions() throws Exception {
        FamilySteps.family("13800007701", "13800007702", 1);
        SetLimitActvity s = FamilySteps.limits(FamilySteps.home("13800007701", true));
        assertEquals("当前家庭身份：奶奶", FamilySteps.text(s, R.id.msg));
        click(s, R.id.select1);
        click(s, R.id.select5);
        ((ViewGroup) s.findViewById(R.id.flow1)).getChildAt(6).performClick();
        TestServer.type(s, R.id.self_set, " 干妈 ");
        click(s, R.id.ok);
        TestServer.waitFor(s::isFinishing);

        JsonObject me = FamilySteps.self(FamilySteps.families("13800007702").get(0).getAsJsonObject());
        assertEquals("干妈", me.get("userCallName").getAsString());
        assertEquals(8, me.get("type").getAsInt());
        assertEquals("0110", FamilySteps.perms(me));
    }
}
