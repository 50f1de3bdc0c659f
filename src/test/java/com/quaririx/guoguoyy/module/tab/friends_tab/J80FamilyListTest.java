/*
 * Two paths into the family screen reached from home's 家庭 entry. With a family created first on
 * the me screen, panel cons_a shows its name. Renaming updates both the screen and the server,
 * rea1 opens member management for that familyNo, and dy_img opens the feed. Without a family,
 * panel cons_b shows, and adding one there switches to cons_a.
 */
package com.quaririx.guoguoyy.module.tab.friends_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.module.yyUtils.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamListActvity;
import com.quaririx.guoguoyy.module.tab.friends_tab.actvity.FamilyManageActivity;
import com.quaririx.guoguoyy.module.tab.me_tab.MeActvity;

import org.junit.Test;

/** J80: home's 家庭 shows the user's family: renamed there, its members and its feed opened; without one, made there. */
public class J80FamilyListTest extends FamilySteps {
    @Test
    public void familyScreenShowsRenamesAndOpensTheFamily() {
        Activity home = home("13800008001", true);
        MeActvity me = me(home);
        // The family is created on the me screen before the family screen is opened, so that
        // screen loads with one.
        name(me, R.id.creat_family, "暖暖的家");
        until(() -> rows(me) == 1);
        FamListActvity fam = family(home);
        // cons_a is the panel for a user who has a family; it turns visible once the asynchronous
        // load is done.
        until(() -> fam.findViewById(R.id.cons_a).getVisibility() == View.VISIBLE);
        assertEquals("暖暖的家", text(fam, R.id.fam_name));

        name(fam, R.id.changeFamName, "小暖的家");
        until(() -> "小暖的家".equals(text(fam, R.id.fam_name)));
        // The new name must reach the server, not only the label on the screen.
        assertEquals("小暖的家", family("13800008001", "familyName"));

        click(fam, R.id.rea1);
        Intent members = TestServer.nextStarted(fam);
        // Member management must be started with this family's familyNo as a String extra.
        assertEquals(FamilyManageActivity.class.getName() + family("13800008001", "familyNo"),
                members.getComponent().getClassName() + members.getStringExtra("familyNo"));
        click(fam, R.id.dy_img);
        assertEquals(FriendsActvity.class.getName(), TestServer.nextStarted(fam).getComponent().getClassName());
    }

    @Test
    public void aUserWithoutFamilyMakesOneThere() {
        FamListActvity fam = family(home("13800008002", true));
        // cons_b is the panel shown when the user has no family; the add button lives there.
        until(() -> fam.findViewById(R.id.cons_b).getVisibility() == View.VISIBLE);
        name(fam, R.id.img_add, "新的家");
        until(() -> fam.findViewById(R.id.cons_a).getVisibility() == View.VISIBLE);
        assertEquals("新的家", text(fam, R.id.fam_name));
        // The server must hold exactly one family for the user afterwards.
        assertEquals(1, families("13800008002").size());
    }

    /**
     * Grants three permissions, taps the 家庭 entry on home, and returns the family screen that the
     * tap started.
     */
    private static FamListActvity family(Activity home) {
        // The permissions are granted before the tap, so any permission check made on the way
        // finds them given.
        shadowOf(MainApp.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tapText(home, "家庭");
        return next(home, FamListActvity.class);
    }
}
