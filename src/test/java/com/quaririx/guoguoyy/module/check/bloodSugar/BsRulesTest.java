package com.quaririx.guoguoyy.module.check.bloodSugar;

import static com.quaririx.guoguoyy.module.check.bloodSugar.BsSteps.saved;
import static org.junit.Assert.assertEquals;

import com.quaririx.guoguoyy.util.CrcUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the blood-sugar jobs rest on: the set-time command's CRC and the grading against the ranges. */
@RunWith(RobolectricTestRunner.class)
public class BsRulesTest {

    /** The CRC of "set time 2025-06-18 10:30:00" and of 10:00:05, whose swapped CRC begins with a zero digit. */
    @Test
    public void setTimeCrcIsFourDigitsOfTheSwappedModbusCrc() {
        byte[] cmd = {0x01, 0x10, 0x01, 0x20, 0x44, 0x66, 0x00, 0x06, 25, 6, 18, 10, 30, 0};
        assertEquals("c323", CrcUtil.getCRC2(cmd));
        cmd[12] = 0;
        cmd[13] = 5;
        assertEquals("0a80", CrcUtil.getCRC2(cmd));
    }

    @Test
    public void fastingAndAfterMealReadingsAreGradedWithBothBoundsNormal() {
        String phone = "13800003501";
        String[][] cases = { // value, type (1 before / fasting, 2 after), quality
                {"3.2", "1", "3"}, {"3.3", "1", "1"}, {"5.3", "1", "1"}, {"5.4", "1", "2"},
                {"3.2", "2", "3"}, {"3.3", "2", "1"}, {"6.7", "2", "1"}, {"6.8", "2", "2"}};
        for (String[] c : cases) {
            assertEquals(c[0] + "/" + c[1], c[2],
                    saved(phone, c[0], 1, Integer.parseInt(c[1]), 0).get("quality").getAsString());
        }
    }
}
