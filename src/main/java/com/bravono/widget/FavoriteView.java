/*
 * Shows a like icon with a compact count and animates it on toggle. onCreateView inflates either a
 * layout named by a styled attribute or a default one. setData parses a count string and hands it
 * to setCount, which picks the static icon from the status and formats the number. plusOne and
 * minusOne change the cached count, redraw through setCount, then swap in an animation drawable
 * and start it.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.widget.Base2Layout;
import com.bravono.R;

import java.text.DecimalFormat;

/**
 * 喜欢
 */
public class FavoriteView extends Base2Layout {

    @BindView(R.id.favorite_layout)
    RelativeLayout mFavoriteLayout;
    @BindView(R.id.favorite_img)
    ImageView mImg;
    @BindView(R.id.favorite_txt)
    TextView mTxt;

    @LayoutRes
    private int mLayoutResId;

    /**
     * mCount is the last count shown; mStatus the last status, where setCount treats any non-zero
     * value as pressed but isFavorite counts only 1.
     */
    private int mCount;
    private int mStatus;

    public FavoriteView(@NonNull Context context) {
        super(context);
    }

    public FavoriteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FavoriteView);
            // Index 1 holds the layout override, which must contain the three ids
            // FavoriteView_ViewBinding requires.
            if (a.hasValue(1)) {
                mLayoutResId = a.getResourceId(1, 0);
            }
            a.recycle();
        }

        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_favorite_goods_detail, this, false);
        }
    }

    @Override
    public void initView() {
    }

    public void setData(String countText, int status) {
        // Any text that fails to parse, null included, leaves 0, which setCount shows as the
        // default tip string.
        mCount = 0;
        try {
            mCount = Integer.parseInt(countText);
        } catch (Exception e) {
        }

        setCount(mCount, status);
    }

    public void setCount(int count, int status) {
        mStatus = status;
        if (mStatus != 0) {
            mImg.setImageResource(R.mipmap.favorite_pressed_11);
        } else {
            mImg.setImageResource(R.mipmap.favorite_pressed_1);
        }

        String countTxt;
        // Example: 9999 shows as 9999; 12345 becomes 1.2345, formatted with one decimal as 1.2W;
        // zero and negative counts show the tip string.
        if (count > 0 && count < 10000) {
            countTxt = "" + count;
        } else if (count >= 10000) {
            countTxt = new DecimalFormat("######0.0").format(count / 10000f) + "W";
        } else {
            countTxt = getContext().getResources().getString(R.string.favorite_view_default_tip);
        }

        mTxt.setText(countTxt + "");
    }

    public void plusOne() {
        mCount += 1;
        setCount(mCount, 1);
        // setCount first sets the static icon and text; this resource then replaces the icon, and
        // the cast requires it to be an AnimationDrawable.
        mImg.setImageResource(R.drawable.favorite_pressed_animation);
        AnimationDrawable img = (AnimationDrawable) mImg.getDrawable();
        img.start();
    }

    public void minusOne() {
        mCount -= 1;
        // Status 0 makes isFavorite false; the count is not clamped, so minusOne from 0 gives -1,
        // shown as the tip string.
        setCount(mCount, 0);
        mImg.setImageResource(R.drawable.favorite_normal_animation);
        AnimationDrawable img = (AnimationDrawable) mImg.getDrawable();
        img.start();
    }

    public boolean isFavorite() {
        return mStatus == 1;
    }
}
