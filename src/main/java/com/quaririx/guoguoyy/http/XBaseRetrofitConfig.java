package com.quaririx.guoguoyy.http;

public class XBaseRetrofitConfig {
    /**
     * Shared by the whole process. It stays null until setBaseUrl is called.
     */
    private static String baseUrl;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseApi) {
        baseUrl = baseApi;
    }
}
