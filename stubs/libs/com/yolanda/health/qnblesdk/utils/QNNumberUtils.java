// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.QNNumberUtils, which no
// registry serves: formats a weight in kg for a target unit.
package com.yolanda.health.qnblesdk.utils;

import com.yolanda.health.qnblesdk.config.Unit;

import java.util.Locale;

public class QNNumberUtils {

    private static final double LB_PER_KG = 2.20462262;
    private static final double LB_PER_ST = 14;

    private QNNumberUtils() {
    }

    /**
     * weight is in kg; unit is one of the Unit.WEIGHT_UNIT_* codes (kg for any other value).
     * Examples: (60, KG) "60.0kg", (60, LB) "132.3lb", (60, JIN) "120.0斤", (60, ST) "9st6.3lb".
     */
    public static String getValueStrWithUnit(double weight, int unit) {
        switch (unit) {
            case Unit.WEIGHT_UNIT_LB:
                return String.format(Locale.US, "%.1f%s", weight * LB_PER_KG, Unit.WEIGHT_UNIT_LB_STR);
            case Unit.WEIGHT_UNIT_JIN:
                return String.format(Locale.US, "%.1f%s", weight * 2, Unit.WEIGHT_UNIT_JIN_STR);
            case Unit.WEIGHT_UNIT_ST:
                double lb = weight * LB_PER_KG;
                int st = (int) (lb / LB_PER_ST);
                return String.format(Locale.US, "%d%s%.1f%s", st, Unit.WEIGHT_UNIT_ST_STR,
                        lb - st * LB_PER_ST, Unit.WEIGHT_UNIT_LB_STR);
            case Unit.WEIGHT_UNIT_KG:
            default:
                return String.format(Locale.US, "%.1f%s", weight, Unit.WEIGHT_UNIT_KG_STR);
        }
    }
}
