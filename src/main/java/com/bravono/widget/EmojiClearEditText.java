/*
 * Extends an emoji-capable edit text with a tappable clear icon on the right and an optional sized
 * icon on the left, both drawn as compound drawables. init reads the styled attributes, builds
 * both icons, and registers the view as its own focus listener and as an internal text watcher.
 * Those two callbacks decide whether the clear icon shows through setClearIconVisible, which
 * rebuilds the right slot. onTouchEvent empties the text when a finger lifts inside the right
 * drawable's strip. Because the view occupies both listener slots itself, outside code observes
 * focus and text changes through the Add* interfaces instead.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.ixlefen.widget.EmojiEditText;
import com.bravono.R;

public class EmojiClearEditText extends EmojiEditText implements View.OnFocusChangeListener {
    /**
     * Decides whether initClearIcon puts the clear drawable in the right slot; only
     * setClearIconVisible writes it, so the icon starts hidden.
     */
    private boolean mClearEnable = false;

    @DrawableRes
    private int mClearDrawableResId = R.mipmap.edit_clear;
    /**
     * Icon sizes in pixels, converted from 12dp and overridable by attributes; they are truncated
     * to int when used as square bounds.
     */
    private float mClearDrawableSize = dp2px(12);
    private float mLeftDrawableSize = dp2px(12);

    @DrawableRes
    private int mLeftDrawableResId;
    private Drawable mLeftDrawable;

    /**
     * Last focus state seen by onFocusChange; the text watcher updates the clear icon only while
     * this is true, so text set on an unfocused field leaves the icon hidden.
     */
    private boolean hasFocus;

    /**
     * Mirror of TextWatcher for callers, since the view's own watcher must update the clear icon;
     * each callback is forwarded after that work.
     */
    public interface AddTextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private AddTextWatcher addTextWatcher;

    public void setAddTextWatcher(AddTextWatcher addTextWatcher) {
        this.addTextWatcher = addTextWatcher;
    }

    /**
     * Focus counterpart of AddTextWatcher; replacing the view's own listener through
     * setOnFocusChangeListener would stop the clear icon from following focus, so callers register
     * here instead.
     */
    public interface AddOnFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    private AddOnFocusChangeListener addOnFocusChangeListener;

    public void setAddOnFocusChangeListener(AddOnFocusChangeListener addOnFocusChangeListener) {
        this.addOnFocusChangeListener = addOnFocusChangeListener;
    }

    public EmojiClearEditText(Context context) {
        super(context);
        init(null);
    }

    public EmojiClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiClearEditText(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Shared by every constructor; attrs is null only from the one-argument constructor, which
     * keeps the field defaults. Styleable indices 0 to 3 are read as clear icon, left icon, clear
     * size and left size; a missing left icon yields -1, which initLeftIcon's > 0 check skips.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiClearEditText);
            mClearDrawableResId = a.getResourceId(0, mClearDrawableResId);
            mClearDrawableSize = a.getDimension(2, dp2px(12));

            mLeftDrawableResId = a.getResourceId(1, -1);
            mLeftDrawableSize = a.getDimension(3, dp2px(12));
            a.recycle();
        }
        // The clear icon is built first with mClearEnable false, so the right slot starts empty
        // and initLeftIcon carries that over.
        initClearIcon();
        initLeftIcon();
        setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (addTextWatcher != null)
                    addTextWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the first character while focused gives length 1 and shows the
                // icon; deleting the last one gives 0 and hides it.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
                if (addTextWatcher != null)
                    addTextWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (addTextWatcher != null)
                    addTextWatcher.afterTextChanged(s);
            }
        });
        //设置图标与edittext的padding
        setCompoundDrawablePadding(8);
    }

    /**
     * dp转px
     */
    private float dp2px(float dp) {
        // Multiplies dp by the system density, so at density 2.0 the 12dp default becomes 24px;
        // the system metrics need no view context.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Stores the id that initClearIcon loads whenever the right slot is empty.
     */
    public void setClearDrawable(@DrawableRes int drawableRes) {
        this.mClearDrawableResId = drawableRes;
        this.invalidate();
    }

    /**
     * 生成clear按钮图标
     */
    private void initClearIcon() {
        // A hidden icon leaves the right slot null, so each show reloads the resource, while a
        // hide reuses the drawable still in place.
        Drawable drawable1 = getCompoundDrawables()[2];

        if (drawable1 == null) {
            drawable1 = ContextCompat.getDrawable(getContext(), mClearDrawableResId);
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so they must be set
        // here; 12dp at density 3 gives a 36 by 36 pixel square.
        drawable1.setBounds(0, 0, (int) mClearDrawableSize, (int) mClearDrawableSize);

        Drawable rightDrawable = mClearEnable ? drawable1 : null;

        // Left, top and bottom are read back and passed through unchanged, so only the right slot
        // changes.
        setCompoundDrawables(
                getCompoundDrawables()[0],         //左
                getCompoundDrawables()[1],         //上
                rightDrawable,                     //右
                getCompoundDrawables()[3]         //下
        );
    }

    /**
     * 生成左侧图标
     */
    private void initLeftIcon() {
        // Resource ids are positive, so the -1 default or a zero id leaves mLeftDrawable as it
        // was, which is null on first init.
        if (mLeftDrawableResId > 0) {
            // An existing left drawable is kept; setLeftIconResource empties the slot first so a
            // new resource gets loaded here.
            mLeftDrawable = getCompoundDrawables()[0];
            if (mLeftDrawable == null) {
                mLeftDrawable = ContextCompat.getDrawable(getContext(), mLeftDrawableResId);
            }
            mLeftDrawable.setBounds(0, 0, (int) mLeftDrawableSize, (int) mLeftDrawableSize);
        }

        // Only the left slot is replaced; the right slot, and with it the clear icon's current
        // visibility, is carried over.
        setCompoundDrawables(
                mLeftDrawable != null ? mLeftDrawable : null,         //左
                getCompoundDrawables()[1],         //上
                getCompoundDrawables()[2],                     //右
                getCompoundDrawables()[3]         //下
        );
    }

    /**
     * 当手指抬起的位置在clear按钮的区域，我们将此视为进行清除操作
     * getWidth() - getPaddingRight()表示控件的右边到padding的右边的区域
     * getWidth() - getTotalPaddingRight()表示控件的右边到内容的右边的区域，这样，两者之间的区域，正好是我们的clear图标的区域
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The clear check runs only when the finger lifts and only while the icon is showing, that
        // is while the right slot is not null.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // Example: width 500, right padding 10, and a 36px icon plus the 8px compound
                // padding give a total right padding of 54, so the hit band is x between 446 and
                // 490, both ends excluded.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < (getWidth() - getPaddingRight()));

                if (isInnerWidth) {
                    // Emptying the text fires the watcher with length 0, which hides the icon
                    // while focused; the event still reaches super afterwards for normal cursor
                    // handling.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always hides the icon, even when text remains; the stored flag then stops
        // the watcher from showing it again.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (addOnFocusChangeListener != null)
            addOnFocusChangeListener.onFocusChange(v, hasFocus);
    }

    /**
     * Empties the left slot first because initLeftIcon keeps any drawable already there and would
     * otherwise leave the old icon in place.
     */
    public void setLeftIconResource(@DrawableRes int drawableRes) {
        this.mLeftDrawableResId = drawableRes;
        setCompoundDrawables(null, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        initLeftIcon();
    }


    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setClearIconVisible(boolean visible) {
        mClearEnable = visible;
        initClearIcon();
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // setAnimation only attaches the shake; unlike startAnimation it does not itself redraw
        // the view, so the shake plays when the view is next drawn.
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 左右晃动动画
     *
     * @param counts 1秒钟左右晃动的次数
     */
    public static Animation shakeAnimation(int counts) {
        // Moves from 0 to 10px on x; CycleInterpolator maps progress to a sine of counts cycles,
        // so the view swings between +10 and -10px. With counts 5 over 1000 ms, each full swing
        // takes 200 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
