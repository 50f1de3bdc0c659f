/*
 * Opens a stored report from the list and checks its page: title, order number, hospital, text
 * results and values. It checks which photo groups are shown, and that tapping the second photo of
 * the third group opens the preview at index 1. That preview's URL must serve the same bytes the
 * server stored for the report's third item. Finally, explain opens the check named in the
 * schedule, and the list's add button offers the same check as the next report's title.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.module.yyUtils.pregReport.ReportSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;
import com.quaririx.guoguoyy.view.ImgPreview.FixedViewPager;
import com.quaririx.guoguoyy.view.ImgPreview.ImgPreviewActvity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;

/**
 * J57: a report from the list, with its values and its photos in three groups; a photo opens the preview; explain opens
 * the report's check of the schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class J57ReportDtlTest {
    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void reportAndItsPhotosAreShown() throws Exception {
        StubServer s = TestServer.connect();
        User u = ReportSteps.user("13800005701");
        ReportSteps.login("13800005701");
        ReportSteps.buildArchive("一院");
        // The report is seeded with two extra arguments; the page asserts below then show what the
        // seed holds, such as its 第3次产检 order text and the third group with two photos.
        ReportSteps.earlierReport("孕15-19周", 1, 3, 3);
        // The list is opened with an argument of 3, matching the seeded report.
        ReportListActvity list = ReportSteps.reportList(3);
        TestServer.waitFor(() -> list.findViewById(R.id.add).isShown());
        ReportSteps.rows(list, R.id.recycle, 1).getLayoutManager().findViewByPosition(0).performClick();

        Activity dtl = ReportSteps.next(list);
        // The page loads after opening, so the test waits for the week title before reading any
        // other field.
        TestServer.waitFor(() -> text(dtl, R.id.week).equals("孕15-19周"));
        assertEquals("第3次产检", text(dtl, R.id.num_p));
        assertEquals("市妇幼", text(dtl, R.id.msg1));
        assertEquals("头位", text(dtl, R.id.s1));
        assertEquals("无水肿", text(dtl, R.id.s4));
        assertEquals("70/110", text(dtl, R.id.va1));
        assertEquals("145", text(dtl, R.id.va5));
        // The third photo group holds photos and is shown; the fourth holds none and is gone.
        assertEquals(View.VISIBLE, dtl.findViewById(R.id.card3).getVisibility());
        assertEquals(View.GONE, dtl.findViewById(R.id.card4).getVisibility());
        RecyclerView third = ReportSteps.rows(dtl, R.id.recy3, 2);
        // Clicking the photo at position 1 should open the preview on that same page index.
        third.getLayoutManager().findViewByPosition(1).performClick();

        ImgPreviewActvity preview = ReportSteps.next(dtl);
        ArrayList<String> urls = preview.getIntent().getStringArrayListExtra("imgUrls");
        assertEquals(2, urls.size());
        assertEquals(1, ((FixedViewPager) preview.findViewById(R.id.viewpager)).getCurrentItem());
        // Item 2 of the stored item list is the photo clicked above: the second of the two in the
        // third group.
        String name = s.store.records("report", u.userNo).get(0).getAsJsonArray("itemList").get(2).getAsJsonObject().get("url").getAsString();
        // The preview URL is opened directly, and its bytes must match the file the server stored
        // under the item's url name.
        try (InputStream in = new URL(urls.get(1)).openStream()) {
            assertArrayEquals(s.store.file(name), in.readAllBytes());
        }
        // the report's check, the schedule's check and the title offered for the next report are one and the same
        TestServer.click(dtl, R.id.explain);
        Activity check = ReportSteps.next(dtl);
        TestServer.waitFor(() -> text(check, R.id.tit).equals("唐氏筛查"));
        // The list is still alive behind the detail and check pages, so its add button can be
        // clicked directly.
        TestServer.click(list, R.id.add);
        Activity fir = ReportSteps.next(list);
        TestServer.waitFor(() -> text(fir, R.id.edit_week).equals("孕15-19周"));
    }
}
