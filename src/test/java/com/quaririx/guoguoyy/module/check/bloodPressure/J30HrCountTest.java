/*
 * Reaches the heart-rate statistics screen through home, the hub and the heart-rate records, once
 * with three readings and once with none.
 */
package com.quaririx.guoguoyy.module.check.bloodPressure;

import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.loaded;
import static com.quaririx.guoguoyy.module.check.bloodPressure.BpSteps.text;
import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.module.check.bloodPressure.BR.BRcountActvity;
import com.quaririx.guoguoyy.module.check.bloodPressure.BR.BRrecActvity;
import com.quaririx.guoguoyy.module.tab.project_tab.ProjectActvity;
import com.quaririx.guoguoyy.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

/** J30: heart-rate statistics, the average to two decimals, or "--" before any reading. */
@RunWith(RobolectricTestRunner.class)
public class J30HrCountTest {

    @After
    public void close() {
        BpSteps.closeAll();
    }

    @Test
    public void statisticsWithTheAverageToTwoDecimals() {
        User mom = TestServer.mom("13800003001");
        BpSteps.measured(mom, 3, 118, 76, 58);
        BpSteps.measured(mom, 0, 120, 80, 72);
        BpSteps.measured(mom, 0, 121, 79, 111);
        BRcountActvity count = statistics(mom);

        assertEquals("3", loaded(count, R.id.num, ""));
        // Readings three days back and today count as two days.
        assertEquals("2", text(count, R.id.n1));
        // (58 + 72 + 111) / 3 = 80.333…, shown to two decimals as 80.33.
        assertEquals("80.33", text(count, R.id.n3));
        assertEquals("1 1 1", text(count, R.id.c1) + " " + text(count, R.id.c2) + " " + text(count, R.id.c3));
        // Each class holds one of three readings, 33.3 percent, shown as 33.
        assertEquals("33 33 33", text(count, R.id.rate1) + " " + text(count, R.id.rate2) + " " + text(count, R.id.rate3));
    }

    @Test
    public void noReadingShowsDashesForTheAverage() {
        BRcountActvity count = statistics(TestServer.mom("13800003002"));
        // A new mom has no readings, so the count is 0 and no average can be taken.
        assertEquals("0", loaded(count, R.id.num, ""));
        assertEquals("--", text(count, R.id.n3));
    }

    /**
     * Logs in on home as a VIP, then opens the hub, the heart-rate records (xv2) and their gocount
     * view.
     */
    private static BRcountActvity statistics(User mom) {
        ProjectActvity hub = BpSteps.open(BpSteps.home(mom.phoneNo), R.id.go_check1, ProjectActvity.class);
        return BpSteps.open(BpSteps.open(hub, R.id.xv2, BRrecActvity.class), R.id.gocount, BRcountActvity.class);
    }
}
