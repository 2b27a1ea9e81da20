/*
 * Keeps the dot position as ratios and turns it into pixels only in onLayout, which also stacks
 * the children and records their bounds in mItems. Touch handling and onDraw both read those pixel
 * positions, so they reflect the last layout. Both onInterceptTouchEvent and onTouchEvent record
 * the state at the down event. A move past the touch slop turns the gesture into a drag, which
 * rewrites the ratios through setPosition. Three Property objects let animators change the circle
 * radii and the overall scale.
 */
package com.selsalor;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.selsalor.entity.ItemInfo;
import com.selsalor.listener.TagListener;
import com.selsalor.listener.TagMoveListener;
import com.selsalor.views.TagItemView;

import java.util.ArrayList;

/**
 * Overlay that fills its container and shows one tag: a dot (outer and inner circle) at a
 * position given as 0..1 ratios of its size, with the adapter's tag views stacked beside it, on
 * the left or right as each view's direction says. Touches outside the dot and the tag views fall
 * through to the views below. With a click listener, a tap on the dot reports onTagClick and a tap
 * on a tag view onTagBound; with a drag listener, dragging moves the dot and reports the new ratios.
 */
public class TagItem extends ViewGroup {

    /**
     * Animation hooks for ObjectAnimator. The setters write the field directly and only
     * invalidate, because the radii affect drawing but not layout.
     */
    public static final Property<TagItem, Integer> CIRCLE_RADIUS = new Property<TagItem, Integer>(Integer.class, "circleRadius") {
        @Override
        public Integer get(TagItem item) {
            return item.getCircleRadius();
        }

        @Override
        public void set(TagItem item, Integer value) {
            item.mCircleRadius = value;
            item.invalidate();
        }
    };

    public static final Property<TagItem, Integer> CIRCLE_INNER_RADIUS = new Property<TagItem, Integer>(Integer.class, "circleInnerRadius") {
        @Override
        public Integer get(TagItem item) {
            return item.getCircleInnerRadius();
        }

        @Override
        public void set(TagItem item, Integer value) {
            item.mCircleInnerRadius = value;
            item.invalidate();
        }
    };

    /** Scales the whole tag around its dot. */
    public static final Property<TagItem, Float> SCALE = new Property<TagItem, Float>(Float.class, "scale") {
        @Override
        public Float get(TagItem item) {
            return item.getScaleX();
        }

        @Override
        public void set(TagItem item, Float value) {
            // Both axes take the same value. The pivot that onLayout sets at the dot keeps the dot
            // fixed while the tag grows or shrinks.
            item.setScaleX(value);
            item.setScaleY(value);
        }
    };

    /**
     * The codes are negative so they never collide with a tag view index, which starts at 0.
     */
    private static final int HIT_NONE = -2;
    private static final int HIT_CIRCLE = -1;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Space between the dot centre and a tag view; the resting outer radius. */
    private final int mGap;
    private final int mTouchSlop;
    private int mCircleRadius;
    private int mCircleInnerRadius;

    private float mXPercent = 0.5f;
    private float mYPercent = 0.5f;
    private float mAnchorX;
    private float mAnchorY;

    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private TagListener mClickListener;
    private TagMoveListener mDragListener;

    private Animator mEnterAnimator;
    private Animator mExitAnimator;
    private boolean mEnterPending;

    private float mDownX;
    private float mDownY;
    private float mDownAnchorX;
    private float mDownAnchorY;
    private int mDownTarget = HIT_NONE;
    private boolean mDragging;

