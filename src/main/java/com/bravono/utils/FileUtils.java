/*
 * Two small file helpers: one creates a new, empty, timestamp-named JPEG file in the cache
 * directory, and the other converts a file's length in bytes to megabytes.
 */
package com.bravono.utils;

import android.content.Context;

import com.common.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the avatar crop and log upload screens.
 */
public class FileUtils {

    /** Creates an empty, uniquely named JPEG file in the app cache directory. */
    public static File createTempImageFile(Context context) throws IOException {
        File file = new File(FileUtil.getCacheDirectory(context), "crop_" + System.currentTimeMillis() + ".jpg");
        file.createNewFile();
        return file;
    }

    /** Size of the file in MB; 0 when it does not exist. */
    public static float getFileSize(File file) {
        // Example: 5,242,880 bytes gives 5.0; the float division keeps fractions, so 524,288 bytes
        // gives 0.5.
        return file.length() / 1024f / 1024f;
    }
}
