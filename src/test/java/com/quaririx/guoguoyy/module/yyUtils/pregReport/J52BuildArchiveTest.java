/*
 * Builds a pregnancy archive from the home screen's go_build_file button as a VIP user. It then
 * checks the record the StubServer stored under the user's userNo. ReportSteps handles login,
 * screen hand-off, option picking and archive submission. closeAll runs after each test so the
 * activities it opened are closed.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.BuildUserFileActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import stubserver.StubServer;
import stubserver.User;

/** J52: a (VIP) mom builds her pregnancy archive from home's go_build_file. */
@RunWith(RobolectricTestRunner.class)
public class J52BuildArchiveTest {
    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void archiveIsBuiltFromHome() {
        StubServer s = TestServer.connect();
        User u = ReportSteps.user("13800005201");
        // vipFlag is set on the stored user before the login below, so the session opened next
        // belongs to a VIP.
        u.vipFlag = 1;
        Activity home = ReportSteps.open(ReportSteps.login("13800005201"));
        click(home, R.id.go_build_file);
        BuildUserFileActvity b = ReportSteps.next(home);
        // Submit starts disabled; typing a card number alone does not enable it, and buildArchive
        // completes the form.
        assertFalse(b.findViewById(R.id.ok).isEnabled());
        TestServer.type(b, R.id.ed3x, "A-1002");
        click(b, R.id.FM_His);
        // FM_His opens an option chooser; choosing "1" is what later appears as childHistroy.
        ReportSteps.pickOption("1");
        ReportSteps.buildArchive(b, "市妇幼保健院");
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        JsonObject f = s.store.records("ownFile", u.userNo).get(0);
        assertEquals("市妇幼保健院", f.get("fileHospital").getAsString());
        // No date is typed, so fileDate must equal the store's today; this shows the form defaults
        // the archive date to the current day.
        assertEquals(s.store.today().toString(), f.get("fileDate").getAsString());
        assertEquals("A-1002", f.get("cardNo").getAsString());
        assertEquals("1", f.get("childHistroy").getAsString());
        // createFlag only has to differ from -1; no exact value is asserted.
        assertTrue(f.get("createFlag").getAsInt() != -1);
    }
}
