/*
 * Calls the fetal-heart API directly as a logged-in user. It saves a measurement's volatility
 * string, fetches the result by id and checks the quality grade and mean the server derives. It
 * also checks that an all-zero measurement is refused and that another user's results can't be
 * fetched.
 */
package com.quaririx.guoguoyy.module.check.fhr;

import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.api;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.bearer;
import static com.quaririx.guoguoyy.module.check.fhr.FhrSteps.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.quaririx.guoguoyy.TestServer;
import com.quaririx.guoguoyy.base.XBaseException;
import com.quaririx.guoguoyy.module.check.fhr.bean.FhrresultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the stand-in classifies a saved measurement against its range (110–160 bpm), and whose results it shows. */
@RunWith(RobolectricTestRunner.class)
public class FhrServerRulesTest {
    @Before
    public void loggedIn() {
        TestServer.mom("13800001921");
        TestServer.nextStarted(TestServer.login("13800001921"));
    }

    private static FhrresultBean result(String id) {
        return api().getFhrResult(bearer(), id, null).blockingFirst().data;
    }

    @Test
    public void qualityBoundariesAndTheMeanOfPositiveRates() {
        // 109 falls below the 110–160 range and gets 3. Both ends of the range are inside and get
        // 1, and 161 above it gets 2.
        assertEquals("3", result(save("109,")).getQuality());
        assertEquals("1", result(save("110,")).getQuality());
        assertEquals("1", result(save("160,")).getQuality());
        assertEquals("2", result(save("161,")).getQuality());
        FhrresultBean mixed = result(save("0,121,0,130,"));
        // Zeros are skipped: (121 + 130) / 2 = 125.5, reported as 126.
        assertEquals(126, mixed.getValue());
        // Five entries come back for four values and the trailing comma.
        assertEquals(5, mixed.getFhrList().size());
    }

    @Test
    public void nothingHeardIsNotSavedAndOthersResultsStayPrivate() {
        XBaseException e = assertThrows(XBaseException.class, () -> save("0,0,"));
        assertEquals("未测到胎心，无法保存", e.getMessage());
        String stranger = TestServer.mom("13800001922").userNo;
        // Asking by another user's number instead of an id throws.
        assertThrows(XBaseException.class, () -> api().getFhrResult(bearer(), null, stranger).blockingFirst());
    }
}
