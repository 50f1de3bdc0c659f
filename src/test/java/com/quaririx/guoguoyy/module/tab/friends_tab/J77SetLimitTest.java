/*
 * As the mom, opens the limit screen for the member and clicks two options. It picks a call-name
 * tag and then types a custom name, saves, and waits for the screen to close. Finally it checks
 * the member's record on the server: call name, type and two permission flags.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.SetLimitActvity;

import org.junit.Test;

/** J77: the mom gives a member a call name of her own and takes back what the member may see and share. */
public class J77SetLimitTest extends FamilySteps {
    @Test
    public void momChangesCallNameAndPermissions() throws Exception {
        family("13800007701", "13800007702", 1);
        SetLimitActvity s = limits(home("13800007701", true));
        assertEquals("当前家庭身份：奶奶", text(s, R.id.msg));
        click(s, R.id.select1);
        click(s, R.id.select5);
        ((ViewGroup) s.findViewById(R.id.flow1)).getChildAt(6).performClick();
        // The spaces around the typed name must not be stored, since the server keeps 干妈 without
        // them.
        TestServer.type(s, R.id.self_set, " 干妈 ");
        click(s, R.id.ok);
        TestServer.waitFor(s::isFinishing);

        JsonObject me = self("13800007702");
        // The name typed into self_set, not the tag, ends up as the stored call name.
        assertEquals("干妈 8", me.get("userCallName").getAsString() + " " + me.get("type").getAsInt());
        // After select1 and select5 were clicked, both the status of permission entry 0 and the
        // writeFlag of entry 3 must be 0.
        assertEquals("0 0", me.getAsJsonArray("permList").get(0).getAsJsonObject().get("status") + " "
                + me.getAsJsonArray("permList").get(3).getAsJsonObject().get("writeFlag"));
    }
}
