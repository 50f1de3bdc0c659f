package com.quaririx.guoguoyy.module.yyUtils.pregReport;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.http.XBaseRetrofitService;
import com.quaririx.guoguoyy.http.api.IApi;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.BuildUserFileActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.actvity.ReportListActvity;
import com.quaririx.guoguoyy.module.yyUtils.pregReport.bean.UploadReportRequest;
import com.quaririx.guoguoyy.util.ISpUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import devices.PhoneGallery;
import stubserver.User;

/** Steps the archive and report tests share: screens opened as the app starts them (closed after each test), photos. */
final class ReportSteps {
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private ReportSteps() {
    }

    /** The phone: its gallery, and the storage and camera permissions granted. */
    static void phone() {
        PhoneGallery.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Logs the mom in through the launcher and returns the intent of the screen it opens (home). */
    static Intent login(String phone) {
        TestServer.mom(phone);
        return TestServer.nextStarted(TestServer.login(phone));
    }

    static User user(String phone) {
        return TestServer.mom(phone);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(TestServer.activityClass(i), i).setup();
        OPEN.add(c);
        return (T) c.get();
    }

    /** The screen the given one started next. */
    static <T extends Activity> T next(Activity from) {
        return open(TestServer.nextStarted(from));
    }

    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The archive list as home's 档案管理 opens it (first check of the schedule). */
    static ReportListActvity reportList() {
        return reportList(1);
    }

    /** The archive list as home's 档案管理 opens it for a mom whose next check is the given one. */
    static ReportListActvity reportList(int check) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportListActvity.class);
        i.putExtra("insIndex", String.valueOf(check));
        i.putExtra("insId", check);
        return open(i);
    }

    /** Builds the archive on its screen: hospital typed, today's date picked. */
    static void buildArchive(BuildUserFileActvity b, String hospital) {
        TestServer.type(b, R.id.ed1, hospital);
        click(b, R.id.time);
        TestServer.confirmLatestDialog();
        click(b, R.id.ok);
        waitFor(b::isFinishing);
    }

    static void buildArchive(String hospital) {
        buildArchive(open(new Intent(RuntimeEnvironment.getApplication(), BuildUserFileActvity.class)), hospital);
    }

    /** The row views of a list once it shows n rows. */
    static RecyclerView rows(Activity a, int id, int n) {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /** Takes a photo and picks it through the screen's button in PictureSelector; returns the confirm screen it opens. */
    static Activity pickPhoto(Activity screen, int button) {
        PhoneGallery.takePhoto("IMG_" + System.nanoTime());
        Intent[] picker = new Intent[1];
        // the picker ignores a second tap within 800 ms, as a user's repeated tap
        waitFor(() -> {
            click(screen, button);
            return (picker[0] = TestServer.started(screen)) != null;
        });
        Activity p = open(picker[0]);
        RecyclerView grid = p.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        waitFor(() -> grid.getLayoutManager().findViewByPosition(1) != null);
        // position 0 is the camera tile, 1 the newest picture
        grid.getLayoutManager().findViewByPosition(1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        // 完成, tapped again while the picker takes it for a double tap
        waitFor(() -> p.findViewById(com.luck.picture.lib.R.id.picture_tv_ok).performClick() && p.isFinishing());
        return next(screen);
    }

    /** On the confirm screen: the item name picked (none for group 3), confirmed; the result handed back to the screen. */
    static void confirmPhoto(Activity screen, Activity show, String item) {
        if (item != null) {
            click(show, R.id.bt_choose);
            pickOption(item);
        }
        click(show, R.id.bt_ok);
        waitFor(show::isFinishing);
        shadowOf(screen).receiveResult(show.getIntent(), shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** In the options picker on top, the given choice picked and confirmed. */
    static void pickOption(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker np = TestServer.find(d.getWindow().getDecorView(), NumberPicker.class);
        int i = Arrays.asList(np.getDisplayedValues()).indexOf(label);
        assertTrue(label, i >= 0);
        np.setValue(i);
        TestServer.confirmLatestDialog();
    }

    /** Presses 确定 on the save dialog (dialog_save_ok) once it shows. */
    static void confirmSaved() {
        Dialog[] saved = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.ok) != null) {
                    saved[0] = d;
                }
            }
            return saved[0] != null;
        });
        saved[0].findViewById(R.id.ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A report the logged-in mom uploaded earlier (through the same call the upload screens make), with one photo of
     * each given group; returns its id.
     */
    static int earlierReport(String title, int... groups) throws Exception {
        UploadReportRequest r = new UploadReportRequest();
        r.setInspectTitle(title);
        r.setInspectIndex("3");
        r.setInspectId(3);
        r.setInspectHospital("市妇幼");
        r.setInspectTime("2026-01-05");
        r.setDsp("70");
        r.setSp("110");
        r.setWeight("60");
        r.setFundalHeight("24");
        r.setWaistline("90");
        r.setBabyFhr(145);
        r.setFetus(1);
        r.setNumberFoetus(1);
        r.setQuickening(1);
        r.setEdema(2);
        r.setType(1);
        List<UploadReportRequest.ItemListEntity> items = new ArrayList<>();
        for (int g : groups) {
            File photo = PhoneGallery.takePhoto("IMG_" + System.nanoTime());
            UploadReportRequest.ItemListEntity e = new UploadReportRequest.ItemListEntity();
            e.setType(g);
            e.setCnName(g == 1 ? "血常规" : g == 2 ? "B超" : null);
            e.setName(g == 1 ? "blood_routine" : g == 2 ? "b_ultrasound" : null);
            e.setUrl(TestServer.connect().store.putFile(Files.readAllBytes(photo.toPath()), ".jpg"));
            items.add(e);
        }
        r.setItemList(items);
        return Integer.parseInt(XBaseRetrofitService.getInstance().createRs(IApi.class)
                .saveUserOwnInspect("Bearer " + ISpUtil.getString("access_token"), r).blockingFirst().data);
    }
}
