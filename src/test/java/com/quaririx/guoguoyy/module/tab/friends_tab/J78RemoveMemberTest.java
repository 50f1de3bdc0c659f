/*
 * The mom opens the member's limit screen, taps delete and confirms, and the screen closes. The
 * member then has no family, and the mom's family lists one item.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.SetLimitActvity;

import org.junit.Test;

/** J78: the mom removes a member from her family after confirming. */
public class J78RemoveMemberTest extends FamilySteps {
    @Test
    public void momRemovesAMember() throws Exception {
        family("13800007801", "13800007802", 0);
        SetLimitActvity s = limits(home("13800007801", true));
        TestServer.click(s, R.id.del);
        TestServer.confirmLatestDialog();
        TestServer.waitFor(s::isFinishing);
        // families(phone) lists the families the server holds for that user.
        assertEquals(0, families("13800007802").size());
        // Only one item is left in the mom's family list.
        assertEquals(1, families("13800007801").get(0).getAsJsonObject().getAsJsonArray("itemList").size());
    }
}
