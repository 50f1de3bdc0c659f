// Stand-in for the QN scale SDK class com.dravanex.qnble.scanner.ScanRecord (a back-port of
// android.bluetooth.le.ScanRecord), which no registry serves: the parsed advertising data.
package com.dravanex.qnble.scanner;

import android.util.SparseArray;

import java.nio.charset.StandardCharsets;

/**
 * Advertising data is a run of AD structures: a length byte (covering type and data), a type byte
 * and the data. A length of 0 ends the data early. Kept here: the local name (types 0x08/0x09) and
 * the manufacturer-specific data (type 0xFF: a 16-bit little-endian company id, then the payload).
 */
public class ScanRecord {

    private static final int TYPE_SHORT_LOCAL_NAME = 0x08;
    private static final int TYPE_COMPLETE_LOCAL_NAME = 0x09;
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final byte[] bytes;
    private final String deviceName;
    private final SparseArray<byte[]> manufacturerSpecificData;

    private ScanRecord(byte[] bytes, String deviceName, SparseArray<byte[]> manufacturerSpecificData) {
        this.bytes = bytes;
        this.deviceName = deviceName;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    /**
     * Null for null bytes or a structure that runs past the end.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        String name = null;
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0) {
                break;
            }
            // The structure takes bytes index .. index + length.
            if (index + length >= scanRecord.length) {
                return null;
            }
            int type = scanRecord[index + 1] & 0xFF;
            int dataStart = index + 2;
            int dataLength = length - 1;
            switch (type) {
                case TYPE_SHORT_LOCAL_NAME:
                case TYPE_COMPLETE_LOCAL_NAME:
                    name = new String(scanRecord, dataStart, dataLength, StandardCharsets.UTF_8);
                    break;
                case TYPE_MANUFACTURER_SPECIFIC_DATA:
                    if (dataLength >= 2) {
                        int companyId = (scanRecord[dataStart] & 0xFF) | ((scanRecord[dataStart + 1] & 0xFF) << 8);
                        byte[] payload = new byte[dataLength - 2];
                        System.arraycopy(scanRecord, dataStart + 2, payload, 0, payload.length);
                        manufacturerData.put(companyId, payload);
                    }
                    break;
                default:
                    break;
            }
            index += length + 1;
        }
        return new ScanRecord(scanRecord, name, manufacturerData);
    }

    /**
     * The raw advertising data.
     */
    public byte[] getBytes() {
        return bytes;
    }

    /**
     * The advertised local name, or null.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The payload after the company id, or null.
     */
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerSpecificData.get(manufacturerId);
    }
}
