/*
 * Decrypts a token that arrives as Base64-encoded JSON holding an RSA-encrypted AES password and
 * an AES-encrypted payload. decryptToken drives the chain: it RSA-decrypts the password with the
 * PKCS#8 key in RSA_PRIVATE_KEY, then AES-CBC-decrypts the payload with an IV built from the app's
 * package name, then parses the result as a string map. The helpers are stateless static methods.
 * AES decryption reports failure as null, while the RSA helpers throw.
 */
package com.quaririx.guoguoyy.module.user.oneKey.utils;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String CipherMode = "AES/CBC/PKCS7Padding";

    public static final String RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    public static final String RSA_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * The password's UTF-8 bytes become the raw key, so it must encode to 16, 24 or 32 bytes or
     * cipher init fails. A null password is treated as empty.
     */
    private static SecretKeySpec createKey(String password) {
        byte[] data = null;
        if (password == null) {
            password = "";
        }
        try {
            data = password.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(data, "AES");
    }

    /**
     * Pads the IV text with spaces to 16 chars and cuts it to 16: "abc" becomes "abc" plus 13
     * spaces, and longer text keeps its first 16 chars. Non-ASCII chars encode to more than 16
     * bytes, which AES init rejects.
     */
    private static IvParameterSpec createIV(String iv) {
        byte[] data = null;
        if (iv == null) {
            iv = "";
        }
        StringBuffer sb = new StringBuffer(16);
        sb.append(iv);
        while (sb.length() < 16) {
            sb.append(" ");
        }
        String substr = sb.substring(0, 16);
        try {
            data = substr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new IvParameterSpec(data);
    }

    /**
     * Any failure, such as a wrong key length, bad padding or wrong IV, is caught and returned as
     * null.
     */
    public static byte[] decryptByte2Byte(byte[] content, String password, String iv) {
        try {
            SecretKeySpec key = createKey(password);
            Cipher cipher;
            cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, key, createIV(iv));
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptByte2String(byte[] content, String password, String iv) {
        byte[] data = decryptByte2Byte(content, password, iv);
        if (data == null) {
            return null;
        }
        // Decodes with the platform default charset.
        return new String(data);
    }

    public static String decryptBase642String(String content, String password, String iv) {
        // Base64 errors are not caught here and reach the caller.
        byte[] data = Base64.decode(content, Base64.DEFAULT);
        return decryptByte2String(data, password, iv);
    }

    public static PrivateKey getPrivateKey(String privateKey) throws Exception {

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(keySpec);
    }

    /**
     * Decrypts a single RSA block and decodes it with the default charset; decryptToken uses this
     * text as the AES password.
     */
    public static String decryptByPrivateKey(byte[] encrypted, String privateKey) throws Exception {
        Key keyPrivate = getPrivateKey(privateKey);
        Cipher cp = Cipher.getInstance(RSA_ALGORITHM);
        cp.init(Cipher.DECRYPT_MODE, keyPrivate);
        byte[] arr = cp.doFinal(encrypted);
        return new String(arr);
    }

    /**
     * Any exception along the chain, including a null result from an earlier step, is caught and
     * makes the method return null. On success the map also holds vendorName from the outer JSON.
     */
    public static HashMap<String, String> decryptToken(Context context, String token) {
        HashMap<String, String> tokenMap = null;
        try {
            DirectConnectToken dcToken = JSON.parseObject(Base64.decode(token, Base64.DEFAULT), DirectConnectToken.class);
            String aeskey = AESUtil.decryptByPrivateKey(Base64.decode(dcToken.getKey(), Base64.DEFAULT), AESUtil.RSA_PRIVATE_KEY);
            // Because createIV uses the package name as IV text, the result depends on which app
            // runs this.
            String encryptToken = AESUtil.decryptBase642String(dcToken.getEncryptToken(), aeskey, context.getPackageName());
            tokenMap = JSON.parseObject(encryptToken, HashMap.class);
            tokenMap.put("vendorName", dcToken.getVendorName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tokenMap;
    }
}
