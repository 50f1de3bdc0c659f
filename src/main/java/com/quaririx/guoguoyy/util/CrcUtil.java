/*
 * Computes a 16-bit CRC over a byte array bit by bit, least significant bit first, with polynomial
 * 0xA001 and start value 0xFFFF, and renders it as lowercase hex. Both methods run the same loop
 * and differ only in output: getCRC prints the value as is, while getCRC2 swaps its two bytes and
 * pads to four digits.
 */
package com.quaririx.guoguoyy.util;

public class CrcUtil {
    /**
     * 根据输入的字节数组生成CRC-16校验码（初值0xFFFF，多项式0xA001），以十六进制字符串返回
     */
    public static String getCRC(byte[] bytes) {
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        for (i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops a negative byte from sign-extending: byte -1 XORs in 0xFF,
            // not 0xFFFFFFFF. CRC therefore stays within 16 bits, and the right shifts never see a
            // sign bit.
            CRC ^= bytes[i] & 0x000000ff;
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) != 0) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        // toHexString adds no leading zeros, so a result of 0x00AB becomes "ab", and an empty
        // array returns "ffff".
        return Integer.toHexString(CRC);
    }

    /**
     * 同上计算CRC-16，结果高低字节交换后返回
     */
    public static String getCRC2(byte[] bytes) {
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        for (i = 0; i < bytes.length; i++) {
            CRC ^= bytes[i] & 0x000000ff;
            for (j = 0; j < 8; j++) {
                // Testing == 1 is equivalent to != 0 here because the mask leaves a single bit.
                if ((CRC & 0x00000001) == 1) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        // Example: 0x1234 becomes "3412"; always four digits, so 0x3400 yields "0034".
        int result = ((CRC & 0xFF00) >> 8) | ((CRC & 0x00FF) << 8);
        return String.format("%04x", result);
    }
}
