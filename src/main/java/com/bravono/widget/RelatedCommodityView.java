/*
 * Shows one commodity as an image, a title and a price, filled from a GoodsInfo through setData.
 * The layout comes from getLayoutId, and init does no setup.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.manager.UniversalImageLoader;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;

public class RelatedCommodityView extends BaseLayout {

    @BindView(R.id.commodity_img)
    ImageView mImg;
    @BindView(R.id.commodity_title_txt)
    TextView mTitleTxt;
    @BindView(R.id.commodity_price_txt)
    TextView mPriceTxt;


    public RelatedCommodityView(@NonNull Context context) {
        super(context);
    }

    public RelatedCommodityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedCommodityView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_related_commodity;
    }


    /**
     * Nothing to prepare here; all content arrives through setData.
     */
    @Override
    public void init(@Nullable AttributeSet attrs) {
    }

    public void setData(GoodsInfo info){
        // A null info changes nothing, so the previous image and text stay on screen.
        if(null != info){
            // The picture is loaded through the shared UniversalImageLoader instance into mImg.
            UniversalImageLoader.getInstance().displayImage8(mImg,info.getPic());
            mTitleTxt.setText(strNoNull(info.getTitle()));
            mPriceTxt.setText(strNoNull(info.getPrice()));
        }
    }
}
