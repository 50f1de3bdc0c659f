package com.quaririx.guoguoyy.module.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J01: the first start shows the privacy terms; "yes" keeps the consent, "no" closes the app. */
@RunWith(RobolectricTestRunner.class)
public class J01PrivacyTest {
    @Before
    public void firstStart() {
        ISpUtil.removeAll();
    }

    private LoginHomeActvity activity;

    private Dialog startAndGetPrivacyDialog() {
        activity = Robolectric.buildActivity(LoginHomeActvity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        TextView msg = d.findViewById(R.id.msg);
        assertTrue(msg.getText().toString().endsWith("用户协议和隐私政策。"));
        return d;
    }

    @Test
    public void yesStoresConsentAndTheDialogDoesNotComeBack() {
        Dialog d = startAndGetPrivacyDialog();
        d.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertEquals("yes", ISpUtil.getString("have_pravite"));

        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(LoginHomeActvity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noFinishesWithoutStoringConsent() {
        Dialog d = startAndGetPrivacyDialog();
        d.findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ISpUtil.getString("have_pravite"));
        assertTrue(activity.isFinishing());
    }
}
