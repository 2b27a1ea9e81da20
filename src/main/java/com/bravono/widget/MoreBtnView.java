/*
 * A menu button made of a title, an icon and a count badge. It is set up from XML attributes and
 * refreshed through updateCount. init reads the attributes once and sets the title, the icon and
 * the badge visibility. updateCount later shows the badge only when a user is logged in, the
 * button is flagged to show messages, and the count is positive.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.util.LogUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.manager.UserInfoStore;

public class MoreBtnView extends BaseLayout {
    @BindView(R.id.title_txt)
    TextView mTitleTxt;
    @BindView(R.id.msg_btn_count_view)
    CountView mCountView;
    @BindView(R.id.img)
    ImageView mImg;

    /**
     * Whether this button may show the count badge. It comes from the XML attribute at index 2 or
     * from setIsShowMsg.
     */
    private boolean mIsShowMsg = false;

    public MoreBtnView(@NonNull Context context) {
        super(context);
    }

    public MoreBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreBtnView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the bound views, so they must be bound before this runs. With no attrs, the title
     * becomes empty, the badge is hidden, and the icon from the layout stays.
     */
    @Override
    public void init(@Nullable AttributeSet attrs) {
        String title = "";
        int imgResId = 0;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MoreBtnView, 0, 0);
            title = a.getString(1);
            mIsShowMsg = a.getBoolean(2, false);
            if (a.hasValue(0)) {
                imgResId = a.getResourceId(0, R.drawable.android);
            }
        }

        LogUtils.debug(TAG, "title:" + title);
        mTitleTxt.setText("" + title);

        LogUtils.debug(TAG, "mIsShowMsg:" + mIsShowMsg);

        if (mIsShowMsg) {
            mCountView.setVisibility(View.VISIBLE);
        } else {
            mCountView.setVisibility(View.GONE);
        }

        // Only a resource id above 0 replaces the icon; 0 means the icon attribute was absent.
        if (imgResId > 0) {
            mImg.setImageResource(imgResId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_more_btn;
    }

    /**
     * Only stores the flag; the badge visibility changes on the next updateCount.
     */
    public void setIsShowMsg(boolean isShowMsg) {
        mIsShowMsg = isShowMsg;
    }

    /**
     * The badge is hidden in every case except all three of: logged in, flag set, and count above
     * 0. A count of 3 then shows 3, and a count of 0 hides it.
     */
    public void updateCount(int count) {
        LogUtils.debug(TAG, "mIsShowMsg:" + mIsShowMsg);
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (mIsShowMsg) {
                if (count > 0) {
                    mCountView.setData(count);
                    mCountView.setVisibility(View.VISIBLE);
                } else {
                    mCountView.setVisibility(View.GONE);
                }
            } else {
                mCountView.setVisibility(View.GONE);
            }
        } else {
            mCountView.setVisibility(View.GONE);
        }
    }
}
