package com.bramerel.picker.utils;

import android.widget.ImageView;

import com.bramerel.picker.interfaces.OnImageLoadCompleteListener;

/**
 * Image loading the host app gives the picker through RxPhotoPicker.init.
 */
public interface ImageLoader {

    /**
     * Shows the image at path in imageView, decoded for about width x height pixels; listener,
     * which may be null, is told when it is shown.
     */
    void display(ImageView imageView, String path, int width, int height, OnImageLoadCompleteListener listener);
}
