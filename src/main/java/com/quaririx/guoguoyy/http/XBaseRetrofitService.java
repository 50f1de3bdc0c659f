package com.quaririx.guoguoyy.http;

import com.quaririx.guoguoyy.http.gson.BaseConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Creates the Retrofit services of the app (XBasePresenter.retrofitService). The base URL is read
 * from XBaseRetrofitConfig on every createRs call, and the Retrofit instance is rebuilt when it has
 * changed; the OkHttp client is shared.
 */
public class XBaseRetrofitService {
    private static final long TIMEOUT_SECONDS = 30;
    private static volatile XBaseRetrofitService instance;

    private final OkHttpClient client;
    private Retrofit retrofit;
    /** The base URL retrofit was built with. */
    private String retrofitBaseUrl;

    private XBaseRetrofitService() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static XBaseRetrofitService getInstance() {
        if (instance == null) {
            synchronized (XBaseRetrofitService.class) {
                if (instance == null) {
                    instance = new XBaseRetrofitService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an implementation of the given Retrofit interface, e.g. createRs(IApi.class).
     *
     * @throws IllegalStateException if no base URL has been set
     */
    public synchronized <T> T createRs(Class<T> service) {
        String baseUrl = XBaseRetrofitConfig.getBaseUrl();
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalStateException("XBaseRetrofitConfig.setBaseUrl has not been called");
        }
        // Retrofit resolves the relative paths against a base that ends with "/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(BaseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }
}
