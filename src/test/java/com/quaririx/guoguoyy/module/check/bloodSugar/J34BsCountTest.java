/*
 * Saves four blood-sugar records, opens the statistics screen from the records screen and checks
 * its totals. These are the record count, the most frequent meal period and before/after state,
 * and six counts with their percentage shares.
 */
package com.quaririx.guoguoyy.module.check.bloodSugar;

import static com.quaririx.guoguoyy.TestServer.click;
import static com.quaririx.guoguoyy.TestServer.waitFor;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.open;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.saved;
import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: see the blood-sugar statistics, from the records screen. */
@RunWith(RobolectricTestRunner.class)
public class J34BsCountTest {

    @Test
    public void countsSharesMostFrequentTimeAndState() {
        String phone = "13800003401";
        BsSteps.loggedIn(phone);
        saved(phone, "3.1", 3, 1, 10);
        saved(phone, "5.0", 1, 1, 0);
        saved(phone, "7.5", 1, 2, 0);
        saved(phone, "6.7", 2, 2, 3);
        BSrecordActvity records = Robolectric.buildActivity(BSrecordActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), BSrecordActvity.class)).setup().get();
        click(records, R.id.gocount);
        BScountActvity count = open(records, BScountActvity.class);

        // The total of four is waited on because the statistics load after the screen opens.
        waitFor(() -> "4".equals(text(count, R.id.num)));
        assertEquals("3", text(count, R.id.n1));
        // Two of the four records use period 1, shown as 早餐时段.
        assertEquals("早餐时段", text(count, R.id.n2));
        // With two before-meal and two after-meal records, the screen shows 餐前.
        assertEquals("餐前", text(count, R.id.n3));
        int[] counts = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5, R.id.c6};
        int[] rates = {R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4, R.id.rate5, R.id.rate6};
        // Read as normal before (5.0), normal after (6.7), low before (3.1), no low after, no high
        // before, and high after (7.5).
        String[] expected = {"1", "1", "1", "0", "0", "1"}; // before/after × normal, low, high
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], text(count, counts[i]));
            // Each share is the count over the total as a whole percent: 1 of 4 gives 25, and 0
            // gives 0.
            assertEquals(expected[i].equals("1") ? "25" : "0", text(count, rates[i]));
        }
    }
}
