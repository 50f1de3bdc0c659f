// Stand-in for the QN scale SDK interface com.dravanex.scale.decoder.FoodMeasureCallback, which no
// registry serves: a kitchen scale's reading.
package com.dravanex.scale.decoder;

import com.dravanex.qnble.scanner.ScanResult;

public interface FoodMeasureCallback {

    void getFoodScaleData(boolean peel, boolean negative, boolean overload, double weight,
                          int scaleVersion, ScanResult scanResult);
}
