package com.quaririx.guoguoyy.base;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Observer of one request. Results arrive on the main thread (see XBasePresenter.addDisposable).
 * When showLoading is true the view's loading dialog is shown on subscribe and hidden when the
 * request ends either way. Every failure reaches onError(String code, String msg): a server error
 * keeps the server's code and message, other failures get one of the codes below.
 */
public abstract class XBaseObserver<T> extends DisposableObserver<T> {
    /** The response could not be parsed. */
    public static final String PARSE_ERROR = "1001";
    /** The server answered with an HTTP error status. */
    public static final String BAD_NETWORK = "1002";
    /** The server could not be reached. */
    public static final String CONNECT_ERROR = "1003";
    /** The request timed out. */
    public static final String CONNECT_TIMEOUT = "1004";
    /** Any other failure. */
    public static final String OTHER_ERROR = "1005";

    private final XBaseView view;
    private final boolean showLoading;

    public XBaseObserver(XBaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof XBaseException) {
            onError(((XBaseException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            onError(BAD_NETWORK, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onError(PARSE_ERROR, "解析数据失败");
        } else if (e instanceof SocketTimeoutException) {
            onError(CONNECT_TIMEOUT, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onError(CONNECT_ERROR, "连接服务器失败");
        } else if (e instanceof IOException) {
            onError(BAD_NETWORK, "网络错误");
        } else {
            onError(OTHER_ERROR, "未知错误");
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (showLoading && view != null) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String code, String msg);
}
