/*
 * Maps a PicFilterType to a Glide bitmap transformation from the glide-transformations library,
 * building a new instance on every call.
 */
package com.bravono.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bravono.enumerate.PicFilterType;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation;

public class PicFilterFactory {

    public static Transformation<Bitmap> createFilterTransformation(PicFilterType filterType) {
        Transformation<Bitmap> transformation = null;
        // Switching on a null filterType throws NullPointerException, and any constant without a
        // case returns null, which the caller must handle.
        switch (filterType) {
            case Grayscale:
                transformation = new GrayscaleTransformation();
                break;
            case Blur:
                // Blur is always built with the fixed argument 25.
                transformation = new BlurTransformation(25);
                break;
            case Sepia:
                transformation = new SepiaFilterTransformation();
                break;
            case Toon:
                transformation = new ToonFilterTransformation();
                break;
            default:
                break;
        }
        return transformation;
    }

}
