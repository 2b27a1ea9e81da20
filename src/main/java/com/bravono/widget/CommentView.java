/*
 * Displays a comment count beside an icon. The layout is either one named by a styleable attribute
 * or a default. onCreateView chooses and inflates the layout. setCount formats a count into the
 * text and stores it, so plueOne and minusOne step from the last value set.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.widget.Base2Layout;
import com.bravono.R;

import java.text.DecimalFormat;

public class CommentView extends Base2Layout {

    @BindView(R.id.comment_layout)
    RelativeLayout mCommentLayout;
    @BindView(R.id.comment_count_txt)
    TextView mCountTxt;
    @BindView(R.id.comment_count_img)
    ImageView mImg;
    /**
     * Holds the last value passed to setCount, including zero or negative values. getCount returns
     * it, and the increment methods use it as their base.
     */
    private int mCount;
    @LayoutRes
    private int mLayoutResId;

    public CommentView(@NonNull Context context) {
        super(context);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommentView);
            // The value at styleable index 2 is read as a layout resource, and only when it is
            // present.
            if (ta.hasValue(2)) {
                mLayoutResId = ta.getResourceId(2, 0);
            }
            ta.recycle();
        }
        // A result of 0 means no custom layout was given, so the default is inflated.
        if (mLayoutResId > 0) {
            // attachToRoot is false, so the view is returned unattached for the caller to add.
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.view_comment_dynamic, this, false);
    }


    /**
     * 设置显示评论数
     */
    public void setCount(int count) {
        mCount = count;
        String txt = "";
        if (count > 0 && count < 10000) {
            // Counts from 1 to 9999 are shown as plain digits.
            txt = count + "";
        } else if (count >= 10000) {
            // Counts of 10000 and up are shown in units of 10000 with one decimal and a W suffix:
            // 15300 gives 1.5W, and 10000 gives 1.0W.
            txt = new DecimalFormat("######0.0").format(count / 10000F) + "W";
        } else {
            // Zero and negative counts show the default tip string instead of a number.
            txt = getContext().getResources().getString(R.string.comment_view_default_tip);
        }
        mCountTxt.setText(txt);
    }

    /**
     * 获取评论数
     */
    public int getCount() {        return mCount;   }

    /**
     * 评论数累加1
     */
    public void plueOne() {        setCount(mCount + 1);   }

    /**
     * Going from 1 to 0 switches the text from a digit to the tip string.
     */
    public void minusOne() {
        setCount(mCount - 1);
    }
}
