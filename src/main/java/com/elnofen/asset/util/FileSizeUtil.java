/*
 * Measures a file, or a folder by summing every file beneath it, and returns the byte count either
 * as a double in a chosen unit or as text with a unit picked by size. Both public methods count
 * through getFileSize and getFileSizes and round the total through NumFormatUnit.afterPoint2.
 * Measuring a path that does not exist creates it as an empty file, so these calls can change the
 * disk.
 */
package com.elnofen.asset.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

public class FileSizeUtil {
    /**
     * Unit selectors for getFileOrFilesSize; any other value makes it return 0.
     */
    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值


    /**
     * 获取指定文件或文件夹大小
     *
     * @param filePath
     * @param sizeType
     * @return
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {

        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize, sizeType);
    }

    /**
     * 获取指定文件或文件夹大小，自动选择单位
     *
     * @param filePath
     */
    public static String getAutoFileOrFilesSize(String filePath) {

        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 获取文件大小，文件不存在时创建空文件
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            try {
                // On a freshly opened stream, available() reports the bytes readable from the
                // start, and that is taken as the file size.
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            // A missing path is created empty and counted as 0 bytes.
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹的大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // listFiles returns null for a directory it cannot list; the exception this causes is
        // caught by the public callers, which then report 0.
        File f1[] = f.listFiles();
        for (int i = 0; i < f1.length; i++) {
            if (f1[i].isDirectory()) {
                size = size + getFileSizes(f1[i]);
            } else {
                size = size + getFileSize(f1[i]);
            }
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    private static String FormetFileSize(long size) {
        // Thresholds are powers of 1024; for example, 1536 bytes is below 1048576, so it becomes
        // 1536 / 1024 = 1.5, is formatted by afterPoint2 and gets the suffix KB.
        if (size == 0){
            return "0B";
        }
        if (size < 1024){
            return NumFormatUnit.afterPoint2((double) size) + "B";
        }else if (size < 1024 * 1024){
            return NumFormatUnit.afterPoint2((double) size / 1024) + "KB";
        }else if (size < 1024 * 1024 * 1024){
            return NumFormatUnit.afterPoint2((double) size / (1024 * 1024)) + "MB";
        }else {
            // 1024 * 1024 * 1024 still fits in an int, so none of these divisors overflow.
            return NumFormatUnit.afterPoint2((double) size / (1024 * 1024 * 1024)) + "GB";
        }
    }

    /**
     * 转换文件大小单位(B/KB/MB/GB)
     *
     * @param size   long
     * @param sizeType int
     * @return
     */
    private static double FormetFileSize(long size, int sizeType) {
        double fileSizeLong = 0;
        // Each unit rounds through afterPoint2's text and parses it back into a double; an unknown
        // sizeType matches no case and leaves 0.
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(NumFormatUnit.afterPoint2((double) size));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(NumFormatUnit.afterPoint2((double) size / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(NumFormatUnit.afterPoint2((double) size / (1024 * 1024)));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(NumFormatUnit.afterPoint2((double) size / (1024 * 1024 * 1024)));
                break;
        }
        return fileSizeLong;
    }
}
