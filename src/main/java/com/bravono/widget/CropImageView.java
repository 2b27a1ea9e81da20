/*
 * Shows a bitmap that the user drags with one finger and pinch-zooms with two, under a fixed crop
 * frame (a circle, or a square of screen width minus margins) centred in the view, and crop() cuts
 * the framed area out of a snapshot of the view. onTouch feeds events to a TouchTracker and
 * changes the shared position and scale fields. onDraw clamps those fields so the bitmap still
 * covers the frame, then draws the bitmap through a matrix. On the first draw after
 * setImageBitmap, onDraw computes the starting centre and scale. Call setCropCircle before the
 * view is first drawn, and call crop only after layout.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.util.LogUtils;
import com.bravono.utils.TouchTracker;
import com.bravono.utils.Vector2D;

/**
 * 裁剪图片控件
 */
public class CropImageView extends AppCompatImageView implements
        View.OnTouchListener {

    /**
     * Upper limit for the pinch zoom; the first-draw fit also switches to frame-covering scale
     * when the fitted scale reaches it.
     */
    private static final int MAX_SCALE = 10; // max image zoom scale

    private final String TAG = getClass().getSimpleName();

    private Bitmap mBitmap;
    private int bitmapWidth, bitmapHeight; // image height and width

    /**
     * False until the first onDraw with a bitmap sets the starting centre and scale;
     * setImageBitmap clears it again.
     */
    private boolean isInitialized = false; // the initialize flag

    /**
     * View coordinates of the bitmap's centre, moved by one-finger drags and clamped in onDraw.
     */
    private Vector2D position = new Vector2D();
    private float scale = 1.0f;

    public TouchTracker mTouchManager = new TouchTracker(2);
    private Paint mPaint = new Paint();
    private final Paint mStrokePaint = new Paint();
    private final Paint outsidePaint = new Paint();
    /**
     * Set when the first-draw scale had to be raised to cover the frame; together with a capped
     * scale it makes onTouch return without redrawing.
     */
    private boolean mFlag = false;

    /**
     * Static, so init on any instance overwrites it for all of them with 30dp in pixels; it is the
     * horizontal gap between the view edge and the frame.
     */
    private static int BORDER_DISTANCE = 30;// canvas margin with screen

    /**
     * Recomputed on every draw and reused by crop(), so crop depends on a prior draw.
     */
    private int circleDiameter = 720;
    private boolean isCropCircle = true;

    /**
     * constuctor
     *
     * @param context
     */
    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * constuctor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * constuctor
     *
     * @param context
     * @param attrs
     */
    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    /**
     * initialize method
     *
     * @param context
     */
    private void init(Context context) {
        BORDER_DISTANCE = DensityUtil.dp2px(30.0F);
        // Square rectangle frame: the height equals the width, for example screen 1080 and margin
        // 90 give 900 x 900.
        targetWight = DeviceUtils.getScreenWidth() - BORDER_DISTANCE * 2;
        targetHeight = targetWight * 720 / 720;
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setOnTouchListener(this);
        outsidePaint.setARGB(153, 256, 256, 256);
        mStrokePaint.reset();
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(Color.parseColor("#99ffffff"));
        mStrokePaint.setStrokeWidth(DensityUtil.dp2px(1.0F));
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Chooses circle or rectangle mode, which onDraw, onTouch and crop all read; the first-draw
     * scale depends on it.
     */
    public void setCropCircle(boolean isCropCircle) {
        this.isCropCircle = isCropCircle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null || mBitmap == null) {
            return;
        }
        bitmapWidth = mBitmap.getWidth();// get image width
        bitmapHeight = mBitmap.getHeight();// get image height

        // In rectangle mode circleDiameter holds the frame height, so the vertical clamps below
        // use the rectangle's height.
        if (isCropCircle) {
            circleDiameter = getWidth() - BORDER_DISTANCE * 2;
        } else {
            circleDiameter = targetHeight;
        }  //circle diameter

        // conditions to meet radius, top, bottom, left and right four sides
        if (position.getPosY() > getHeight() / 2F + (bitmapHeight * scale)
                / 2F - circleDiameter / 2F) {
            position.set(position.getPosX(), getHeight() / 2F
                    + (bitmapHeight * scale) / 2F - circleDiameter / 2F);
        }
        // Keeps the bottom edge at or below the frame bottom; with the same numbers the minimum y
        // is 1250-600 = 650.
        if (position.getPosY() <= (getHeight() + circleDiameter) / 2F
                - (bitmapHeight * scale) / 2F) {
            position.set(position.getPosX(), (getHeight() + circleDiameter)
                    / 2F - (bitmapHeight * scale) / 2F);
        }
        // The horizontal clamps use BORDER_DISTANCE rather than the frame width, so the bitmap
        // edges stay past the margins.
        if (position.getPosX() < getWidth() - (bitmapWidth * scale) / 2F
                - BORDER_DISTANCE) {
            position.set(getWidth() - (bitmapWidth * scale) / 2F
                    - BORDER_DISTANCE, position.getPosY());
        }
        if (position.getPosX() > (bitmapWidth * scale) / 2F + BORDER_DISTANCE) {
            position.set((bitmapWidth * scale) / 2F + BORDER_DISTANCE,
                    position.getPosY());
        }

        // On the first draw, centre the bitmap and fit it inside the view. If the fitted bitmap is
        // thinner than the frame in either direction, take the larger frame/side ratio so it
        // covers the frame. For example, a 400x300 bitmap in a 1080x1600 view with a 900 frame
        // fits at 2.7, giving 1080x810; 810 <= 900, so the scale becomes max(2.25, 3) = 3, giving
        // 1200x900.
        if (!isInitialized) {
            int viewWidth = getWidth(); // get view width
            int viewHeight = getHeight();// get view height
            position.set(viewWidth / 2F, viewHeight / 2F);// circle center
            // the ratio of zoom scale
            float sx = viewWidth / ((float) bitmapWidth);
            float sy = viewHeight / ((float) bitmapHeight);
            scale = sx < sy ? sx : sy;// set zoom scale
            // if the image is smaller than the boundary
            if (isCropCircle) {
                if (scale >= MAX_SCALE
                        || (bitmapWidth * scale) <= circleDiameter
                        || (bitmapHeight * scale) <= circleDiameter) {
                    mFlag = true;
                    sx = circleDiameter
                            / ((float) bitmapWidth);
                    sy = circleDiameter
                            / ((float) bitmapHeight);
                    scale = sx > sy ? sx : sy;
                }
            } else {
                if (scale >= MAX_SCALE
                        || (bitmapWidth * scale) <= targetWight
                        || (bitmapHeight * scale) <= targetHeight) {
                    mFlag = true;
                    sx = targetWight
                            / ((float) bitmapWidth);
                    sy = targetHeight
                            / ((float) bitmapHeight);
                    scale = sx > sy ? sx : sy;
                }
            }
            isInitialized = true; // initialize has been completed
        }

        //create new Matrix
        Matrix matrix = new Matrix();
        matrix.reset();
        // Moves the bitmap centre to the origin, scales it about that point, then places it at
        // position.
        matrix.postTranslate(-bitmapWidth / 2F, -bitmapHeight / 2F);
        matrix.postScale(scale, scale);
        matrix.postTranslate(position.getPosX(), position.getPosY());
        canvas.drawBitmap(mBitmap, matrix, mPaint);

        // crop() sets isCloseLine so the outline is left out of its snapshot.
        if (!isCloseLine) {
            if (isCropCircle) {
                drawCircle(canvas);
            } else {
                drawRect(canvas);
            }
        } else {
            LogUtils.debug(TAG, "关闭切图引导线");
        }
    }

    private int targetHeight = 720;
    private int targetWight = 720;

    /**
     * Draws the centred frame outline, then shades four bands around it: full-width strips above
     * and below, and side strips level with the frame.
     */
    private void drawRect(Canvas canvas) {
        int left = (getWidth() - targetWight) / 2;
        int top = (getHeight() - targetHeight) / 2;
        int right = left + targetWight;
        int bottom = top + targetHeight;
        canvas.drawRect(left, top, right, bottom, mStrokePaint);
        canvas.drawRect(0, 0, canvas.getWidth(), top, outsidePaint);
        canvas.drawRect(0, bottom, canvas.getWidth(), canvas.getHeight(), outsidePaint);
        canvas.drawRect(0, top, left, bottom, outsidePaint);
        canvas.drawRect(right, top, canvas.getWidth(), bottom, outsidePaint);
    }


    /**
     * draw circle
     *
     * @param canvas
     */
    private void drawCircle(Canvas canvas) {
        // Only the circle outline is drawn, centred in the view, with no shading around it.
        float radius = circleDiameter / 2;
        float positionX = (getWidth() - circleDiameter) / 2 + radius;
        float positionY = (getHeight() - circleDiameter) / 2 + radius;
        canvas.drawCircle(positionX, positionY, radius, mStrokePaint);
    }

    private boolean isCloseLine = false;//切图时是否关闭裁剪线

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The tracker is updated first so the pointer count, movement and vectors describe this
        // event.
        mTouchManager.onTouchEvent(event);
        // if touch 1 points
        if (mTouchManager.getPointerCount() == 1) {
            // Panning adds the finger's movement; the limits are applied only at the next draw.
            position.add(mTouchManager.getMovement(0));
            // if touch two points
        } else if (mTouchManager.getPointerCount() >= 2) {
            // The pinch ratio is the current pointer distance over the previous one, so a span
            // going from 200 to 250 multiplies scale by 1.25; a zero previous span skips the
            // change.
            Vector2D v1 = mTouchManager.getCurrentVector(0,
                    1);
            Vector2D v2 = mTouchManager.getVector(0, 1);
            // calculate the zoom value
            float curSpan = v1.length();
            float lastSpan = v2.length();
            if (lastSpan != 0) {
                scale *= curSpan / lastSpan;
            }
            //zoom
            if (isCropCircle) {
                if (((bitmapWidth) * scale) <= circleDiameter
                        || ((bitmapHeight) * scale) <= circleDiameter) {
                    float sx = circleDiameter
                            / ((float) bitmapWidth);
                    float sy = circleDiameter
                            / ((float) bitmapHeight);
                    scale = sx > sy ? sx : sy;
                }
            } else {
                if (((bitmapWidth) * scale) <= targetWight
                        || ((bitmapHeight) * scale) <= targetHeight) {
                    float sx = targetWight
                            / ((float) bitmapWidth);
                    float sy = targetHeight
                            / ((float) bitmapHeight);
                    scale = sx > sy ? sx : sy;
                }
            }

            if (scale >= MAX_SCALE) {
                scale = MAX_SCALE;
            }
            // Returns without invalidate, so this event does not redraw.
            if (scale >= MAX_SCALE && mFlag) {
                return true;
            }
        }
        invalidate();// refresh
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Clearing isInitialized makes the next draw recentre and refit the new bitmap.
        super.setImageBitmap(bm);
        mBitmap = bm;
        isInitialized = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Unlike setImageBitmap, this setter and the two below keep the current position and
        // scale.
        mBitmap = getBitmapFromDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mBitmap = getBitmapFromDrawable(getDrawable());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mBitmap = getBitmapFromDrawable(getDrawable());
    }

    /**
     * get bitmap by Drawable
     *
     * @param drawable
     * @return
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        // A null drawable gives null, and onDraw then draws nothing.
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap without rendering it.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            // A ColorDrawable has no intrinsic size, so it is rendered into 1x1 pixels.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap
                        .createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * crop the selected area
     *
     * @return
     */
    public Bitmap crop() {
        // draw(canvas) below runs onDraw at once with isCloseLine already true, so the snapshot
        // has no outline; invalidate only schedules a later screen redraw.
        isCloseLine = true;//切图时是否关闭裁剪线
        invalidate();// refresh
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap screenShoot = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenShoot);
        draw(canvas);// draw to canvas

        Bitmap bitmap;
        // crop proportional image
        if (isCropCircle) {
            // Circle mode returns the square that bounds the circle, unmasked; for example, view
            // width 1080 and diameter 900 give a left edge of ceil(90) = 90.
            bitmap = Bitmap
                    .createBitmap(
                            screenShoot,
                            (int) Math.ceil((getWidth() - circleDiameter) / 2F),
                            (int) Math.ceil((getHeight() - circleDiameter) / 2F),
                            circleDiameter, circleDiameter);
        } else {
            // Rectangle mode cuts the same centred square that drawRect outlines.
            int left = (getWidth() - targetWight) / 2;
            int top = (getHeight() - targetHeight) / 2;
            bitmap = Bitmap.createBitmap(
                    screenShoot,
                    (int) Math.ceil(left),
                    (int) Math.ceil(top),
                    targetWight, targetHeight);
        }
        return bitmap;
    }
}
