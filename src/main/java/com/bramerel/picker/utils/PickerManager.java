/*
 * One shared instance that connects RxPhotoPicker's setup calls to the picker screens. init stores
 * the loader once, and each start replaces the config.
 */
package com.bramerel.picker.utils;

import android.widget.ImageView;

import com.bramerel.picker.interfaces.OnImageLoadCompleteListener;

/**
 * Holds the picker's image loader and the config of the current run.
 */
public class PickerManager {

    private static final PickerManager INSTANCE = new PickerManager();

    private ImageLoader mImageLoader;
    /**
     * Starts with default options, so getConfig does not return null before the first start.
     */
    private PickerConfig mConfig = new PickerConfig();

    public static PickerManager getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public PickerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(PickerConfig config) {
        mConfig = config;
    }

    /**
     * Loads through the loader given to RxPhotoPicker.init; without one nothing is shown.
     */
    public void display(ImageView imageView, String path, int width, int height, OnImageLoadCompleteListener listener) {
        if (mImageLoader != null) {
            mImageLoader.display(imageView, path, width, height, listener);
        }
    }
}
