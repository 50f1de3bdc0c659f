package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper. The app only declares a field of this type and
 * calls nothing on it, so no member is offered.
 */
public class PhoneNumberAuthHelper {
}
