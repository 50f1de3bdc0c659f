package com.quaririx.guoguoyy.events;

/**
 * Event that carries one code string; it can be replaced later through setWxCode.
 */
public class WxCodeEvents {
    String WxCode;

    public WxCodeEvents(String wxCode) {
        WxCode = wxCode;
    }

    public String getWxCode() {
        return WxCode;
    }

    public void setWxCode(String wxCode) {
        WxCode = wxCode;
    }
}
