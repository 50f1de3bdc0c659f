/*
 * Uploads a first report through the five-step flow. Step one is prefilled with the first check of
 * the schedule and the archive's hospital. Step two takes the six measured values and a fetal
 * position. Steps three to five each attach one gallery photo; the first two are named and the
 * last is unnamed. The test then checks the saved record field by field, including its three items
 * in step order. It also checks that user_report_first becomes 1, which moves later uploads to the
 * one-page form.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.type;
import static com.quaririx.guoguoyy.module.yyUtils.pregReport.ReportSteps.next;
import static com.quaririx.guoguoyy.module.yyUtils.pregReport.ReportSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;

/** J55: a first report goes up in five steps, with photos of the three groups picked from the phone's gallery. */
@RunWith(RobolectricTestRunner.class)
public class J55UploadStepsTest {
    @Before
    public void phone() {
        // Runs before each test; every test in these files that picks a gallery photo calls
        // ReportSteps.phone first.
        ReportSteps.phone();
    }

    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void reportGoesUpInFiveSteps() {
        StubServer s = TestServer.connect();
        User u = ReportSteps.user("13800005501");
        ReportSteps.login("13800005501");
        ReportSteps.buildArchive("一院");
        ReportListActvity list = ReportSteps.reportList();
        // The add button appears only after the archive and the check names are loaded, so the
        // test waits for it before clicking.
        TestServer.waitFor(() -> list.findViewById(R.id.add).isShown());
        click(list, R.id.add);

        Activity fir = next(list);
        assertEquals("孕6-8周", text(fir, R.id.edit_week));
        assertEquals("一院", text(fir, R.id.edit_hospital));
        click(fir, R.id.ok);
        Activity sec = next(fir);
        type(sec, R.id.sp, "115");
        type(sec, R.id.dsp, "75");
        type(sec, R.id.edit_weight, "58.5");
        type(sec, R.id.edit_fundal_height, "12");
        type(sec, R.id.edit_ab_cir, "80");
        type(sec, R.id.fhr, "150");
        // The second fetal-position button is saved as fetus 2.
        click(sec, R.id.tai_wei2);
        click(sec, R.id.ok);
        Activity tir = next(sec);
        // pickPhoto returns the screen that shows the chosen photo, and confirmPhoto names it.
        // Here the name is 血常规, which is stored as blood_routine.
        ReportSteps.confirmPhoto(tir, ReportSteps.pickPhoto(tir, R.id.bt_scan), "血常规");
        click(tir, R.id.bt_next);
        Activity fourth = next(tir);
        ReportSteps.confirmPhoto(fourth, ReportSteps.pickPhoto(fourth, R.id.bt_scan), "B超");
        click(fourth, R.id.bt_next);
        // back from step five, next again: this step's photo still goes up once
        TestServer.nextStarted(fourth);
        click(fourth, R.id.bt_next);
        Activity five = next(fourth);
        // A null name confirms the last step's photo without choosing a check item.
        ReportSteps.confirmPhoto(five, ReportSteps.pickPhoto(five, R.id.bt_scan), null);
        click(five, R.id.bt_next);
        ReportSteps.confirmSaved();

        // The first successful upload sets this flag, which switches the add button to the
        // one-page form.
        assertEquals(1, ISpUtil.getInt("user_report_first"));
        JsonObject r = s.store.records("report", u.userNo).get(0);
        assertEquals("孕6-8周", r.get("inspectTitle").getAsString());
        assertEquals("1", r.get("inspectIndex").getAsString());
        assertEquals("一院", r.get("inspectHospital").getAsString());
        assertEquals(150, r.get("babyFhr").getAsInt());
        assertEquals(2, r.get("fetus").getAsInt());
        JsonArray items = r.getAsJsonArray("itemList");
        assertEquals(3, items.size());
        assertEquals("blood_routine", items.get(0).getAsJsonObject().get("name").getAsString());
        // Items keep step order: the second item is the fourth step's B超 photo, with type 2 and
        // its Chinese name kept as cnName.
        assertEquals(2, items.get(1).getAsJsonObject().get("type").getAsInt());
        assertEquals("B超", items.get(1).getAsJsonObject().get("cnName").getAsString());
        assertNotNull(s.store.file(items.get(1).getAsJsonObject().get("url").getAsString()));
        // The list this flow started from now holds the new report without being reopened.
        ReportSteps.rows(list, R.id.recycle, 1);
    }
}
