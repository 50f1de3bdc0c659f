package com.quaririx.guoguoyy.base;

/**
 * A failure reported by the server (or a response that could not be parsed), with the server's
 * code. It is unchecked, so it passes through Retrofit to XBaseObserver.onError(Throwable), which
 * hands code and message to onError(String, String).
 */
public class XBaseException extends RuntimeException {
    private final String code;

    public XBaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
