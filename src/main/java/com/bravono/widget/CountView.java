/*
 * Displays a badge count that is visible only for a logged-in user with a positive count, with the
 * text capped at 99+. onCreateView reads the layout, background and height attributes into fields
 * before inflating. initView later applies the background and height to the bound text. The fields
 * carry state between these two calls.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.widget.Base2Layout;
import com.bravono.R;
import com.bravono.manager.UserInfoStore;

/**
 * 描述:统计数量样式
 */

public class CountView extends Base2Layout {

    @BindView(R.id.count_view_count_txt)
    TextView mCountTxt;
    @LayoutRes
    private int mLayoutResId;

    /**
     * 0 means no background override, and 0f means no height override.
     */
    int mBgResId = 0;
    float mHeight = 0f;

    public CountView(@NonNull Context context) {
        super(context);
    }

    public CountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CountView);
            if (ta.hasValue(2)) {
                mLayoutResId = ta.getResourceId(2, 0);
            }
            // The height is read only when a background is given, so a height without a background
            // is ignored.
            if (ta.hasValue(1)) {
                mBgResId = ta.getResourceId(1, 0);
                mHeight = ta.getDimension(0, 0);
            }
            ta.recycle();
        }
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.view_count, this, false);
    }

    @Override
    public void initView() {
        if (mBgResId > 0) {
            mCountTxt.setBackgroundResource(mBgResId);
        }
        if (mHeight > 0) {
            // Setting the minimum width to the height keeps the badge at least as wide as it is
            // tall.
            mCountTxt.getLayoutParams().height = (int) mHeight;
            mCountTxt.setMinWidth((int) mHeight);
        }
    }

    /**
     * 设置数据
     */
    public void setData(int count) {
        // Logged-out users never see the badge, whatever the count.
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (count <= 0) {
                setVisibility(GONE);
            } else {
                // For example, 120 shows 99+ and 99 shows 99.
                if (count > 99) {
                    mCountTxt.setText("99+");
                } else {
                    mCountTxt.setText(count + "");
                }
                setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
