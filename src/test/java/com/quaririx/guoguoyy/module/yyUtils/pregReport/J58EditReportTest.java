/*
 * Edits a stored report from its detail page: fhr changes from 145 to 152, the only photo in the
 * first group is deleted after a confirm dialog, and a photo named NT检查 is added to the second
 * group. Saving must update the existing record in place, keeping its id and leaving exactly one
 * item, named nt. The detail page behind the editor must also refresh to show the new value.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.module.yyUtils.pregReport.ReportSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;

/** J58: a report is edited from its page: a value changed, a photo removed, another added; the same report is updated. */
@RunWith(RobolectricTestRunner.class)
public class J58EditReportTest {
    @Before
    public void phone() {
        ReportSteps.phone();
    }

    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void reportIsUpdated() throws Exception {
        StubServer s = TestServer.connect();
        User u = ReportSteps.user("13800005801");
        ReportSteps.login("13800005801");
        ReportSteps.buildArchive("一院");
        // earlierReport returns the stored id, which is used below to prove the record was updated
        // and not replaced.
        int id = ReportSteps.earlierReport("孕20-24周", 1);
        ReportListActvity list = ReportSteps.reportList();
        TestServer.waitFor(() -> list.findViewById(R.id.add).isShown());
        ReportSteps.rows(list, R.id.recycle, 1).getLayoutManager().findViewByPosition(0).performClick();
        Activity dtl = ReportSteps.next(list);
        TestServer.waitFor(() -> text(dtl, R.id.week).equals("孕20-24周"));
        click(dtl, R.id.edit);

        Activity edit = ReportSteps.next(dtl);
        assertEquals("145", text(edit, R.id.fhr));
        TestServer.type(edit, R.id.fhr, "152");
        // The first group's only photo is removed through its delete button, and the confirm
        // dialog must be accepted for the removal to take effect.
        ReportSteps.rows(edit, R.id.recy1, 1).getLayoutManager().findViewByPosition(0).findViewById(R.id.del).performClick();
        TestServer.confirmLatestDialog();
        ReportSteps.confirmPhoto(edit, ReportSteps.pickPhoto(edit, R.id.up_btn2), "NT检查");
        click(edit, R.id.save);
        ReportSteps.confirmSaved();

        assertEquals(1, s.store.records("report", u.userNo).size());
        JsonObject r = s.store.records("report", u.userNo).get(0);
        assertEquals(id, r.get("id").getAsInt());
        assertEquals(152, r.get("babyFhr").getAsInt());
        JsonArray items = r.getAsJsonArray("itemList");
        // Of the old and new photos only the added one remains, so the deletion was stored and not
        // only shown.
        assertEquals(1, items.size());
        assertEquals("nt", items.get(0).getAsJsonObject().get("name").getAsString());
        // The detail page refreshes on its own after the save.
        TestServer.waitFor(() -> text(dtl, R.id.va5).equals("152"));
    }
}
