// Stand-in for the QN scale SDK class com.dravanex.scale.decoder.ble.QNDecoderImpl, which no
// registry serves: decodes the frames a connected QN body scale notifies and answers them.
package com.dravanex.scale.decoder.ble;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Frame format of this stand-in (byte 0 is the command; numbers are big-endian and unsigned).
 * <pre>
 * scale -> phone (notified on ffe1 / ffe2 / fff1)
 *   10 vv ff                     hello: protocol version vv, flags ff (bit0 heart rate); the
 *                                phone answers with frame 01, state 5 (measuring)
 *   11 wH wL ff                  real-time weight, kg x 100; ff bit0 steady; states 6 then 7
 *   12 wH wL aH aL bH bL         result: weight kg x 100, resistance 50 kHz (a) and 500 kHz (b)
 *                                in ohm; state 9; the phone answers with frame 02
 *   14 pp                        battery percent
 *   15 nn t3 t2 t1 t0 wH wL aH aL stored record: nn records still to come, time in epoch
 *                                seconds, weight kg x 100, resistance 50 kHz; the list is
 *                                reported when nn is 0
 * phone -> scale (written on the matching write characteristic)
 *   01 uu hh gg aa t3 t2 t1 t0   unit (Unit.WEIGHT_UNIT_*), height cm, gender (1 male, 0 female),
 *                                age, time now in epoch seconds
 *   02 fH fL fl bH bL bl         body fat % x 10 and its level, BMI x 10 and its level
 * </pre>
 * Frames shorter than stated are ignored.
 */
public class QNDecoderImpl {

    private static final String TAG = "QNDecoderImpl";

    protected static final int CMD_HELLO = 0x10;
    protected static final int CMD_WEIGHT = 0x11;
    protected static final int CMD_RESULT = 0x12;
    protected static final int CMD_BATTERY = 0x14;
    protected static final int CMD_STORED = 0x15;
    protected static final int CMD_USER = 0x01;
    protected static final int CMD_LEVELS = 0x02;

    protected final BleScale mScale;
    protected final BleUser mUser;
    protected final QNDecoderCallback mCallback;
    /**
     * The characteristic the last frame came on; answers that are not replies to a frame go there.
     */
    protected UUID lastUuid;

    private boolean realTimeReported;
    private boolean steadyReported;
    private final List<ScaleMeasuredBean> storedList = new ArrayList<>();

    public QNDecoderImpl(BleScale scale, BleUser user, QNDecoderCallback callback) {
        this.mScale = scale;
        this.mUser = user;
        this.mCallback = callback;
    }

    public void decode(UUID uuid, byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        lastUuid = uuid;
        int cmd = data[0] & 0xFF;
        switch (cmd) {
            case CMD_HELLO:
                if (data.length >= 3) {
                    onHello(uuid, data);
                }
                break;
            case CMD_WEIGHT:
                if (data.length >= 4) {
                    onWeight(data);
                }
                break;
            case CMD_RESULT:
                if (data.length >= 7) {
                    onResult(uuid, data);
                }
                break;
            case CMD_BATTERY:
                if (data.length >= 2) {
                    mCallback.onGetBatteryInfo(data[1] & 0xFF);
                }
                break;
            case CMD_STORED:
                if (data.length >= 10) {
                    onStored(data);
                }
                break;
            default:
                decodeOther(uuid, data);
                break;
        }
    }

    /**
     * Frames this decoder does not know; logged here, subclasses decode their own.
     */
    protected void decodeOther(UUID uuid, byte[] data) {
        QNLogUtils.log(TAG, "unknown frame:" + QNLogUtils.byte2hex(data));
    }

    public void sendFatAndBmiLevel(UUID uuid, double bodyfat, int bodyfatLevel, double bmi, int bmiLevel) {
        int fat = (int) Math.round(bodyfat * 10);
        int bmi10 = (int) Math.round(bmi * 10);
        byte[] frame = {(byte) CMD_LEVELS, (byte) (fat >> 8), (byte) fat, (byte) bodyfatLevel,
                (byte) (bmi10 >> 8), (byte) bmi10, (byte) bmiLevel};
        mCallback.onWriteBleData(uuid, frame);
    }

    private void onHello(UUID uuid, byte[] data) {
        realTimeReported = false;
        steadyReported = false;
        mCallback.isHeartRateScale((data[2] & 0x01) == 0x01);
        long now = System.currentTimeMillis() / 1000;
        int unit = ScaleConfigManager.getInstance().getScaleConfig().getScaleUnit();
        byte[] frame = {(byte) CMD_USER, (byte) unit, (byte) mUser.getHeight(), (byte) mUser.getGender(),
                (byte) mUser.getAge(new Date()),
                (byte) (now >> 24), (byte) (now >> 16), (byte) (now >> 8), (byte) now};
        mCallback.onWriteScaleData(uuid, frame);
        mCallback.onMeasureStateChange(BleConst.STATE_START_MEASURE);
    }

    private void onWeight(byte[] data) {
        double weight = ConvertUtils.bytes2Int(data[1], data[2]) / 100.0;
        boolean steady = (data[3] & 0x01) == 0x01;
        if (!realTimeReported) {
            realTimeReported = true;
            mCallback.onMeasureStateChange(BleConst.STATE_REAL_TIME);
        }
        mCallback.onGetRealTimeWeight(weight, 0);
        if (steady && !steadyReported) {
            steadyReported = true;
            mCallback.getStableWeightData(weight);
            mCallback.onMeasureStateChange(BleConst.STATE_BODYFAT);
        }
    }

    private void onResult(UUID uuid, byte[] data) {
        double weight = ConvertUtils.bytes2Int(data[1], data[2]) / 100.0;
        int resistance50 = ConvertUtils.bytes2Int(data[3], data[4]);
        int resistance500 = ConvertUtils.bytes2Int(data[5], data[6]);
        ScaleMeasuredBean bean = buildBean(new Date(), weight, resistance50, resistance500);
        realTimeReported = false;
        steadyReported = false;
        mCallback.onGetData(bean);
        mCallback.onMeasureStateChange(BleConst.STATE_MEASURE_COMPLETED);
        mCallback.onNeedSetFatAndBmiLevel(uuid, bean);
    }

    private void onStored(byte[] data) {
        int remaining = data[1] & 0xFF;
        long seconds = ((long) (data[2] & 0xFF) << 24) | ((data[3] & 0xFF) << 16)
                | ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        double weight = ConvertUtils.bytes2Int(data[6], data[7]) / 100.0;
        int resistance50 = ConvertUtils.bytes2Int(data[8], data[9]);
        storedList.add(buildBean(new Date(seconds * 1000), weight, resistance50, 0));
        if (remaining == 0) {
            List<ScaleMeasuredBean> list = new ArrayList<>(storedList);
            storedList.clear();
            mCallback.onGetStoreData(list);
        }
    }

    private ScaleMeasuredBean buildBean(Date time, double weight, int resistance50, int resistance500) {
        BleScaleData scaleData = new BleScaleData();
        scaleData.setMac(mScale.getMac());
        scaleData.setMeasureTime(time);
        scaleData.setWeight(weight);
        scaleData.setResistance50(resistance50);
        scaleData.setResistance500(resistance500);
        scaleData.setTrueResistance50(resistance50);
        scaleData.setTrueResistance500(resistance500);
        scaleData.setHasMeasured(resistance50 > 0);
        scaleData.setMethod(mScale.getAlgorithm());
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(scaleData);
        bean.setUser(mUser);
        return bean;
    }
}
