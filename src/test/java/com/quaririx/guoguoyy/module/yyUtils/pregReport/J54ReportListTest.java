/*
 * Checks the archive list in two states. First, with no archive, it shows the gp1 group and hides
 * gp2. Even after the check names have loaded it offers no add button. Then, after an archive and
 * two earlier reports exist, a fresh list shows the add button, the archive card and both reports,
 * newest first. Everything loads asynchronously, so each state is awaited before it is asserted.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.yyUtils.pregReport.ReportSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J54: the archive card and the uploaded reports, newest first (档案管理). */
@RunWith(RobolectricTestRunner.class)
public class J54ReportListTest {
    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void archiveAndReportsAreListed() throws Exception {
        TestServer.connect();
        ReportSteps.login("13800005401");
        ReportListActvity empty = ReportSteps.reportList();
        // gp1 visible with gp2 gone is the no-archive state of the card area.
        waitFor(() -> empty.findViewById(R.id.gp1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.gp2).getVisibility());
        // no archive yet: once the check names are in, adding a report is still not offered
        waitFor(() -> ReflectionHelpers.getField(empty, "nameListBean") != null);
        assertEquals(View.GONE, empty.findViewById(R.id.add).getVisibility());

        ReportSteps.buildArchive("一院");
        ReportSteps.earlierReport("孕20-24周", 1);
        ReportSteps.earlierReport("孕24-28周", 2);
        // A new list is opened because the first one was loaded before the archive and reports
        // existed.
        ReportListActvity list = ReportSteps.reportList();
        waitFor(() -> list.findViewById(R.id.add).getVisibility() == View.VISIBLE);
        assertEquals("建档医院：一院", text(list, R.id.msg1));
        // rows waits until the list holds two rows before returning it.
        RecyclerView rows = ReportSteps.rows(list, R.id.recycle, 2);
        View first = rows.getLayoutManager().findViewByPosition(0);
        // Position 0 holds the 孕24-28周 report, which was added second, so the list is ordered
        // newest first.
        assertEquals("孕24-28周", ((android.widget.TextView) first.findViewById(R.id.week)).getText().toString());
        assertEquals("第3次产检", ((android.widget.TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("产检医院：市妇幼", ((android.widget.TextView) first.findViewById(R.id.adress)).getText().toString());
    }
}
