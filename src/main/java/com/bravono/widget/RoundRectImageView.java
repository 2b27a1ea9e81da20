/*
 * Image view that rounds a chosen subset of its four corners by one shared radius and can force
 * itself square. The corners field is a bit mask of the CORNER_ constants. Whenever radii are
 * applied, each set bit gets cornerRadius and each clear bit gets 0, and the four values go to the
 * four-value setCornerRadius of RoundedImageView. The fluent setters only store values, so callers
 * must finish with refreshInvalidate for their changes to take effect.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.common.util.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravono.R;

public class RoundRectImageView extends RoundedImageView {
    /**
     * Default radius of 5dp converted to pixels; the layout attribute replaces it when present.
     */
    protected int cornerRadius = DensityUtil.dp2px(5.0F);
    /**
     * Default mask 3 = CORNER_TOP_LEFT | CORNER_TOP_RIGHT, so only the top corners round.
     */
    protected int corners = 3;
    private boolean isSquared = false;
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT
            | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;
    private Paint paint;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        paint = new Paint();
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes, as when built in code, no radii are applied here; refreshInvalidate
        // must be called to round the corners.
        if (attrs == null)
            return;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundRectImageView);
        // styleable indices: 1 = corner radius, 0 = corner flags, 2 = squared
        cornerRadius = (int) a.getDimension(1, cornerRadius);
        corners = a.getInteger(0, corners);
        isSquared = a.getBoolean(2, false);
        a.recycle();

        // Example: corners 5 (TOP_LEFT | BOTTOM_LEFT) with radius 10 gives 10, 0, 10, 0 for
        // top-left, top-right, bottom-left and bottom-right.
        setCornerRadius((corners & CORNER_TOP_LEFT) == CORNER_TOP_LEFT ? cornerRadius : 0,
                (corners & CORNER_TOP_RIGHT) == CORNER_TOP_RIGHT ? cornerRadius : 0,
                (corners & CORNER_BOTTOM_LEFT) == CORNER_BOTTOM_LEFT ? cornerRadius : 0,
                (corners & CORNER_BOTTOM_RIGHT) == CORNER_BOTTOM_RIGHT ? cornerRadius : 0);
    }

    /**
     * This int overload only records the radius and does not touch the drawing, unlike the float
     * variants of the superclass.
     */
    public RoundRectImageView setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public RoundRectImageView setCorners(int corners) {
        this.corners = corners;
        return this;
    }

    public RoundRectImageView setSquared(boolean squared){
        this.isSquared = squared;
        return this;
    }

    /**
     * Re-applies the mask and radius the same way init does, then redraws; call this after the
     * fluent setters.
     */
    public RoundRectImageView refreshInvalidate() {
        setCornerRadius((corners & CORNER_TOP_LEFT) == CORNER_TOP_LEFT ? cornerRadius : 0,
                (corners & CORNER_TOP_RIGHT) == CORNER_TOP_RIGHT ? cornerRadius : 0,
                (corners & CORNER_BOTTOM_LEFT) == CORNER_BOTTOM_LEFT ? cornerRadius : 0,
                (corners & CORNER_BOTTOM_RIGHT) == CORNER_BOTTOM_RIGHT ? cornerRadius : 0);
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isSquared) {
            // Height is forced to the measured width, and the height spec is ignored.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
