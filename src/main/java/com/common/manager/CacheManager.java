/*
 * Measures and deletes three app directories: the internal cache, the external cache only while
 * external storage is mounted, and the files directory. getCacheSize adds the recursive sizes from
 * getFileSize and renders the total with formatSize. clearCache passes the same directories to
 * deleteDir. The singleton uses double-checked locking on a volatile field.
 */
package com.common.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理
 */
public class CacheManager {

    private static volatile CacheManager instance = null;

    private CacheManager() {}

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取缓存文件夹的大小
     */
    public String getCacheSize(Context context) {
        try {
            long cacheSize;
            long cacheSize1 = getFileSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                long cacheSize2 = getFileSize(context.getExternalCacheDir());
                cacheSize = cacheSize1 + cacheSize2;
            } else {
                cacheSize = cacheSize1;
            }
            long cacheSize3 = getFileSize(context.getFilesDir());
            cacheSize += cacheSize3;
            // Any exception while summing falls through to the literal "0KB" below.
            return formatSize(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0KB";
    }

    /**
     * 清除缓存
     */
    public void clearCache(Context context) {
        // deleteDir removes each directory itself as well as its contents.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        deleteDir(context.getFilesDir());
    }

    /**
     * 递归删除文件夹
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Deletion stops at the first child that cannot be removed, leaving the remaining
                // children and the parent in place.
                if (!success) {
                    return false;
                }
            }
        }
        // Plain files reach this line directly and are deleted; a null dir yields false.
        return dir != null && dir.delete();
    }

    /**
     * 获取文件夹的大小
     */
    private long getFileSize(File file) {
        long size = 0;
        try {
            // A null file makes this throw, and a non-directory makes listFiles return null, which
            // then throws on length. The exception is caught and the size summed so far is
            // returned, so a missing external cache dir counts as 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFileSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     */
    private String formatSize(double size) {
        // Each step divides by 1024 until the value drops below the next unit. 1536 bytes gives
        // 1.5 KB, printed as 1.50 KB after half-up rounding to two places. Under 1024 bytes the
        // raw double prints, such as 512.0 Byte.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + " Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
    }
}
