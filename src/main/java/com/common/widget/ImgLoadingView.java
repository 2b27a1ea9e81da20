/*
 * Keeps a placeholder background and size in fields through chainable setters, then puts them on
 * the view together in one call.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder shown under an image while it loads: a background drawable at a given size. The
 * setters only store values; applyLayout() puts them on the view.
 */
public class ImgLoadingView extends View {
    private Drawable mLoadingBackground;
    /**
     * Sizes are pixels held as floats; applyLayout truncates them, so 120.7 becomes 120, and an
     * unset size is 0.
     */
    private float mImgWidth;
    private float mImgHeight;

    public ImgLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgLoadingView setLoadingBackground(Drawable background) {
        mLoadingBackground = background;
        return this;
    }

    public ImgLoadingView setImgWidth(float width) {
        mImgWidth = width;
        return this;
    }

    public ImgLoadingView setImgHeight(float height) {
        mImgHeight = height;
        return this;
    }

    /**
     * Sets the background and resizes the view to the stored width and height.
     */
    public void applyLayout() {
        setBackground(mLoadingBackground);
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view not yet attached may have no layout params, so plain ViewGroup params are
        // created; otherwise the existing ones are edited and set again so a new layout is
        // requested.
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams((int) mImgWidth, (int) mImgHeight));
        } else {
            params.width = (int) mImgWidth;
            params.height = (int) mImgHeight;
            setLayoutParams(params);
        }
    }
}
