/*
 * Weighs on a simulated BLE scale behind the scale SDK's licence check. With a licence,
 * WGstartActvity receives the streamed weights, saves the steady one, finishes, and starts the
 * result screen without an id. Without a licence, a refusal dialog shows the SDK's status and the
 * start screen stays open. The scale field is shared with the @After method, which switches the
 * scale off and resets ScaleSdk between tests.
 */
package com.quaririx.guoguoyy.module.check.weight;

import static com.quaririx.guoguoyy.module.check.CheckSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import devices.QnScale;
import stubserver.StubServer;

/** J39: weigh on the BLE scale; the steady weight is saved and the latest result opens. */
@RunWith(RobolectricTestRunner.class)
public class J39WgWeighTest {
    private QnScale scale;

    @After
    public void dropSdk() {
        // The scale is switched off before the SDK is reset, so the next test starts with no scale
        // and a fresh SDK.
        scale.switchOff();
        ScaleSdk.reset();
    }

    @Test
    public void behindTheLicenceCheckTheScaleWeighsAndTheWeightIsSaved() {
        StubServer s = TestServer.connect();
        Activity home = CheckSteps.vipHome("13800003911");
        ScaleSdk.phoneWithBle();
        // Only this test marks the SDK as licensed, and that is the one difference between the two
        // tests.
        ScaleSdk.licensed();
        scale = QnScale.switchOn(home);
        // The weight is set before weighing starts, so each value the scale sends leads to 58.35.
        scale.weight = 58.35;
        CheckSteps.popMenu(home, "测体重");
        Intent start = TestServer.nextStarted(home);
        ActivityController<WGstartActvity> c = Robolectric.buildActivity(WGstartActvity.class, start).setup();
        WGstartActvity wg = c.get();
        // The start screen finishes on its own once the steady weight is saved. waitWithClock
        // advances time until that happens.
        CheckSteps.waitWithClock(wg::isFinishing);

        assertEquals("58.35kg", text(wg.getWindow().getDecorView(), R.id.weight));
        // The scale sent several readings, and the last was the steady 58.35.
        assertEquals(58.35, scale.sent.get(scale.sent.size() - 1), 1e-9);
        assertTrue(scale.sent.size() > 2);
        List<JsonObject> recs = s.store.records("wg", TestServer.mom("13800003911").userNo);
        assertEquals(1, recs.size());
        assertEquals(58.35, recs.get(0).get("weight").getAsDouble(), 1e-9);
        Intent result = TestServer.nextStarted(wg);
        assertEquals(WGresultActvity.class.getName(), result.getComponent().getClassName());
        // No id means the result screen shows the latest record, the one just saved.
        assertNull(result.getStringExtra("id"));
        // Running the start screen through pause, stop and destroy must leave the scale
        // disconnected.
        c.pause().stop().destroy();
        assertFalse(scale.isConnected());

        WGresultActvity r = Robolectric.buildActivity(WGresultActvity.class, result).setup().get();
        View v = r.getWindow().getDecorView();
        TestServer.waitFor(() -> text(v, R.id.n1).equals("58"));
        // The result splits the weight into its whole kilograms and the decimal part with its
        // point.
        assertEquals(".35", text(v, R.id.n2));
    }

    @Test
    public void withoutALicenceTheScanIsRefusedWithTheSdksStatus() {
        Activity home = CheckSteps.vipHome("13800003912");
        ScaleSdk.phoneWithBle();
        scale = QnScale.switchOn(home);
        CheckSteps.popMenu(home, "测体重");
        WGstartActvity wg = Robolectric.buildActivity(WGstartActvity.class, TestServer.nextStarted(home)).setup().get();
        // Nothing is awaited here. The refusal dialog is read right after this call.
        TestServer.waitFor(() -> true);
        AlertDialog refusal = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("初始化文件地址错误",
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // After the refusal the start screen stays open with group1 still visible.
        assertFalse(wg.isFinishing());
        assertEquals(View.VISIBLE, wg.findViewById(R.id.group1).getVisibility());
    }
}
