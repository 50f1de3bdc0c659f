package com.quaririx.guoguoyy.module.check.fhr.bean;

/**
 * Reply to a heart-sound upload: the path of the converted audio file.
 */
public class TransMp3Bean {
    private String outPath;

    public String getOutPath() {
        return outPath;
    }
}
