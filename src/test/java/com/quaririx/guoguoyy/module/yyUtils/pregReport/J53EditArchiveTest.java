/*
 * Edits an existing archive from the archive list and checks that the stored record is replaced,
 * not duplicated. The test builds an archive, remembers its id, opens the list, waits for the card
 * to render, and edits the hospital through BuildUserFileActvity in its edit mode. It then checks
 * the toast, the refreshed card, a single stored record and the unchanged id.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.yyUtils.pregReport.ReportSteps.text;
import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.BuildUserFileActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** J53: the mom edits her archive from the archive list; the stand-in keeps her one archive. */
@RunWith(RobolectricTestRunner.class)
public class J53EditArchiveTest {
    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void archiveIsEditedInPlace() {
        StubServer s = TestServer.connect();
        User u = ReportSteps.user("13800005301");
        ReportSteps.login("13800005301");
        ReportSteps.buildArchive("一院");
        // The id is kept to prove below that the save updates this record instead of creating a
        // second one.
        int id = s.store.records("ownFile", u.userNo).get(0).get("id").getAsInt();

        ReportListActvity list = ReportSteps.reportList();
        // The card fills in after loading, so the test waits for the hospital text before pressing
        // edit2.
        waitFor(() -> text(list, R.id.msg1).equals("建档医院：一院"));
        click(list, R.id.edit2);
        BuildUserFileActvity edit = ReportSteps.next(list);
        // In edit mode the form comes back prefilled and its button reads 保存 instead of the create
        // label.
        assertEquals("一院", text(edit, R.id.ed1));
        assertEquals("保存", text(edit, R.id.ok));
        TestServer.type(edit, R.id.ed1, "二院");
        click(edit, R.id.ok);
        // The toast is read only once the edit screen is finishing, so it is the save's toast and
        // not an earlier one.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The list card refreshes itself after the save, without being reopened.
        waitFor(() -> text(list, R.id.msg1).equals("建档医院：二院"));
        assertEquals(1, s.store.records("ownFile", u.userNo).size());
        assertEquals(id, s.store.records("ownFile", u.userNo).get(0).get("id").getAsInt());
    }
}
