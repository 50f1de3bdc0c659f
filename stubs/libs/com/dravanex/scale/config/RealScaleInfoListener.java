// Stand-in for the QN scale SDK interface com.dravanex.scale.config.RealScaleInfoListener, which
// no registry serves.
package com.dravanex.scale.config;

import com.dravanex.scale.model.ScaleInfo;

/**
 * Told when a kitchen scale reports a new unit.
 */
public interface RealScaleInfoListener {

    void onScaleInfo(ScaleInfo scaleInfo);
}
