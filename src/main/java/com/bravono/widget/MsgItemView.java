/*
 * A message list row with an icon, a title, a detail line and a count badge, filled from XML
 * attributes or through chainable setters. init reads the attributes into mImgResId, mTitle and
 * mDetail, sizes the detail text to the screen, then draws them through initData. The setters
 * later overwrite the same fields and views. Empty values and ids of 0 or less leave the current
 * display unchanged, except in setDetail, which hides the detail line.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;

public class MsgItemView extends BaseLayout {
    @BindView(R.id.msg_item_img)
    ImageView mImg;
    @BindView(R.id.msg_item_title_txt)
    TextView mTitltTxt;
    @BindView(R.id.msg_item_detail_txt)
    TextView mDetailTxt;
    @BindView(R.id.msg_item_count_view)
    CountView mCountView;

    /**
     * 0 means no icon is set; only values above 0 are applied.
     */
    @DrawableRes
    private int mImgResId;
    private String mTitle;
    private String mDetail;

    public MsgItemView(@NonNull Context context) {
        super(context);
    }

    public MsgItemView(@NonNull AppCompatActivity context) {
        super(context);
    }

    public MsgItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Attribute index 0 is the icon, index 1 the title, and index 2 the detail.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MsgItemView, 0, 0);
            mTitle = a.getString(1);
            mDetail = a.getString(2);
            if (a.hasValue(0)) {
                mImgResId = a.getResourceId(0, R.drawable.android);
            }

            a.recycle();
        }

        // The width is the screen width minus 120 dp. For example, a 1080 px screen at density 3
        // gives 1080 − 360 = 720 px.
        mDetailTxt.getLayoutParams().width = DeviceUtils.getScreenWidth() - DensityUtil.dp2px(120.0F);

        initData();
    }

    private void initData() {
        if (mImgResId > 0) {
            mImg.setImageResource(mImgResId);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mTitltTxt.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mDetail)) {
            mDetailTxt.setText(mDetail);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_msg_item;
    }

    /**
     * An id of 0 or less is ignored and the current icon stays.
     */
    public MsgItemView setImg(@DrawableRes int imgResId) {
        if (imgResId > 0) {
            mImgResId = imgResId;
            mImg.setImageResource(imgResId);
        }

        return this;
    }

    /**
     * A null or empty title is ignored, leaving the previous title.
     */
    public MsgItemView setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
            mTitltTxt.setText(title);
        }

        return this;
    }

    /**
     * Non-empty detail is parsed as HTML and then joined to "" as a String, so the tags are
     * removed and only their text is shown. An empty or null detail hides the line.
     */
    public MsgItemView setDetail(String detail) {
        if (!TextUtils.isEmpty(detail)) {
            mDetail = detail;
            mDetailTxt.setText("" + Html.fromHtml(detail));
            mDetailTxt.setVisibility(VISIBLE);
        } else {
            mDetailTxt.setVisibility(GONE);
        }

        return this;
    }

    /**
     * Passes the count to CountView unchanged; how 0 or a negative number looks depends on
     * CountView.
     */
    public MsgItemView setCount(int count) {
        mCountView.setData(count);

        return this;
    }
}