    public TagItem(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this call the dot would not be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // Both start at 8 dp. mCircleRadius may then be animated, while mGap stays fixed for
        // layout and hit testing.
        mCircleRadius = mGap = (int) (8 * density);
        mCircleInnerRadius = (int) (4 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mOuterPaint.setColor(0x66000000);
        mInnerPaint.setColor(0xffffffff);
    }

    public int getCircleRadius() {
        return mCircleRadius;
    }

    public int getCircleInnerRadius() {
        return mCircleInnerRadius;
    }

    /**
     * Places the dot at x and y, each a 0..1 ratio of this view's width and height.
     */
    public void setPosition(float x, float y) {
        mXPercent = x;
        mYPercent = y;
        // Layout is what turns the ratios into pixels, so a new position needs a layout pass and
        // not just a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Replaces the tag views with the adapter's, each of which must be a View.
     */
    public void setTagAdapter(TagAdapter adapter) {
        removeAllViews();
        // mItems is refilled only by the next layout, so getItems returns an empty list until
        // then.
        mItems.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The cast throws a ClassCastException for any adapter view that is not a View.
            addView((View) adapter.getItemView(i));
        }
        requestLayout();
    }

    /**
     * Each tag view with its index and its bounds in this view, as of the last layout.
     */
    public ArrayList<ItemInfo> getItems() {
        // Returns the live list itself, whose entries are replaced on every layout.
        return mItems;
    }

    public void setOnTagGroupClickListener(TagListener listener) {
        mClickListener = listener;
    }

    public void setOnTagGroupDragListener(TagMoveListener listener) {
        mDragListener = listener;
    }

    public TagItem setEnterAnimator(Animator animator) {
        mEnterAnimator = animator;
        return this;
    }

    public TagItem setExitAnimator(Animator animator) {
        mExitAnimator = animator;
        return this;
    }

    /**
     * Plays the enter animator, at once when attached, otherwise as soon as the view is attached.
     */
    public void apply() {
        if (mEnterAnimator == null) {
            return;
        }
        // Starting waits for attachment. mEnterPending carries the request to onAttachedToWindow,
        // which clears the flag so the animator starts only once.
        if (ViewCompat.isAttachedToWindow(this)) {
            mEnterAnimator.start();
        } else {
            mEnterPending = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEnterPending && mEnterAnimator != null) {
            mEnterPending = false;
            mEnterAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops running animators from continuing to drive a view that has left
        // the window.
        if (mEnterAnimator != null) {
            mEnterAnimator.cancel();
        }
        if (mExitAnimator != null) {
            mExitAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes all the space the parent offers. Children are measured against the same specs, so
        // each tag view may be as large as this whole view.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Setting the pivot at the dot makes the SCALE property scale around it. For example, a
        // 1000 x 600 view at ratios 0.5 and 0.25 puts the dot at 500, 150.
        mAnchorX = mXPercent * (r - l);
        mAnchorY = mYPercent * (b - t);
        setPivotX(mAnchorX);
        setPivotY(mAnchorY);

        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredHeight();
        }
        // The tag views are stacked and centred on the dot.
        int top = (int) (mAnchorY - total / 2f);
        mItems.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            TagItemView item = (TagItemView) child;
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // A LEFT view ends mGap before the dot, and a RIGHT view starts mGap after it. With x
            // 500, a gap of 16 and a width of 120, LEFT spans 364-484 and RIGHT spans 516-636.
            int left = item.getDirection() == TagDirection.LEFT
                    ? (int) (mAnchorX - mGap - width) : (int) (mAnchorX + mGap);
            child.layout(left, top, left + width, top + height);

            // The bounds are recorded in this view's coordinates, the same ones event.getX and
            // getY report, so hitTarget can test them directly.
            ItemInfo info = new ItemInfo();
            info.position = i;
            info.item = item;
            info.rectF.set(left, top, left + width, top + height);
            mItems.add(info);
            top += height;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radii are clamped at 0 because an animated value can pass below zero.
        canvas.drawCircle(mAnchorX, mAnchorY, Math.max(0, mCircleRadius), mOuterPaint);
        canvas.drawCircle(mAnchorX, mAnchorY, Math.max(0, mCircleInnerRadius), mInnerPaint);
    }

    /** HIT_CIRCLE for the dot, a tag view's index, or HIT_NONE. */
    private int hitTarget(float x, float y) {
        // Tag views are tested first, so where one overlaps the dot's area, the tag view wins.
        for (ItemInfo info : mItems) {
            if (info.rectF.contains(x, y)) {
                return info.position;
            }
        }
        // Comparing squared distances avoids a square root. With mGap 16, the dot answers within
        // 32 px of its centre, since 4 * 16 * 16 = 1024 = 32 squared.
        float dx = x - mAnchorX;
        float dy = y - mAnchorY;
        // The dot is small, so it answers within twice its radius.
        return dx * dx + dy * dy <= 4f * mGap * mGap ? HIT_CIRCLE : HIT_NONE;
    }

    private void onDown(MotionEvent event) {
        mDownX = event.getX();
        mDownY = event.getY();
        // The anchor at the moment of the down is kept so that each move offsets from it instead
        // of adding up deltas.
        mDownAnchorX = mAnchorX;
        mDownAnchorY = mAnchorY;
        // Recorded for every down, including ones that land on a tag view, so the drag and click
        // decisions later in the gesture know what was touched.
        mDownTarget = hitTarget(mDownX, mDownY);
        mDragging = false;
    }

    /** True once a drag has started: a drag listener is set and the finger passed the slop. */
    private boolean checkDrag(MotionEvent event) {
        // A drag needs a drag listener and a down on the dot or a tag view. Once set, it stays set
        // until up or cancel. The parent is then told not to intercept, so a scrolling container
        // does not take over the gesture.
        if (!mDragging && mDragListener != null && mDownTarget != HIT_NONE
                && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
            mDragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Tag views keep their own clicks (such as a clear button) until the touch becomes a drag.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onDown runs here because a down handled by a child never reaches onTouchEvent,
                // yet the move that starts a drag needs the state it records.
                onDown(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true once the slop is passed steals the gesture: the child gets a
                // cancel, and later moves go to onTouchEvent.
                return checkDrag(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                // The down is claimed only when something was hit and a listener exists, so
                // touches elsewhere on this full-size overlay reach the views below.
                return mDownTarget != HIT_NONE && (mClickListener != null || mDragListener != null);
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(event) && getWidth() > 0 && getHeight() > 0) {
                    // The new ratio is (anchor at down + finger delta) / size, clamped to 0..1.
                    // For example, width 1000, an anchor of 500 at the down and a finger moved 200
                    // right give 0.7.
                    float x = (mDownAnchorX + event.getX() - mDownX) / getWidth();
                    float y = (mDownAnchorY + event.getY() - mDownY) / getHeight();
                    x = Math.max(0f, Math.min(1f, x));
                    y = Math.max(0f, Math.min(1f, y));
                    setPosition(x, y);
                    // The listener may move the tag again, e.g. to keep it inside the picture.
                    mDragListener.onTagMoved(this, x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is an up with no drag. A tap on the dot reports onTagClick, and a tap on a
                // tag view reports onTagBound with that view. The index is checked against mItems
                // because a layout during the gesture may have rebuilt the list.
                if (!mDragging && mClickListener != null) {
                    if (mDownTarget == HIT_CIRCLE) {
                        mClickListener.onTagClick(this);
                    } else if (mDownTarget >= 0 && mDownTarget < mItems.size()) {
                        mClickListener.onTagBound(this, mItems.get(mDownTarget).item, mDownTarget);
                    }
                }
                // Reset on up and on cancel so the next gesture starts undragged; onDown also
                // resets it.
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
