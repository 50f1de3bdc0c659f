package com.mobile.auth.d;

/**
 * Stand-in for the Aliyun number-auth SDK's record type com.mobile.auth.d.d, the bound of the bundled class c's
 * type parameter. c uses no member of it.
 */
public class d {
}
