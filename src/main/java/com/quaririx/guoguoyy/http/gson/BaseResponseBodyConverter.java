package com.quaririx.guoguoyy.http.gson;

import com.google.gson.TypeAdapter;
import com.quaririx.guoguoyy.base.XBaseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class BaseResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String LOG_OUT_TIME = "011001";
    private final TypeAdapter<T> adapter;

    BaseResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can only be read once, so the same string is parsed as JSON and then passed to
        // the adapter.
        String string = value.string();
        System.out.println(string + "vvvvvvvv");

        try {
            JSONObject json = new JSONObject(string);
            String code = json.optString("code");
            // A missing code gives an empty string, so both "000000" and no code count as success.
            if (!code.equals("000000") && !code.isEmpty()) {
                String message;
                if (code.equals(LOG_OUT_TIME)) {
                    message = "登录失效，请重新登录";
                } else {
                    // If "mesg" is missing, getString throws JSONException, which ends up as the
                    // parse-failure error.
                    message = json.getString("mesg");
                }
                throw new XBaseException(code, message);

            }
            return adapter.fromJson(string);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new XBaseException("错误", "解析数据失败");
        } finally {
            // Closes the body on every path, including both throws.
            value.close();
        }
    }
}
