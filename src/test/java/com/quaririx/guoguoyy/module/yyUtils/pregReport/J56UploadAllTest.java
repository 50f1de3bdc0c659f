/*
 * With user_report_first already set to 1, the add button opens UploadAllActvity, where one page
 * holds every field and photo group. The test changes the check through the change chooser, fills
 * the six values, picks the second fetal-movement option, attaches an unnamed photo to the third
 * group, and saves. It then checks the stored record, including the check's index and id and the
 * photo's type. Last, it opens the page with no check in its Intent to show that the schedule's
 * first check is preselected.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.type;
import static com.quaririx.guoguoyy.module.yyUtils.pregReport.ReportSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.UploadAllActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.User;

/** J56: once a first report went up (user_report_first 1), a report goes up on one page. */
@RunWith(RobolectricTestRunner.class)
public class J56UploadAllTest {
    @Before
    public void phone() {
        ReportSteps.phone();
    }

    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void reportGoesUpOnOnePage() {
        StubServer s = TestServer.connect();
        User u = ReportSteps.user("13800005601");
        ReportSteps.login("13800005601");
        // Setting the flag before pressing add is what routes to the one-page form instead of the
        // five steps.
        ISpUtil.setInt("user_report_first", 1);
        ReportSteps.buildArchive("一院");
        ReportListActvity list = ReportSteps.reportList();
        TestServer.waitFor(() -> list.findViewById(R.id.add).isShown());
        click(list, R.id.add);

        Activity all = ReportSteps.next(list);
        assertEquals(UploadAllActvity.class, all.getClass());
        assertEquals("孕6-8周", text(all, R.id.index_week));
        assertEquals("一院", text(all, R.id.ed1));
        click(all, R.id.change);
        // Choosing 孕11-13周 sets both the title and the check numbers: inspectIndex "2" and
        // inspectId 2.
        ReportSteps.pickOption("孕11-13周");
        type(all, R.id.sp, "118");
        type(all, R.id.dsp, "76");
        type(all, R.id.edit_weight, "61");
        type(all, R.id.edit_fundal_height, "18");
        type(all, R.id.edit_ab_cir, "86");
        type(all, R.id.fhr, "142");
        // The second fetal-movement radio is stored as quickening 2.
        click(all, R.id.taidong_rb2);
        // The photo from up_btn3 is confirmed unnamed, so its item has type 3 and no cnName.
        ReportSteps.confirmPhoto(all, ReportSteps.pickPhoto(all, R.id.up_btn3), null);
        click(all, R.id.save);
        ReportSteps.confirmSaved();

        JsonObject r = s.store.records("report", u.userNo).get(0);
        assertEquals("孕11-13周", r.get("inspectTitle").getAsString());
        assertEquals("2", r.get("inspectIndex").getAsString());
        assertEquals(2, r.get("inspectId").getAsInt());
        assertEquals(2, r.get("quickening").getAsInt());
        assertEquals(3, r.getAsJsonArray("itemList").get(0).getAsJsonObject().get("type").getAsInt());
        assertNull(r.getAsJsonArray("itemList").get(0).getAsJsonObject().get("cnName"));
        ReportSteps.rows(list, R.id.recycle, 1);

        // opened without a check given: the first check of the schedule is chosen
        Activity bare = ReportSteps.open(new Intent(RuntimeEnvironment.getApplication(), UploadAllActvity.class));
        // Its contents load asynchronously, so the test waits for 孕6-8周 instead of asserting at
        // once.
        TestServer.waitFor(() -> text(bare, R.id.index_week).equals("孕6-8周"));
    }
}
