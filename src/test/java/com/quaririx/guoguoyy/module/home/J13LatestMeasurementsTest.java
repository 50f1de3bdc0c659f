/*
 * Seeds two blood pressure readings, a fetal heart rate and a two-day-old temperature, then checks
 * home's latest-measurement rows. The blood pressure row must show the later 08:15 reading and the
 * temperature row its 36.7. Tapping the blood pressure row must open its result for that reading's
 * objectId, and the temperature row's again button opens temperature input. Once Bluetooth
 * permissions, LE support and an enabled adapter are set on the shadows, the fetal heart rate
 * row's again button must open the fhr start screen.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.MainApp;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.bloodPressure.BPresultActvity;
import com.quaririx.guoguoyy.module.check.fhr.FhrstartActvity;
import com.quaririx.guoguoyy.module.check.temperature.TPinputActvity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J13: home lists the latest reading of each measure; a row opens its result, "again" measures anew. */
@RunWith(RobolectricTestRunner.class)
public class J13LatestMeasurementsTest {
    @Test
    public void rowsOpenResultsAndMeasureAgain() {
        String phone = "13800000561";
        User mom = TestServer.mom(phone);
        String today = TestServer.connect().store.today().toString();
        HomeSteps.reading(mom, "bp", today + " 07:30:00", "sp", 118, "dsp", 76, "heartRate", 80);
        // Only this later reading is kept, since it is the one the row must show and then open by
        // objectId.
        JsonObject bp = HomeSteps.reading(mom, "bp", today + " 08:15:00", "sp", 121, "dsp", 79, "heartRate", 74);
        HomeSteps.reading(mom, "fhr", today + " 09:05:00", "value", 142, "time", 180);
        HomeSteps.reading(mom, "tp", LocalDate.parse(today).minusDays(2) + " 21:40:00", "value", 36.7);
        HomeActvity home = HomeSteps.home(phone, false);

        // Row 0 is blood pressure, row 1 fetal heart rate and row 2 temperature, going by what
        // each check below reads and opens.
        View bpRow = HomeSteps.row(home, R.id.recy_check, 0);
        assertEquals("测量时间08:15", HomeSteps.text(bpRow, R.id.time));
        assertEquals("最新血压 121/79 mmHg", HomeSteps.text(bpRow, R.id.num1));
        View tpRow = HomeSteps.row(home, R.id.recy_check, 2);
        assertEquals("最新记录 36.7 ℃", HomeSteps.text(tpRow, R.id.num));

        bpRow.performClick();
        Intent result = TestServer.nextStarted(home);
        assertEquals(BPresultActvity.class.getName(), result.getComponent().getClassName());
        assertEquals(bp.get("objectId").getAsString(), result.getStringExtra("id"));

        tpRow.findViewById(R.id.again).performClick();
        assertEquals(TPinputActvity.class.getName(), TestServer.nextStarted(home).getComponent().getClassName());

        // The fhr again tap is made only after these shadows report the scan, connect and fine
        // location permissions as granted, BLE as supported and the adapter as switched on.
        shadowOf(MainApp.getInstance()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(MainApp.getInstance().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HomeSteps.row(home, R.id.recy_check, 1).findViewById(R.id.again).performClick();
        assertEquals(FhrstartActvity.class.getName(), TestServer.nextStarted(home).getComponent().getClassName());
    }
}
