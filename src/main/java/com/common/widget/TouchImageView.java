/*
 * Shows one picture through an image matrix that the view owns. fitImage sets a fitted, centred
 * matrix. Pinch, drag and double tap change it through zoomBy or a translation, and each change is
 * followed by applyMatrix, which corrects the position and pushes the matrix to the view. mScale
 * tracks zoom relative to the fitted state, so 1 means fitted, and every gesture decision reads
 * it. A new drawable or a size change resets the picture to fitted.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for full-screen previews: the picture is fitted to the view, pinch zooms it up to
 * MAX_SCALE, a drag pans it while zoomed, a double tap toggles between fitted and 2x, a single tap
 * is a click. While not zoomed it reports it cannot scroll, so a ViewPager parent keeps paging.
 */
public class TouchImageView extends ImageView {
    /**
     * Both limits apply to mScale, which is relative to the fitted picture and not to its pixels:
     * 4 means four times the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Every step edits this one matrix in place. mRect is scratch space that mapImageRect refills
     * on each use.
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to take effect; with other scale
        // types the view computes its own matrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning happens only while zoomed. At fitted size the drag is still consumed but
                // leaves the picture alone. applyMatrix then pulls back any edge that was dragged
                // inward.
                if (mScale > 1f) {
                    mMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above fitted returns to fitted. At fitted size it zooms to 2x around
                // the tapped point.
                if (mScale > 1f) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The confirmed variant waits until the tap cannot be the first half of a double
                // tap, so a double tap never also clicks.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size changes, including the first layout, refit the picture and discard any zoom.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole gesture coming to
        // this view. While zoomed, the parent is told not to intercept, so a drag pans the picture
        // instead of turning the page.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (mScale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * True only while zoomed and an edge of the picture lies beyond the view on that side.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mScale <= 1f || !mapImageRect()) {
            return false;
        }
        // direction < 0 asks about content to the left. With the view 1000 px wide and the picture
        // mapped from -200 to 1400, both directions report true; once left reaches 0, only the
        // right one does.
        return direction < 0 ? mRect.left < 0 : mRect.right > getWidth();
    }

    /**
     * Resets to the picture scaled to fit and centred in the view.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Before the first layout the size is 0, and a drawable without an intrinsic size gives no
        // source rectangle. Both cases return early, and onSizeChanged or the next drawable calls
        // this again.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The scale is clamped to 1..MAX_SCALE and the factor is recomputed from it, so mScale and
        // the matrix stay in step. At 3x, a factor of 2 gives a target of 4 and an applied factor
        // of 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        factor = target / mScale;
        mScale = target;
        mMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Keeps the picture centred on an axis where it is smaller than the view, and with no gap at
     * the edges on an axis where it is larger.
     */
    private void applyMatrix() {
        if (!mapImageRect()) {
            return;
        }
        // Each axis is corrected on its own. For a view 1000 wide and a picture mapped 600 wide at
        // left 100, dx = (1000 - 600) / 2 - 100 = 100, which moves it to left 200. For a picture
        // 1500 wide at left 50, dx = -50 closes the gap.
        float dx = 0, dy = 0;
        if (mRect.width() <= getWidth()) {
            dx = (getWidth() - mRect.width()) / 2 - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < getWidth()) {
            dx = getWidth() - mRect.right;
        }
        if (mRect.height() <= getHeight()) {
            dy = (getHeight() - mRect.height()) / 2 - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < getHeight()) {
            dy = getHeight() - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    /**
     * Maps the drawable's intrinsic bounds through the current matrix into mRect, giving the
     * picture's on-screen rectangle. Returns false when there is no drawable to map.
     */
    private boolean mapImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        return true;
    }
}
