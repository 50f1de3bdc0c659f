// Stand-in for the QN scale SDK class com.dravanex.scale.decoder.utils.UnitTransform, which no
// registry serves.
package com.dravanex.scale.decoder.utils;

import com.yolanda.health.qnblesdk.config.Unit;

public class UnitTransform {

    private UnitTransform() {
    }

    /**
     * From the SDK's unit codes (Unit.WEIGHT_UNIT_KG 1, LB 2, JIN 4, ST 8) to the unit numbers of a
     * broadcast scale's advertisement (1 kg, 2 lb, 3 jin, 4 st); any other value gives kg.
     */
    public static int bleToBroadcast(int unit) {
        switch (unit) {
            case Unit.WEIGHT_UNIT_LB:
                return 2;
            case Unit.WEIGHT_UNIT_JIN:
                return 3;
            case Unit.WEIGHT_UNIT_ST:
                return 4;
            case Unit.WEIGHT_UNIT_KG:
            default:
                return 1;
        }
    }
}
