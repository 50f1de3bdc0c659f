package com.kitnew.ble.utils;

/**
 * Stand-in for com.kitnew.ble.utils.EncryptUtils of the QN scale SDK. decrypt() opens the SDK's licence data (its
 * config file and its check server's reply). The stand-in holds no key and decodes nothing: it returns null, which
 * QNBleApi treats as unusable licence data, so the SDK's licence check stays in force.
 */
public class EncryptUtils {

    public static String decrypt(String data) {
        return null;
    }
}
