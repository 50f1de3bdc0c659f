/*
 * Deletes a report with a long press and a confirm dialog, then checks that the other report
 * survives. Two reports are seeded and the list is ordered newest first, so the row at position 0
 * is the one added second and the first seeded report is the one kept. The deletion shows in the
 * open list, in the store and in a freshly opened list.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.User;

/** J59: the mom long-presses a report, confirms, and it is gone for good. */
@RunWith(RobolectricTestRunner.class)
public class J59DeleteReportTest {
    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void reportIsDeleted() throws Exception {
        StubServer s = TestServer.connect();
        User u = ReportSteps.user("13800005901");
        ReportSteps.login("13800005901");
        ReportSteps.buildArchive("一院");
        int kept = ReportSteps.earlierReport("孕20-24周", 1);
        ReportSteps.earlierReport("孕24-28周", 2);
        ReportListActvity list = ReportSteps.reportList();
        TestServer.waitFor(() -> list.findViewById(R.id.add).isShown());
        // Position 0 is the newer 孕24-28周 report; the older one, whose id is kept, must survive.
        ReportSteps.rows(list, R.id.recycle, 2).getLayoutManager().findViewByPosition(0).performLongClick();
        // The long press must raise a confirm dialog before anything is deleted.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TestServer.confirmLatestDialog();
        // The open list drops to one row without being reopened.
        ReportSteps.rows(list, R.id.recycle, 1);

        assertEquals(1, s.store.records("report", u.userNo).size());
        assertEquals(kept, s.store.records("report", u.userNo).get(0).get("id").getAsInt());
        // A newly opened list also shows one row, so the deletion is stored and not just hidden.
        ReportSteps.rows(ReportSteps.reportList(), R.id.recycle, 1);
    }
}
