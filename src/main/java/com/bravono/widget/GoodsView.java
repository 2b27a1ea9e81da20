/*
 * Product card view. It shows the picture, title, price and mall of one GoodsInfo, and opens the
 * detail screen when the card is tapped. setData fills the bound views and decides whether the
 * edit icon is visible. The icon shows only when setEditMode(true) has been called and edit
 * support is on, either from the layout attribute read in init or from setOpenEditMode, and both
 * flags must be set before setData because that is the only place they are read. Tapping the edit
 * icon flips the selected flag on the same GoodsInfo object the caller passed in, swaps the icon
 * and reports the item to the listener.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.manager.AnalyticsHelper;
import com.common.manager.UniversalImageLoader;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.util.LogUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.interfaces.GoodsInfoListener;
import com.bravono.mvp.activity.GoodsDetailActivity;

/**
 * 类说明：商品view
 */
public class GoodsView extends BaseLayout {

    /**
     * Filled by GoodsView_ViewBinding from the inflated layout by id. init and setData dereference
     * these fields, so they rely on binding having happened first.
     */
    @BindView(R.id.goods_img)
    RoundImgLoadingView mImageView;
    @BindView(R.id.goods_edit_img)
    ImageView mEditImg;
    @BindView(R.id.goods_title_txt)
    TextView mTitleTxt;
    @BindView(R.id.goods_price_txt)
    TextView mPriceTxt;
    @BindView(R.id.goods_mall_txt)
    TextView mMallTxt;

    /**
     * Holds the last non-null item given to setData. Both click handlers do nothing while it is
     * null, and selection changes are written into this shared object rather than a copy held
     * here.
     */
    private GoodsInfo mInfo;
    private GoodsInfoListener mOnGoodsEditListener;

    private boolean isEditMode = false;       //是否是编辑状态
    private boolean isOpenEditMode;   //是否开启编辑功能

    /**
     * Square side for the picture: half of the screen width minus 30dp. For example, with a 1080px
     * screen at 3x density, 30dp is 90px, so the side is (1080 - 90) / 2 = 495px.
     */
    private float imgWidth = (DeviceUtils.getScreenWidth() - DensityUtil.dp2px(30.0F)) / 2;

    public GoodsView(@NonNull Context context) {
        super(context);
    }

    public GoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GoodsView, 0, 0);
            // Reads the first attribute of the GoodsView styleable, falling back to the current
            // value (false) when it is absent.
            isOpenEditMode = a.getBoolean(0, isOpenEditMode);
        }

        // A tap on the whole card logs an analytics event and opens the detail screen with the
        // item id. It does nothing before setData has stored an item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mInfo) {
                    AnalyticsHelper.getInstance().onEvent("spxq_splb");
                    GoodsDetailActivity.start(getContext(), mInfo.getId());
                }
            }
        });

        mEditImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the item's selected flag and swaps the icon to match, then notifies the
                // listener if one is set. The listener sees the item after the change.
                if (null != mInfo) {
                    if (mInfo.isSelected()) {
                        mInfo.setSelected(false);
                        mEditImg.setImageResource(R.mipmap.favorite_unselect);
                    } else {
                        mInfo.setSelected(true);
                        mEditImg.setImageResource(R.mipmap.favorite_selected);
                    }

                    //点击编辑回调
                    if (null != mOnGoodsEditListener) {
                        mOnGoodsEditListener.onGoodsSelected(mInfo);
                    }
                }
            }
        });
    }

    /**
     * The picture is sized from the field this.imgWidth, so the width argument does not change the
     * result. A null info leaves the view exactly as it was but still returns this for chaining.
     */
    public GoodsView setData(GoodsInfo info, float imgWidth) {
        if (null != info) {
            mInfo = info;

            LogUtils.debug(TAG, "isEditMode:" + isEditMode + ",isOpenEditMode:" + isOpenEditMode);
            // Visibility is recomputed on every call, so toggling either mode flag takes effect
            // only on the next setData.
            if (isEditMode && isOpenEditMode) {
                mEditImg.setVisibility(VISIBLE);
            } else {
                mEditImg.setVisibility(GONE);
            }

            // Width and height are both forced to the same value to keep the picture square
            // whatever the layout file says.
            mImageView.getLayoutParams().width = (int) this.imgWidth;
            mImageView.getLayoutParams().height = (int) this.imgWidth;
            mImageView.setHeight((int) this.imgWidth).reset();

            UniversalImageLoader.getInstance().displayImagePlain(mImageView.getImg(), info.getPic());
            // Concatenating with an empty string makes a null title, price or mall show as the
            // text "null" instead of throwing.
            mTitleTxt.setText(info.getTitle() + "");
            mPriceTxt.setText(String.format("\uffe5%s", info.getPrice()) + "");
            mMallTxt.setText(info.getMall() + "");

            //商品是否被选中
            if (info.isSelected()) {
                mEditImg.setImageResource(R.mipmap.favorite_selected);
            } else {
                mEditImg.setImageResource(R.mipmap.favorite_unselect);
            }
        }

        return this;
    }

    /**
     * 更新数据
     */
    public GoodsView setData(GoodsInfo info) {
        // Same as the two-argument form; the picture size still comes from the field.
        setData(info, imgWidth);

        return this;
    }

    public void setOnGoodsEditListener(GoodsInfoListener mOnGoodsEditListener) {
        this.mOnGoodsEditListener = mOnGoodsEditListener;
    }

    /**
     * Returns this so mode setters can be chained before setData.
     */
    public GoodsView setEditMode(boolean editMode) {
        isEditMode = editMode;
        return this;
    }

    public GoodsView setOpenEditMode(boolean openEditMode) {
        isOpenEditMode = openEditMode;
        return this;
    }

}
