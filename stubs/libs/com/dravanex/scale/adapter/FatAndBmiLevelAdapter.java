// Stand-in for the QN scale SDK interface com.dravanex.scale.adapter.FatAndBmiLevelAdapter, which
// no registry serves: grades body fat and BMI for the scale's display.
package com.dravanex.scale.adapter;

import com.dravanex.scale.model.BleScaleData;

public interface FatAndBmiLevelAdapter {

    int getBodyfatLevel(BleScaleData data);

    int getBmiLevel(BleScaleData data);
}
