package com.mobile.auth.a.a;

/**
 * Stand-in for the Aliyun number-auth SDK's store config type com.mobile.auth.a.a.e, the type of the bundled
 * class c's constructor argument. c uses no member of it.
 */
public class e {
}
