/*
 * Covers the rules the archive and report flows depend on. The archive form needs a hospital and a
 * date; a step's button stays off while a field is blank or only spaces; and the one-page form
 * refuses unnamed photos and incomplete values. When user_is_mom_self is false, the session can
 * only view reports. A list opened for another mom's userNo shows a refusal toast and no rows.
 * Each test logs in with its own number, and closeAll runs after each one.
 */
package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.type;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.BuildUserFileActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.UploadAllActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.UploadPRFirActivity;
import com.quaririx.guoguoyy.util.ISpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** The checks the archive and report jobs rest on: required fields, who may change what, whose reports one sees. */
@RunWith(RobolectricTestRunner.class)
public class ReportChecksTest {
    @After
    public void close() {
        ReportSteps.closeAll();
    }

    @Test
    public void archiveNeedsHospitalAndDate() {
        ReportSteps.login("13800005001");
        // The form is opened directly, without any Intent extras.
        BuildUserFileActvity b = ReportSteps.open(new Intent(RuntimeEnvironment.getApplication(), BuildUserFileActvity.class));
        View ok = b.findViewById(R.id.ok);
        type(b, R.id.ed1, "一院");
        // A hospital alone is not enough: the button turns on only once a date is confirmed in the
        // time dialog.
        assertFalse(ok.isEnabled());
        click(b, R.id.time);
        TestServer.confirmLatestDialog();
        assertTrue(ok.isEnabled());
        // Clearing the hospital turns the button off again, so the rule is checked on each edit,
        // not just once.
        type(b, R.id.ed1, "");
        assertFalse(ok.isEnabled());
    }

    @Test
    public void uploadStepsNeedTheirFields() {
        ReportSteps.login("13800005002");
        ReportSteps.buildArchive("一院");
        // as home's 上传档案 opens it: no hospital and no check names given, both loaded
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UploadPRFirActivity.class);
        i.putExtra("insIndex", "2");
        i.putExtra("insId", 2);
        Activity fir = ReportSteps.open(i);
        // Both the hospital and the check title load asynchronously. The title 孕11-13周 comes from
        // insIndex "2" and insId 2.
        waitFor(() -> ReportSteps.text(fir, R.id.edit_hospital).equals("一院") && ReportSteps.text(fir, R.id.edit_week).equals("孕11-13周"));
        assertTrue(fir.findViewById(R.id.ok).isEnabled());
        // A hospital made only of spaces counts as empty.
        type(fir, R.id.edit_hospital, "  ");
        assertFalse(fir.findViewById(R.id.ok).isEnabled());
        type(fir, R.id.edit_hospital, "二院");
        click(fir, R.id.ok);

        Activity sec = ReportSteps.next(fir);
        int[] fields = {R.id.sp, R.id.dsp, R.id.edit_weight, R.id.edit_fundal_height, R.id.edit_ab_cir, R.id.fhr};
        // The button is off before each field is filled, so it turns on only after the sixth value
        // is typed.
        for (int f : fields) {
            assertFalse(sec.findViewById(R.id.ok).isEnabled());
            type(sec, f, "100");
        }
        assertTrue(sec.findViewById(R.id.ok).isEnabled());
        // One space in a single field turns the button off again.
        type(sec, R.id.dsp, " ");
        assertFalse(sec.findViewById(R.id.ok).isEnabled());
    }

    @Test
    public void onePageUploadNeedsItsFieldsAndNamedPhotos() {
        ReportSteps.phone();
        User u = ReportSteps.user("13800005003");
        ReportSteps.login("13800005003");
        ReportSteps.buildArchive("一院");
        Activity all = ReportSteps.open(new Intent(RuntimeEnvironment.getApplication(), UploadAllActvity.class));
        waitFor(() -> ReportSteps.text(all, R.id.ed1).equals("一院"));
        // pickPhoto returns the screen that shows the picked photo; confirming without choosing an
        // item raises a toast and keeps that screen open.
        Activity show = ReportSteps.pickPhoto(all, R.id.up_btn1);
        click(show, R.id.bt_ok);
        assertEquals("请选择检查项目！", ShadowToast.getTextOfLatestToast());
        assertFalse(show.isFinishing());

        type(all, R.id.sp, "118");
        // One value out of six is not enough to save, and nothing reaches the store.
        click(all, R.id.save);
        assertEquals("请补全基础信息和常规检查", ShadowToast.getTextOfLatestToast());
        // connect is called again here just to reach the store.
        assertTrue(TestServer.connect().store.records("report", u.userNo).isEmpty());
    }

    @Test
    public void familyMemberOnlyLooks() throws Exception {
        ReportSteps.login("13800005004");
        ReportSteps.buildArchive("一院");
        ReportSteps.earlierReport("孕20-24周", 1);
        ISpUtil.setBoolean("user_is_mom_self", false); // what a family member's session holds
        ReportListActvity list = ReportSteps.reportList();
        // The latest dialog is captured first, so the check below can tell whether the long press
        // raised a new one.
        android.app.AlertDialog before = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ReportSteps.rows(list, R.id.recycle, 1).getLayoutManager().findViewByPosition(0).performLongClick();
        android.app.AlertDialog asked = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Either no new dialog appeared or it is not showing, so the family member is never
        // offered deletion.
        assertTrue(asked == before || !asked.isShowing());
        click(list, R.id.edit2);
        assertEquals("只有妈妈可以操作哟~", ShadowToast.getTextOfLatestToast());
        // Every start request is drained, and none may name an app component.
        for (android.content.Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent()); // only the system's permission request, no screen of the app
        }
        // The add button stays hidden, and the seeded report is still stored.
        assertEquals(View.GONE, list.findViewById(R.id.add).getVisibility());
        assertEquals(1, TestServer.connect().store.records("report", ReportSteps.user("13800005004").userNo).size());
    }

    @Test
    public void anotherMomsReportsAreRefused() throws Exception {
        StubServer s = TestServer.connect();
        ReportSteps.login("13800005005");
        ReportSteps.earlierReport("孕20-24周", 1);
        // Logging in again switches the session to a second user, who then points mom_user_no at
        // the first user's userNo.
        ReportSteps.login("13800005006");
        ISpUtil.setString("mom_user_no", ReportSteps.user("13800005005").userNo);
        ReportListActvity list = ReportSteps.reportList();
        // The server refuses the request, and the toast carries its message.
        waitFor(() -> "无权查看该用户的数据".equals(ShadowToast.getTextOfLatestToast()));
        // No rows are shown, and the first mom's report is left untouched in the store.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals(1, s.store.records("report", ReportSteps.user("13800005005").userNo).size());
    }
}
