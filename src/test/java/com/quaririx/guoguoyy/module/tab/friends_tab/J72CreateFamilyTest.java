package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** J72: a VIP mom creates her family on the me screen; a mom who is not VIP is shown the VIP dialog instead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J72CreateFamilyTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void vipMomCreatesHerFamily() {
        MeActvity me = FamilySteps.me(FamilySteps.home("13800007201", true));
        FamilySteps.createFamily(me, "  ");
        Screens.settle();
        assertEquals(0, FamilySteps.rows(me));
        assertEquals(0, TestServer.connect().store.familyView.apply(TestServer.mom("13800007201")).size());

        FamilySteps.createFamily(me, "果果一家");
        Screens.until(() -> FamilySteps.rows(me) == 1);
        TextView row = Screens.row(me.findViewById(R.id.recy), 0).findViewById(R.id.name);
        assertEquals("果果一家", row.getText().toString());
        assertEquals("果果一家", ISpUtil.getString("curr_fa_name"));
        assertEquals(1, ISpUtil.getInt("user_family_flag"));
    }

    @Test
    public void momWithoutVipGetsTheVipDialog() {
        MeActvity me = FamilySteps.me(FamilySteps.home("13800007202", false));
        click(me, R.id.creat_family);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && d.findViewById(R.id.nickname) == null);
        click(me, R.id.creat_family);
        assertEquals(0, TestServer.connect().store.familyView.apply(TestServer.mom("13800007202")).size());
    }
}
