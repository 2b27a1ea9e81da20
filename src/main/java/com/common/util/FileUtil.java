/*
 * Small file tasks with no shared state: choosing a cache directory, writing and reading whole
 * UTF-8 text files, checking an APK against an expected MD5 and starting its install. Failures are
 * logged through LogUtils and reported only as an empty result or false, never thrown, and every
 * stream goes through close() in a finally block.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers: app cache directory, small text files, APK check and install.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * The app's external cache directory when external storage is mounted, else the internal one.
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        // getExternalCacheDir() can return null even when storage is mounted, so the internal
        // cache is the fallback in both cases.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * Writes the text (UTF-8) to dir/fileName, replacing the file and creating the directory.
     */
    public static void save2File(String dir, String fileName, String content) {
        File folder = new File(dir);
        // If dir exists but is a file, mkdirs is skipped and the FileOutputStream below fails and
        // is logged instead.
        if (!folder.exists() && !folder.mkdirs()) {
            LogUtils.error(TAG, "创建目录失败:" + dir);
            return;
        }
        OutputStream out = null;
        try {
            // Opened without append, so an existing file is truncated and replaced; null content
            // writes an empty file.
            out = new FileOutputStream(new File(folder, fileName));
            out.write((content == null ? "" : content).getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtils.error(TAG, "写文件失败:" + e.getMessage());
        } finally {
            close(out);
        }
    }

    /**
     * The text (UTF-8) of dir/fileName, "" when the file is missing or unreadable.
     */
    public static String readFile(String dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized once from length(); an empty file gives "" without any read
            // call.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // read() may return fewer bytes than asked, so the loop repeats; -1 before the buffer
            // fills means the file shrank, and only the bytes read are decoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            LogUtils.error(TAG, "读文件失败:" + e.getMessage());
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Whether the file's MD5 equals the given hex digest (any case).
     */
    public static boolean checkApkMd5(File file, String md5) {
        if (md5 == null || !file.isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Streams the file in 8 KB blocks so a large APK is never held in memory whole; read()
            // returns -1 at the end.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            // toHex gives lowercase, so the ignore-case compare also accepts an uppercase expected
            // digest.
            return EncryptUtils.toHex(digest.digest()).equalsIgnoreCase(md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.error(TAG, "MD5校验失败:" + e.getMessage());
            return false;
        } finally {
            close(in);
        }
    }

    /**
     * Opens the system installer for the APK. From Android 7.0 the file is shared through the
     * app's FileProvider ({@code <package>.fileprovider}, paths in xml/common_file_paths).
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed when the context is an Application or a service rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void close(java.io.Closeable closeable) {
        // Null when the stream constructor itself threw; a failing close is ignored.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing left to do with the stream.
            }
        }
    }
}
