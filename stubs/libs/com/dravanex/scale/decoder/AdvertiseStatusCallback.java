// Stand-in for the QN scale SDK interface com.dravanex.scale.decoder.AdvertiseStatusCallback,
// which no registry serves: outcome of QNAdvertiseManager.advertise.
package com.dravanex.scale.decoder;

public interface AdvertiseStatusCallback {

    void onStartSuccess();

    void onStartFailure();
}
