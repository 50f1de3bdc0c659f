package com.quaririx.guoguoyy.util.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Local cache of the guide videos, one file per URL in the app's cache folder "video-cache". getProxyUrl hands the
 * player the cached file when one is there, else the URL itself.
 */
public class ProxyVideoCacheManager {
    private static ProxyVideoCacheManager sProxy;

    private final File mCacheDir;

    private ProxyVideoCacheManager(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new ProxyVideoCacheManager(cacheDir(context));
        }
        return sProxy;
    }

    /**
     * 有缓存文件时返回其地址，否则原样返回 url
     */
    public String getProxyUrl(String url) {
        File cached = cacheFile(mCacheDir, url);
        return cached.isFile() ? Uri.fromFile(cached).toString() : url;
    }

    /**
     * 删除 url 对应的缓存文件
     */
    public static void clearDefaultCache(Context context, String url) {
        cacheFile(cacheDir(context), url).delete();
    }

    /**
     * 删除全部缓存文件
     */
    public static void clearAllCache(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    private static File cacheDir(Context context) {
        Context app = context.getApplicationContext();
        File base = app.getExternalCacheDir();
        return new File(base != null ? base : app.getCacheDir(), "video-cache");
    }

    /** The file name is a name-based UUID of the URL, so any URL maps to one safe file name. */
    private static File cacheFile(File dir, String url) {
        return new File(dir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
