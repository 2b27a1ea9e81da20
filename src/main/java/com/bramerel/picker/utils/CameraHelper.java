/*
 * take creates a timestamped file under DCIM/Camera, remembers it in a static field and asks a
 * camera app to write into it. The result then reaches the given fragment under its request code.
 * The result handler finds the file through getTakeImageFile, and scanPic announces it to the
 * media scanner. Each take replaces the remembered file.
 */
package com.bramerel.picker.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the system camera to shoot into a new file in DCIM/Camera and makes the shot known to
 * the media store.
 */
public class CameraHelper {

    /**
     * Shared by all callers in the process, and only the latest shot is kept.
     */
    private static File sTakeImageFile;

    /**
     * The file of the last shot started by take, or null.
     */
    public static File getTakeImageFile() {
        return sTakeImageFile;
    }

    /**
     * Opens the camera app for a result with requestCode; nothing happens when there is none.
     */
    public static void take(Fragment fragment, int requestCode) {
        Context context = fragment.getContext();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent it returns early, before startActivityForResult
        // could throw, and the previously remembered file stays.
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name has one-second resolution, so two shots within the same second get the same
        // file; Locale.US keeps the digits plain ASCII.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        sTakeImageFile = new File(dir, name);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // File uris may not leave the app from N on, so the file is handed over as a media
            // store entry.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, sTakeImageFile.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The media-store entry is created before the shot and points at the new file's path.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            uri = Uri.fromFile(sTakeImageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // This flag lets the camera app write to the uri it was handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the media scanner to index the file.
     */
    public static void scanPic(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        // The scan request carries a file: uri built from the file's path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
