package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamListActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;
import com.quaririx.guoguoyy.module.yyUtils.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J80: home's 家庭 lists the user's family: renamed there, its members and its feed opened; without one, made there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FamilySteps.SCREEN)
public class J80FamilyListTest {
    @After
    public void close() {
        FamilySteps.closeAll();
    }

    @Test
    public void familyScreenShowsRenamesAndOpensTheFamily() {
        Activity home = FamilySteps.home("13800008001", true);
        MeActvity me = FamilySteps.me(home);
        FamilySteps.createFamily(me, "暖暖的家");
        Screens.until(() -> FamilySteps.rows(me) == 1);
        FamListActvity fam = family(home);
        Screens.until(() -> fam.findViewById(R.id.cons_a).getVisibility() == View.VISIBLE);
        assertEquals("暖暖的家", FamilySteps.text(fam, R.id.fam_name));

        name(fam, R.id.changeFamName, "小暖的家");
        Screens.until(() -> "小暖的家".equals(FamilySteps.text(fam, R.id.fam_name)));
        assertEquals("小暖的家", FamilySteps.families("13800008001").get(0).getAsJsonObject().get("familyName").getAsString());

        click(fam, R.id.rea1);
        Intent members = TestServer.nextStarted(fam);
        assertEquals(FamilyManageActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(FamilySteps.families("13800008001").get(0).getAsJsonObject().get("familyNo").getAsString(),
                members.getStringExtra("familyNo"));
        click(fam, R.id.dy_img);
        assertEquals(FriendsActvity.class.getName(), TestServer.nextStarted(fam).getComponent().getClassName());
    }

    @Test
    public void aUserWithoutFamilyMakesOneThere() {
        FamListActvity fam = family(FamilySteps.home("13800008002", true));
        Screens.until(() -> fam.findViewById(R.id.cons_b).getVisibility() == View.VISIBLE);
        name(fam, R.id.img_add, "新的家");
        Screens.until(() -> fam.findViewById(R.id.cons_a).getVisibility() == View.VISIBLE);
        assertEquals("新的家", FamilySteps.text(fam, R.id.fam_name));
        assertEquals(1, FamilySteps.families("13800008002").size());
    }

    private static FamListActvity family(Activity home) {
        shadowOf(MainApp.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FamilySteps.tapText(home, "家庭");
        return FamilySteps.next(home, FamListActvity.class);
    }

    private static void name(FamListActvity fam, int button, String name) {
        click(fam, button);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.nickname)).setText(name);
        d.findViewById(R.id.sure).performClick();
    }
}
