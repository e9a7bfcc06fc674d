/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external one. Sizes are the summed lengths of all files found by walking the folders. Clearing
 * walks them the same way and deletes contents depth-first.
 */
package com.elnofen.asset.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and, when mounted, external).
 */
public class CacheUtil {

    public static long getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null; getFolderSize and deleteDir both treat null as
            // nothing there.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return size;
    }

    /**
     * Total cache size as text, e.g. "1.50MB".
     */
    public static String parseCacheSize(Context context) {
        return getFormatSize(getTotalCacheSize(context));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the folder's contents; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first because File.delete fails on a non-empty folder. Failed
                // deletes are ignored and the file stays.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        // Folders themselves add nothing; only file lengths count.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // Limits are powers of 1024: 1023 gives "1023B", 1024 gives "1.00KB", and 1536 gives
        // "1.50KB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return NumFormatUnit.afterPoint2(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return NumFormatUnit.afterPoint2(size / (1024d * 1024)) + "MB";
        }
        return NumFormatUnit.afterPoint2(size / (1024d * 1024 * 1024)) + "GB";
    }
}
