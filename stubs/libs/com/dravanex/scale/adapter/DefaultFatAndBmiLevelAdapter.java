// Stand-in for the QN scale SDK class com.dravanex.scale.adapter.DefaultFatAndBmiLevelAdapter,
// which no registry serves: the grading used when the app registers none.
package com.dravanex.scale.adapter;

import com.dravanex.scale.model.BleScaleData;

/**
 * Levels 1 low, 2 normal, 3 high, 4 very high. BMI on the Chinese adult bands (18.5, 24, 28).
 * Body fat on sex-neutral bands (11, 22, 30 %), since the data carries no sex.
 */
public class DefaultFatAndBmiLevelAdapter implements FatAndBmiLevelAdapter {

    public DefaultFatAndBmiLevelAdapter() {
    }

    @Override
    public int getBodyfatLevel(BleScaleData data) {
        return level(data.getBodyfat(), 11, 22, 30);
    }

    @Override
    public int getBmiLevel(BleScaleData data) {
        return level(data.getBmi(), 18.5, 24, 28);
    }

    private static int level(double value, double low, double normal, double high) {
        if (value < low) {
            return 1;
        }
        if (value < normal) {
            return 2;
        }
        if (value < high) {
            return 3;
        }
        return 4;
    }
}
