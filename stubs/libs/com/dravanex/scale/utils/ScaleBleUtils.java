// Stand-in for the QN scale SDK class com.dravanex.scale.utils.ScaleBleUtils, which no registry
// serves: recognises a QN scale by its advertisement and reads its type, model and screen state.
package com.dravanex.scale.utils;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;

import java.util.Locale;

/**
 * Advertisement of a QN scale, as this stand-in reads it: manufacturer-specific data (AD type
 * 0xFF) with company id {@link #QN_COMPANY_ID} (bytes 0x51 0x4E, "QN") and a payload p of at least
 * {@link #PAYLOAD_LENGTH} bytes:
 * <pre>
 * p[0]     measure code (changes with every finished measurement)
 * p[1..2]  weight, big-endian: body scale kg x 100, kitchen scale unit x 10
 * p[3..4]  resistance at 50 kHz in ohm, big-endian
 * p[5]     reserved
 * p[6]     status: bit0 steady, bits1-3 unit, bit4 device type, bit5 peel, bit6 negative,
 *          bit7 overload
 * p[7..8]  internal model id (shown as 4 hex digits, e.g. "0001")
 * p[9]     scale type: 100 BLE, 120 broadcast, 121 broadcast with unit change, 123 kitchen,
 *          124 one-to-one, 130 dual-mode (BLE + WiFi)
 * p[10]    flags: bit0 screen on
 * </pre>
 * The manufacturer structure comes first in the advertisement, so p[i] is byte 4 + i of the raw
 * record (BaseBroadcastData and BroadcastFoodietDecoderImpl read the raw bytes at those places).
 */
public class ScaleBleUtils {

    public static final int QN_COMPANY_ID = 0x4E51;
    public static final int PAYLOAD_LENGTH = 11;

    public static final int TYPE_BLE = 100;
    public static final int TYPE_BROADCAST = 120;
    public static final int TYPE_BROADCAST_UNIT = 121;
    public static final int TYPE_KITCHEN = 123;
    public static final int TYPE_ONE_TO_ONE = 124;
    public static final int TYPE_DOUBLE = 130;

    private ScaleBleUtils() {
    }

    private static byte[] payload(ScanRecord record) {
        if (record == null) {
            return null;
        }
        byte[] payload = record.getManufacturerSpecificData(QN_COMPANY_ID);
        return payload != null && payload.length >= PAYLOAD_LENGTH ? payload : null;
    }

    private static byte[] payload(ScanResult result) {
        return result == null ? null : payload(result.getScanRecord());
    }

    public static boolean isQNScale(ScanResult result) {
        return payload(result) != null;
    }

    /**
     * The scale type byte, or -1 for anything but a QN scale.
     */
    public static int checkScaleType(ScanResult result) {
        byte[] payload = payload(result);
        return payload == null ? -1 : payload[9] & 0xFF;
    }

    /**
     * The internal model id as 4 hex digits; "0000" for anything but a QN scale.
     */
    public static String decodeInternalModel(ScanResult result) {
        byte[] payload = payload(result);
        if (payload == null) {
            return "0000";
        }
        return String.format(Locale.US, "%02X%02X", payload[7] & 0xFF, payload[8] & 0xFF);
    }

    /**
     * Whether the scale's screen is on.
     */
    public static boolean decodeState(ScanRecord record) {
        byte[] payload = payload(record);
        return payload != null && (payload[10] & 0x01) == 0x01;
    }
}
