/*
 * Tests the privacy consent shown on a first start of the login screen, with all stored
 * preferences cleared before each test. The startAndGetPrivacyDialog helper launches the screen,
 * runs the main looper so the dialog appears, and keeps the screen in a field. opensThePages reads
 * that field and follows each link in a text to the web screen and its served page. Accepting
 * stores "yes" under have_pravite and a later launch shows no dialog; declining stores nothing and
 * finishes the screen.
 */
package com.quaririx.guoguoyy.module.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.user.login.newLogin.LoginHomeActvity;
import com.quaririx.guoguoyy.module.web.AgentActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J01: the first start shows the privacy terms; "yes" keeps the consent, "no" closes the app; the terms' links (in the
 * dialog and under the login form) open the privacy policy and the user agreement from the web host.
 */
@RunWith(RobolectricTestRunner.class)
public class J01PrivacyTest {
    @Before
    public void firstStart() {
        // Clearing every stored preference makes each test a first start, with no consent kept
        // from an earlier test.
        ISpUtil.removeAll();
    }

    /**
     * Set by startAndGetPrivacyDialog and read by opensThePages, so the helper must run first in
     * each test.
     */
    private LoginHomeActvity activity;

    private Dialog startAndGetPrivacyDialog() {
        activity = Robolectric.buildActivity(LoginHomeActvity.class).setup().get();
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        TextView msg = d.findViewById(R.id.msg);
        // The text's ending shows that the dialog found is the privacy dialog and not some other
        // one.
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

        // Counts the dialogs shown so far, so a second launch can be checked to add none.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(LoginHomeActvity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void termsLinksOpenTheirPages() throws Exception {
        // The stub server's base URL is the prefix every terms page is expected to start with.
        String base = TestServer.connect().url();
        Dialog d = startAndGetPrivacyDialog();
        opensThePages(d.findViewById(R.id.msg), base);
        // The same two links also appear under the login form, in the xieyi text.
        opensThePages(activity.findViewById(R.id.xieyi), base);
    }

    /** Each link of the text opens its page in the web container; the stand-in serves it under that heading. */
    private void opensThePages(TextView links, String base) throws Exception {
        Set<String> titles = new HashSet<>();
        // Each ClickableSpan in the text counts as one link; a plain TextView text would fail the
        // cast to Spanned.
        for (ClickableSpan link : ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)) {
            // Calling onClick directly runs the link's action without needing a touch at its
            // position.
            link.onClick(links);
            // Links in both the dialog and the form are followed through the login screen kept in
            // the activity field.
            Intent next = TestServer.nextStarted(activity);
            assertEquals(AgentActvity.class.getName(), next.getComponent().getClassName());
            String title = next.getStringExtra("title");
            String url = next.getStringExtra("url");
            // The title chooses the expected path: 隐私政策 expects the privacy policy path, and any
            // other title expects the user agreement path.
            assertEquals(base + ("隐私政策".equals(title) ? "wxh5/utils/#/privacyPolicy" : "wxh5/utils/#/userAgreement"), url);
            AgentActvity web = Robolectric.buildActivity(AgentActvity.class, next).setup().get();
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            // The page the stub serves at that URL must carry the same heading as the title the
            // app passed.
            assertEquals(title, TestServer.heading(TestServer.page(url)));
            titles.add(title);
        }
        // Compared as a set, so each of the two pages must be reached and nothing else.
        assertEquals(Set.of("隐私政策", "用户协议"), titles);
    }

    @Test
    public void noFinishesWithoutStoringConsent() {
        Dialog d = startAndGetPrivacyDialog();
        d.findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining leaves the consent key empty, so the dialog will show again on the next start.
        assertEquals("", ISpUtil.getString("have_pravite"));
        assertTrue(activity.isFinishing());
    }
}
