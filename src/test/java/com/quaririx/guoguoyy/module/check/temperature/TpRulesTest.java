/*
 * Pins down three rules of temperature entry with small tables. The ok button is enabled only for
 * three digits between 320 and 420. Grades change at 36.0 and at 37.3, both inclusive. Opening the
 * result screen with no reading shows a toast and no advice.
 */
package com.quaririx.guoguoyy.module.check.temperature;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quaririx.guoguoyy.R;
import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.module.check.CheckSteps;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The rules temperature entry rests on: the input check, the grading boundaries, no result without a reading. */
@RunWith(RobolectricTestRunner.class)
public class TpRulesTest {
    /**
     * Each typed string is paired by index with whether ok should be enabled. 320 and 420 are
     * inside the range, 319, 421 and 300 are outside, and the two-digit 36 is refused. The typed
     * string is the assertion message, so a failure names its case.
     */
    @Test
    public void okIsEnabledOnlyForThreeDigitsFrom320To420() {
        CheckSteps.vipHome("13800003901");
        TPinputActvity input = Robolectric.buildActivity(TPinputActvity.class).setup().get();
        ViewGroup code = input.findViewById(R.id.verifView);
        View ok = input.findViewById(R.id.ok);
        String[] typed = {"365", "300", "421", "36", "320", "319", "420"};
        boolean[] enabled = {true, false, false, false, true, false, true};
        for (int i = 0; i < typed.length; i++) {
            CheckSteps.digits(code, typed[i]);
            assertEquals(typed[i], enabled[i], ok.isEnabled());
        }
    }

    /**
     * Each reading is typed on a new input screen. 35.9 grades 3, 36.0 and 37.3 grade 1, and 37.4
     * grades 2. So both boundaries belong to grade 1.
     */
    @Test
    public void readingsAreGradedAt36And37Point3Inclusive() {
        StubServer s = TestServer.connect();
        String phone = "13800003902";
        CheckSteps.vipHome(phone);
        List<JsonObject> recs = s.store.records("tp", TestServer.mom(phone).userNo);
        String[] typed = {"359", "360", "373", "374"};
        String[] quality = {"3", "1", "1", "2"};
        for (int i = 0; i < typed.length; i++) {
            TPinputActvity input = Robolectric.buildActivity(TPinputActvity.class).setup().get();
            CheckSteps.digits(input.findViewById(R.id.verifView), typed[i]);
            TestServer.click(input, R.id.ok);
            int n = i + 1;
            // The i-th click's save is waited for by the list reaching i + 1 entries before its
            // quality is read.
            TestServer.waitFor(() -> recs.size() == n);
            assertEquals(typed[i], quality[i], recs.get(i).get("quality").getAsString());
        }
    }

    /**
     * A user with no readings gets the 暂无记录 toast, and the advice view stays empty.
     */
    @Test
    public void aResultWithoutAnyReadingIsRefused() {
        CheckSteps.vipHome("13800003903");
        TPresultActvity r = Robolectric.buildActivity(TPresultActvity.class).setup().get();
        TestServer.waitFor(() -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", CheckSteps.text(r.getWindow().getDecorView(), R.id.jianyi));
    }
}
