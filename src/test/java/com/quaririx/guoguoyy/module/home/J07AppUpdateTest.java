package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J07: home offers the stand-in's newer version and downloads its package with progress. */
@RunWith(RobolectricTestRunner.class)
public class J07AppUpdateTest {
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        shadowOf(MainApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeSteps.home("13800000511", false);
        HomeSteps.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2.0.0", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2.0.0", ((TextView) offer.findViewById(R.id.verionName)).getText().toString());

        offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView percent = progress.findViewById(R.id.tv_progress);
        HomeSteps.waitFor(() -> "100%".equals(percent.getText().toString()) && !progress.isShowing());

        File[] apks = new File(MainApp.getInstance().getExternalFilesDir(null), "versionchecklib")
                .listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals(1, apks.length);
        assertEquals(65536, apks[0].length());
    }
}
