package com.quaririx.guoguoyy.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WxUtil {

    /**
     * Bitmap 转 byte[] (PNG), as WXMediaMessage.thumbData takes it. needRecycle frees the
     * bitmap afterwards. Where the encoder reads quality as its zlib effort, 100 stores the pixels
     * raw (a 150x150 thumb is then 90 KB, over the 64 KB WeChat takes), so 90 is asked for.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 90, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
