/*
 * Serves Retrofit as one converter factory for both directions: each response type is parsed by a
 * Gson TypeAdapter wrapped in BaseResponseBodyConverter, while request bodies go to a stock
 * GsonConverterFactory built from the same Gson instance, so both directions share its settings.
 * Instances come only from create.
 */
package com.quaririx.guoguoyy.http.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converts response bodies with BaseResponseBodyConverter, which turns an error code of the server
 * into an XBaseException, and writes request bodies (@Body beans) as JSON with Gson.
 */
public final class BaseConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory requestFactory;

    private BaseConverterFactory(Gson gson) {
        this.gson = gson;
        this.requestFactory = GsonConverterFactory.create(gson);
    }

    public static BaseConverterFactory create() {
        return create(new Gson());
    }

    public static BaseConverterFactory create(Gson gson) {
        // Fails when the factory is built rather than at the first call that needs Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new BaseConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken keeps generic arguments, so a declared type such as a List of beans gets an
        // adapter for its element type too.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BaseResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request serialization is left entirely to the Gson delegate; the error-code handling
        // applies only to responses.
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
