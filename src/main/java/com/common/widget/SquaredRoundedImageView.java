/*
 * Applies the same square measuring as SquaredImageView to the rounded image view from the
 * RoundedImageView library.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * RoundedImageView whose height always equals its measured width (the round avatar).
 */
public class SquaredRoundedImageView extends RoundedImageView {

    public SquaredRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The library view measures first, and its measured height is then replaced by the width,
        // so the avatar stays square whatever height the layout asks for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
