package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun number-auth SDK's TokenResultListener. The app only declares a field of this type and
 * implements nothing, so no member is declared.
 */
public interface TokenResultListener {
}
