/*
 * Goes from me's head_img to the profile screen, sets each field through its own dialog or picker,
 * and attaches a cropped gallery photo. It then saves and checks the stored user field by field.
 * The avatar comes last, and its upload reply is waited for before sure is pressed. The crop
 * screen is opened by hand from the intent the picker sent, cropped, and its result is handed back
 * to the picker.
 */
package com.quaririx.guoguoyy.module.tab.me_tab;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.user.setting.IdentifyInfoNewActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/**
 * J82: the mom edits her profile from "me" (avatar from the gallery, cropped and uploaded; nickname, gender, height,
 * birthday, weight) and saves it. Native graphics, so that the crop screen computes and writes a real picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class J82EditProfileTest {
    /**
     * Runs after each test so that the activities opened through MeSteps do not carry over.
     */
    @After
    public void close() {
        MeSteps.closeAll();
    }

    @Test
    public void profileIsEditedAndSaved() {
        StubServer s = TestServer.connect();
        MeSteps.phone();
        MeActvity me = MeSteps.me("13800008201");
        click(me, R.id.head_img);
        IdentifyInfoNewActivity p = MeSteps.next(me);

        click(p, R.id.r_nick);
        // Finds the dialog now showing that holds a nickname field, and types the new name into
        // it.
        Dialog nick = MeSteps.showingWith(R.id.nickname);
        ((EditText) nick.findViewById(R.id.nickname)).setText("糖糖妈妈");
        nick.findViewById(R.id.sure).performClick();
        click(p, R.id.r_sex);
        // The dialog with a cancel button is confirmed first; the gender options it leads to are
        // then answered with 女.
        MeSteps.showingWith(R.id.cancel).findViewById(R.id.sure).performClick();
        MeSteps.pickOption("女");
        click(p, R.id.r_height);
        MeSteps.pickOption("165");
        click(p, R.id.r_birth);
        // The date chosen here must be stored as the ISO string 1995-05-20.
        MeSteps.pickDate(LocalDate.of(1995, 5, 20));
        TestServer.type(p, R.id.weight, "56.5");
        pickAvatar(p);

        // Saving closes the profile screen, and the test waits for that before reading the server.
        click(p, R.id.sure);
        waitFor(p::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        User u = s.store.userByPhone("13800008201");
        assertEquals("糖糖妈妈", u.nickName);
        // Choosing 女 is stored as gender 2.
        assertEquals("2", u.gender);
        assertEquals("165", u.height);
        assertEquals("1995-05-20", u.birthday);
        assertEquals("56.5", u.weight);
        // The uploaded picture must exist in the server's file store under the user's new
        // photoUrl.
        assertNotNull(s.store.file(u.photoUrl));
        // "me" reloads the profile on UserMsgChangeEvent
        MeSteps.waitFor(() -> "糖糖妈妈".equals(MeSteps.text(me, R.id.name)));
    }

    /** 相册 in the avatar menu, a new photo picked, cropped square on the crop screen, and uploaded. */
    private static void pickAvatar(IdentifyInfoNewActivity p) {
        // Runs the tap sequence that opens the picker and picks a new photo; the picker activity
        // is returned so that the crop result can be delivered to it.
        Activity picker = MeSteps.pickNewPhoto(p, () -> {
            click(p, R.id.r_head);
            // Finds the shown dialog that contains a ListView and clicks its item at position 1,
            // which is the 相册 entry.
            TestServer.find(MeSteps.showing(d -> TestServer.find(d.getWindow().getDecorView(), ListView.class) != null)
                    .getWindow().getDecorView(), ListView.class)
                    .performItemClick(null, 1, 1);
        });
        // The crop intent that MeSteps captured during picking; it is opened as its own activity.
        Intent cropping = MeSteps.cropping;
        Activity crop = MeSteps.open(cropping);
        GestureCropImageView image = crop.findViewById(com.luck.picture.lib.R.id.image_view_crop);
        // Cropping is held back until the image has a bitmap and has been scaled up past 1.
        waitFor(() -> image.getViewBitmap() != null && image.getCurrentScale() > 1);
        // Triggers the crop through its toolbar menu item, the same way a tap on it would.
        shadowOf(crop).clickMenuItem(com.luck.picture.lib.R.id.menu_crop);
        waitFor(crop::isFinishing);
        // The crop screen must finish with RESULT_OK before its result is passed on.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result is handed to the picker as its answer to the cropping request, because
        // the two screens were driven separately.
        shadowOf(picker).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Waits for the profile screen's reply to the upload before the caller goes on to save.
        MeSteps.waitForReply(p);
    }
}
