/*
 * Checks the family rules through FamilySteps, using the app's screens and direct server calls. A
 * member sees the mom's blood sugar result while she has the permission; once the mom changes the
 * member's limits, the result is refused with a toast and sharing it returns a non-success code.
 * Someone outside the family asking for the feed, a member removing the mom or deleting a post,
 * the mom quitting, and a second user reusing an accepted invite url must each get a code other
 * than 000000. A 13-character family name must be refused, with no family created.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodSugar.BSresultActvity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the family jobs rest on: what a member may see and share, who may manage, invites, names. */
public class FamilyRulesTest extends FamilySteps {
    @Test
    public void memberSeesAndSharesMomsDataOnlyWithHerPermissions() throws Exception {
        // Call name 0 is the first entry in the invite's call-name list.
        family("13800008101", "13800008102", 0);
        String bs = api("13800008101", "SaveBS", "{\"bsValue\":\"6.1\",\"timeType\":\"2\",\"type\":\"1\"}").getAsString();
        BSresultActvity seen = open(BSresultActvity.class, "id", bs);
        TestServer.waitFor(() -> seen.findViewById(R.id.share).isShown());

        // The mom sets the member's item to status 0 for permission type 1, and to status 1 with
        // writeFlag 0 for type 4.
        api("13800008101", "changeLimit", "{\"familyNo\":\"" + family("13800008101", "familyNo") + "\",\"type\":2,\"itemId\":"
                + self("13800008102").get("id") + ",\"permTypeList\":[{\"permissionType\":1,\"status\":0},"
                + "{\"permissionType\":4,\"status\":1,\"writeFlag\":0}]}");
        // The member logs in again before the result is opened a second time.
        home("13800008102", false);
        BSresultActvity refused = open(BSresultActvity.class, "id", bs);
        TestServer.waitFor(() -> "孕妈没有开放此权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.findViewById(R.id.share).isShown());
        String post = "{\"itemId\":\"" + bs + "\",\"type\":1,\"measureType\":\"4\",\"userNo\":\"" + TestServer.mom("13800008101").userNo + "\"}";
        assertEquals("060003", call("13800008102", "shareFriends", post).get("code").getAsString());
    }

    @Test
    public void onlyTheFamilySeesItsFeedAndOnlyTheMomManagesIt() throws Exception {
        family("13800008105", "13800008106", 0);
        String family = family("13800008105", "familyNo");
        String mom = TestServer.mom("13800008105").userNo;
        // 13800008103 is in no family here, so the feed of this mom must be refused to her.
        assertEquals("060001", call("13800008103", "getFa_Dy?momUserNo=" + mom, "").get("code").getAsString());
        assertEquals("060002", call("13800008106", "removePeople", "familyNo=" + family + "&familyUserNo=" + mom)
                .get("code").getAsString());
        assertEquals("060002", call("13800008105", "quitFamily", "familyId=" + family).get("code").getAsString());
        api("13800008105", "shareFriends", "{\"content\":\"第1次产检\",\"itemId\":\"1\",\"type\":7,\"userNo\":\"" + mom + "\"}");
        // The post the mom just shared is read from the member's feed to get its objectId.
        String id = lastPost("13800008106").get("objectId").getAsString();
        assertEquals("060002", call("13800008106", "delFriends", "{\"objectId\":\"" + id + "\"}").get("code").getAsString());
        String url = invite(manage(me(home("13800008105", true))), 0);
        join("13800008107", url);
        // The invite url's path after api/ is called again by a user outside the family, after
        // 13800008107 has joined with it.
        assertEquals("060005", call("13800008103", url.substring(url.indexOf("api/") + 4), "").get("code").getAsString());
    }

    @Test
    public void aFamilyNameOfMoreThan12CharactersIsRefused() {
        // Thirteen characters, one over the limit of 12 that the toast names.
        name(me(home("13800008104", true)), R.id.creat_family, "一二三四五六七八九十一二三");
        TestServer.waitFor(() -> "最多能输入12个字符".equals(ShadowToast.getTextOfLatestToast()));
        // families reads the server's store, so a size of 0 shows no family was made.
        assertEquals(0, families("13800008104").size());
    }
}
