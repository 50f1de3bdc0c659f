package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.row;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J72: a VIP mom creates her family on the me screen (a blank name does nothing); without VIP, the VIP dialog;
 * a member of another family is offered her own. */
public class J72CreateFamilyTest extends FamilySteps {
    @Test
    public void vipMomCreatesHerFamily() {
        MeActvity me = me(home("13800007201", true));
        name(me, R.id.creat_family, "  ");
        // nor does a name typed in a closed dialog, when the next, empty one is confirmed
        click(me, R.id.creat_family);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.nickname)).setText("旧名");
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        click(me, R.id.creat_family);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Screens.settle();
        assertEquals(0, rows(me) + families("13800007201").size());

        name(me, R.id.creat_family, "果果一家");
        until(() -> rows(me) == 1);
        assertEquals("果果一家", text(row(me.findViewById(R.id.recy), 0), R.id.name));
        assertEquals("果果一家", ISpUtil.getString("curr_fa_name"));
        assertEquals(1, ISpUtil.getInt("user_family_flag"));
    }

    @Test
    public void momWithoutVipGetsTheVipDialog() {
        MeActvity me = me(home("13800007202", false));
        click(me, R.id.creat_family);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.nickname));
        assertEquals(0, families("13800007202").size());
    }

    @Test
    public void aMemberOfAnotherFamilyIsStillOfferedHerOwn() throws Exception {
        MeActvity me = me(family("13800007203", "13800007204", 0));
        until(() -> rows(me) == 1);
        assertEquals(View.VISIBLE, me.findViewById(R.id.add_people).getVisibility());
        assertEquals(0, ISpUtil.getInt("user_family_flag"));
    }
}
