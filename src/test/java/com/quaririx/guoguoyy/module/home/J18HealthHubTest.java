/*
 * Seeds today's fetal heart rate and blood pressure and yesterday's weight, then opens the health
 * hub. Once the blood pressure result has loaded, each measure card is checked. The card measured
 * today and the card not measured today differ in their check label, and the last values show with
 * their units. A measure never taken shows no last result, and the report hint states a count of
 * days.
 */
package com.quaririx.guoguoyy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J18: the health hub tells per measure whether it was taken today, its last value, and the days to a report. */
@RunWith(RobolectricTestRunner.class)
public class J18HealthHubTest {
    @Test
    public void hubShowsTodaysStatusAndLastResults() {
        String phone = "13800000591";
        User mom = TestServer.mom(phone);
        LocalDate today = TestServer.connect().store.today();
        HomeSteps.reading(mom, "fhr", today + " 09:00:00", "value", 141, "time", 120);
        HomeSteps.reading(mom, "bp", today + " 08:00:00", "sp", 117, "dsp", 75, "heartRate", 71);
        HomeSteps.reading(mom, "wg", today.minusDays(1) + " 07:00:00", "weight", 56.2);
        Activity hub = HomeSteps.hub(phone);
        assertTrue(hub instanceof ProjectActvity);
        // The other texts are read only after this one has appeared, so they are checked against
        // loaded data.
        HomeSteps.waitFor(() -> HomeSteps.text(hub, R.id.result_xy1).equals("117/75"));

        assertEquals("去检测", HomeSteps.text(hub, R.id.check2));
        assertEquals("上次结果 141 BPM", HomeSteps.text(hub, R.id.result2));
        assertEquals("今日检测", HomeSteps.text(hub, R.id.check1));
        assertEquals("上次结果 56.2 公斤", HomeSteps.text(hub, R.id.result1));
        assertEquals("暂无上次检测结果", HomeSteps.text(hub, R.id.result3));
        assertEquals("累计测量3天即可生成报告", HomeSteps.text(hub, R.id.msg2));
    }
}
