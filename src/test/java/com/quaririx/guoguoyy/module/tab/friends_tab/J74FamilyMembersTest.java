/*
 * Builds a family of the mom plus one member and opens its management screen from the mom's me
 * screen. It checks the header text, that the quit button is hidden for her, the member's row, and
 * an add entry at the end of the list.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.module.yyUtils.Screens.row;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;

import org.junit.Test;

/** J74: the mom opens her family from the me screen and sees its members; only she manages it. */
public class J74FamilyMembersTest extends FamilySteps {
    @Test
    public void momSeesHerMembers() throws Exception {
        family("13800007401", "13800007402", 2);
        FamilyManageActivity m = manage(me(home("13800007401", true)));
        // Three rows for two people: the last one is the add entry checked below.
        until(() -> rows(m) == 3);
        assertEquals("暖暖的家的家庭 2人", text(m, R.id.name) + " " + text(m, R.id.tx2));
        // The quit button stays hidden while the mom views her own family.
        assertEquals(View.GONE, m.findViewById(R.id.out).getVisibility());
        View member = row(m.findViewById(R.id.recyclerView), 1);
        // The member row shows her call name, then her nickname.
        assertEquals("外婆 用户7402", text(member, R.id.name) + " " + text(member, R.id.nick_name));
        assertEquals(View.VISIBLE, row(m.findViewById(R.id.recyclerView), 2).findViewById(R.id.img_add).getVisibility());
    }
}
