package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.SetLimitActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J78: the mom removes a member from her family after confirming. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J78RemoveMemberTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void momRemovesAMember() throws Exception {
        FamilySteps.family("13800007801", "13800007802", 0);
        SetLimitActvity s = FamilySteps.limits(FamilySteps.home("13800007801", true));
        click(s, R.id.del);
        TestServer.confirmLatestDialog();
        TestServer.waitFor(s::isFinishing);
        assertEquals(0, FamilySteps.families("13800007802").size());
        assertEquals(1, FamilySteps.families("13800007801").get(0).getAsJsonObject().getAsJsonArray("itemList").size());
    }
}
