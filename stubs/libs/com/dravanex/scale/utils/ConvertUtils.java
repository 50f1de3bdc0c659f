// Stand-in for the QN scale SDK class com.dravanex.scale.utils.ConvertUtils, which no registry
// serves.
package com.dravanex.scale.utils;

public class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * Two bytes as an unsigned big-endian number: (0x01, 0x2C) gives 300.
     */
    public static int bytes2Int(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }
}
