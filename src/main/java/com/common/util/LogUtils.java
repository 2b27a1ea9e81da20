/*
 * All four level methods funnel into one synchronized write(), which prints to logcat and, for
 * INFO and above, appends a timestamped line to a per-day file under logDirPath. The file is
 * reopened in append mode for every line, so no handle is kept between calls.
 */
package com.common.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.common.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging: every line goes to logcat; info, warn and error lines are also appended to the day's
 * log file in {@link #logDirPath} (named by {@link #createLogFileName}), which the diagnostic
 * upload sends. Debug lines (the HTTP log among them) stay out of the file, so an upload of the
 * file does not write into the file it is sending.
 */
public class LogUtils {
    /**
     * Directory of the daily log files, ending with a separator.
     */
    public static String logDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/erciyuan/Log/";

    /**
     * Gives the package name, an underscore, the date as yyyy-MM-dd and .log; each line's own date
     * picks its file, so lines after midnight start a new file.
     */
    public static String createLogFileName(Context context, Date date) {
        return context.getPackageName() + "_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + ".log";
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    /**
     * Synchronized so lines from different threads are appended whole and in order.
     */
    private static synchronized void write(int priority, String tag, String msg) {
        // String.valueOf turns a null message into "null" for logcat.
        Log.println(priority, tag, String.valueOf(msg));
        Context context = BaseApp.getContext();
        if (priority < Log.INFO || context == null) {
            // Debug lines stay in logcat; before the application starts there is no file name yet.
            return;
        }
        Date now = new Date();
        File dir = new File(logDirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The level letter is indexed from VERBOSE: WARN (5) minus VERBOSE (2) is 3, which picks
        // W.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                + "VDIWE".charAt(priority - Log.VERBOSE) + "/" + tag + ": " + msg + "\n";
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, createLogFileName(context, now)), true);
            out.write(line.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.w("LogUtils", "log file not written: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // Nothing left to do with the stream.
                }
            }
        }
    }
}
