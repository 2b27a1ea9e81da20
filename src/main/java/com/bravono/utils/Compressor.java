/*
 * Reads the source image's dimensions without decoding its pixels, picks a power-of-two sample
 * size so the real decode lands near the target, scales the result down until its longer side is
 * at most 1280 pixels, and writes it as a quality-80 JPEG. Each call decodes afresh and writes a
 * new timestamp-named file in the cache directory, while the source file is only read.
 */
package com.bravono.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.BaseApp;
import com.common.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks one image file to at most MAX_SIDE pixels on its longer side and writes it as a JPEG
 * into the app cache directory.
 */
public class Compressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final String path;

    public Compressor(String path) {
        this.path = path;
    }

    /**
     * Returns the compressed copy; throws when the source cannot be decoded or the copy not written.
     */
    public File start() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: 4000x3000 gives a side of 4000; the loop doubles sample to 2 because 4000/2 is
        // at least 1280, then stops because 4000/4 is 1000, so the decode comes out at 2000x1500.
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // Continuing the example, 1280/2000 = 0.64, so the bitmap becomes 1280x960; an image
        // already within 1280 pixels gets a scale of at least 1 and is never enlarged.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(FileUtil.getCacheDirectory(BaseApp.getContext()), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
