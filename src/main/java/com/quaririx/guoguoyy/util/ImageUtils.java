package com.quaririx.guoguoyy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** 读取本地图片; null when the file is missing or not an image. */
    public static Bitmap getSDCardImg(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** 旋转图片 clockwise by angle degrees; a new bitmap, the source is left as it is. */
    public static Bitmap bitmapRotation(Bitmap bmp, int angle) {
        if (bmp == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    /** 保存图片 as JPEG to path, replacing the file there, and returns that file, or null when saving fails. */
    public static File saveBitmapFile(Bitmap bmp, String path) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("compress failed");
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
