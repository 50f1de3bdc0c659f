// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.QNFileUtils, which no
// registry serves: reads the licence file given to initSdk and keeps the copy fetched online.
package com.yolanda.health.qnblesdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A path is either a file path or "file:///android_asset/NAME" for a file among the app's assets.
 */
public class QNFileUtils {

    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String SDK_FILE_NAME = "qn_sdk_file.qn";

    private QNFileUtils() {
    }

    public static boolean isFileExists(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            try {
                context.getAssets().open(path.substring(ASSET_PREFIX.length())).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new File(path).isFile();
    }

    /**
     * The whole file as UTF-8 text (trimmed), or null when it cannot be read.
     */
    public static String readSyncFileData(Context context, String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = path.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(path.substring(ASSET_PREFIX.length()))
                : new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Where the licence copy fetched online is kept (in the app's files dir).
     */
    public static String getSdkFilePath(Context context) {
        return new File(context.getFilesDir(), SDK_FILE_NAME).getAbsolutePath();
    }

    public static boolean isSdkFileExist(Context context) {
        return new File(getSdkFilePath(context)).isFile();
    }

    public static boolean writerDataToFile(Context context, String data) {
        if (data == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(getSdkFilePath(context))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
