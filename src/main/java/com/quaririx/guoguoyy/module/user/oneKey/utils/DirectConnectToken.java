package com.quaririx.guoguoyy.module.user.oneKey.utils;

/**
 * Envelope of a one-key login token, parsed by fastjson in AESUtil.decryptToken: key is the RSA-
 * encrypted AES key, encryptToken the AES-encrypted token, both Base64.
 */
public class DirectConnectToken {
    private String key;
    private String encryptToken;
    private String vendorName;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEncryptToken() {
        return encryptToken;
    }

    public void setEncryptToken(String encryptToken) {
        this.encryptToken = encryptToken;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
