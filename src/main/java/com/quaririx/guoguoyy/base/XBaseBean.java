package com.quaririx.guoguoyy.base;

/**
 * The JSON envelope of most responses: {"code": ..., "mesg": ..., "data": ...}. Callers read data;
 * code and mesg are checked by BaseResponseBodyConverter before Gson maps the envelope.
 */
public class XBaseBean<T> {
    public String code;
    public String mesg;
    public T data;
}
