// Stand-in for the QN scale SDK class com.dravanex.scale.measure.broadcast.ScaleBroadcastService,
// which no registry serves: "connects" to a broadcast scale by listening to its advertisements.
// It is a plain class (no manifest entry).
package com.dravanex.scale.measure.broadcast;

import android.content.Context;

import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.BleScanServiceManager;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.measure.MeasurePresenter;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.Date;

/**
 * Scans (as caller "ScaleBroadcastService") and decodes the readings of the scale with the given
 * address (layout in ScaleBleUtils). The first packet heard counts as connected (state 1). Unsteady
 * readings go out as real-time weights (state 6 first). A steady reading after unsteady ones,
 * with a measure code not seen before, is the finished measurement: its weight, the measurement
 * (generated with the user) and state 9. stop() stops the scan and reports state 0.
 */
public class ScaleBroadcastService {

    private static final String SCAN_NAME = "ScaleBroadcastService";

    private static Listener current;

    private ScaleBroadcastService() {
    }

    public static synchronized void start(Context context, BleScale scale, BleUser user, boolean notCheckGPS) {
        Context appContext = context.getApplicationContext();
        current = new Listener(appContext, scale, user);
        BleScanServiceManager.setmOnDeviceScanListener(current);
        BleScanService.startScan(appContext, SCAN_NAME, notCheckGPS);
    }

    public static synchronized void stop(Context context) {
        if (current == null) {
            return;
        }
        Listener listener = current;
        current = null;
        BleScanService.stopScan(context, SCAN_NAME);
        if (listener.heard) {
            listener.presenter.onMeasureStateChange(BleConst.STATE_DISCONNECTED);
        }
    }

    private static final class Listener implements BleScanServiceManager.OnDeviceScanListener {

        private final BleScale scale;
        private final BleUser user;
        private final MeasurePresenter presenter;
        private boolean heard;
        private boolean realTime;
        private int lastMeasureCode = -1;

        Listener(Context context, BleScale scale, BleUser user) {
            this.scale = scale;
            this.user = user;
            this.presenter = new MeasurePresenter(scale.getMac(), context);
        }

        @Override
        public void onScan(ScanResult result) {
            synchronized (ScaleBroadcastService.class) {
                if (current != this || result == null || result.getScanRecord() == null
                        || scale.getMac() == null || !scale.getMac().equalsIgnoreCase(result.getMac())) {
                    return;
                }
                BaseBroadcastData data = BaseBroadcastData.buildData(result.getScanRecord().getBytes(), 121);
                if (data == null) {
                    return;
                }
                if (!heard) {
                    heard = true;
                    presenter.onMeasureStateChange(BleConst.STATE_CONNECTED);
                }
                double weight = data.getWeight();
                if (!data.isSteady()) {
                    if (!realTime) {
                        realTime = true;
                        presenter.onMeasureStateChange(BleConst.STATE_REAL_TIME);
                    }
                    presenter.onGetRealTimeWeight(weight, 0);
                    return;
                }
                if (!realTime || data.getMeasureCode() == lastMeasureCode) {
                    return;
                }
                realTime = false;
                lastMeasureCode = data.getMeasureCode();
                BleScaleData scaleData = new BleScaleData();
                scaleData.setMac(scale.getMac());
                scaleData.setMeasureTime(new Date());
                scaleData.setWeight(weight);
                scaleData.setResistance50(data.getResistanceValue());
                scaleData.setTrueResistance50(data.getResistanceValue());
                scaleData.setHasMeasured(data.getResistanceValue() > 0);
                scaleData.setMethod(scale.getAlgorithm());
                ScaleMeasuredBean bean = new ScaleMeasuredBean();
                bean.setData(scaleData);
                bean.setUser(user);
                presenter.onGetRealTimeWeight(weight, 0);
                presenter.onGetData(bean);
                presenter.onMeasureStateChange(BleConst.STATE_MEASURE_COMPLETED);
            }
        }
    }
}
