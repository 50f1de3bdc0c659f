/*
 * Plain mutable holder pairing a long time value with a voicedata string, with no behaviour beyond
 * its getters and setters.
 */
package com.quaririx.guoguoyy.module.check.fhr.bean;

public class FhrUpfileRequest {
    private long time;
    private String voicedata;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getVoicedata() {
        return voicedata;
    }

    public void setVoicedata(String voicedata) {
        this.voicedata = voicedata;
    }
}
