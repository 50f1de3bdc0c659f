// Stand-in for the QN scale SDK class com.dravanex.scale.decoder.ble.DoubleDecoderImpl, which no
// registry serves: the decoder of a dual-mode (BLE + WiFi) scale, which can also be told a WiFi
// network.
package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.config.DoubleDecoderAdapter;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Frames beyond QNDecoderImpl's:
 * <pre>
 * phone -> scale  03 sl ssid.. pl pwd.. ee tt   WiFi network: SSID and password (UTF-8, with
 *                                               their lengths), the two type bytes as given;
 *                                               state 20
 * scale -> phone  20 rr                         WiFi result: rr 1 joined (state 22), else state 21
 * </pre>
 */
public class DoubleDecoderImpl extends QNDecoderImpl implements DoubleDecoderAdapter {

    private static final int CMD_WIFI = 0x03;
    private static final int CMD_WIFI_RESULT = 0x20;

    public DoubleDecoderImpl(BleScale scale, BleUser user, QNDecoderCallback callback) {
        super(scale, user, callback);
    }

    @Override
    protected void decodeOther(UUID uuid, byte[] data) {
        if ((data[0] & 0xFF) == CMD_WIFI_RESULT && data.length >= 2) {
            mCallback.onMeasureStateChange(data[1] == 1 ? BleConst.STATE_WIFI_SUCCESS : BleConst.STATE_WIFI_FAIL);
            return;
        }
        super.decodeOther(uuid, data);
    }

    @Override
    public void sendWIFIInfo(String ssid, String pwd, int encryptType, int serverType) {
        byte[] ssidBytes = ssid == null ? new byte[0] : ssid.getBytes(StandardCharsets.UTF_8);
        byte[] pwdBytes = pwd == null ? new byte[0] : pwd.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[1 + 1 + ssidBytes.length + 1 + pwdBytes.length + 2];
        int index = 0;
        frame[index++] = (byte) CMD_WIFI;
        frame[index++] = (byte) ssidBytes.length;
        System.arraycopy(ssidBytes, 0, frame, index, ssidBytes.length);
        index += ssidBytes.length;
        frame[index++] = (byte) pwdBytes.length;
        System.arraycopy(pwdBytes, 0, frame, index, pwdBytes.length);
        index += pwdBytes.length;
        frame[index++] = (byte) encryptType;
        frame[index] = (byte) serverType;
        mCallback.onMeasureStateChange(BleConst.STATE_WIFI_START);
        mCallback.onWriteBleData(lastUuid, frame);
    }
}
