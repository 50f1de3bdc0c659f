package com.quaririx.guoguoyy.common;

/**
 * App-wide values.
 */
public class Constant {
    /**
     * The push token of this device, sent with every login. It stays empty until a push
     * registration stores one.
     */
    public static String U_TOKEN = "";
}
