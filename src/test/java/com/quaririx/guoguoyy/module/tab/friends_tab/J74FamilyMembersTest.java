package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.module.tab.friends_tab.FamilySteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J74: the mom opens her family from the me screen and sees its members; only she manages it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J74FamilyMembersTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void momSeesHerMembers() throws Exception {
        FamilySteps.family("13800007401", "13800007402", 2);
        FamilyManageActivity m = FamilySteps.manage(FamilySteps.me(FamilySteps.home("13800007401", true)));
        Screens.until(() -> FamilySteps.rows(m) == 3);
        assertEquals("暖暖的家的家庭", text(m, R.id.name));
        assertEquals("2人", text(m, R.id.tx2));
        assertEquals(View.GONE, m.findViewById(R.id.out).getVisibility());
        View member = Screens.row(m.findViewById(R.id.recyclerView), 1);
        assertEquals("外婆", ((android.widget.TextView) member.findViewById(R.id.name)).getText().toString());
        assertEquals("用户7402", ((android.widget.TextView) member.findViewById(R.id.nick_name)).getText().toString());
        assertEquals(View.VISIBLE, Screens.row(m.findViewById(R.id.recyclerView), 2).findViewById(R.id.img_add).getVisibility());
    }
}
