package com.quaririx.guoguoyy.module.check.fhr.bean;

/**
 * One uploaded heart-sound clip: its length and the path the server stored it under.
 */
public class SoundBean {
    /**
     * Seconds, passed on as the clip's Long time when the measurement is saved.
     */
    private long time;
    private String outPath;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getOutPath() {
        return outPath;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }
}
