/*
 * Builds the header of a goods detail page, a square image banner above the title, price,
 * description and sales volume. getLayoutId names the layout, and init sizes the banner to the
 * screen width on both sides and turns auto-play off. setData later fills the banner and the text
 * views from a GoodsMoreInfo; it can be called again to replace them.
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
import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.lany.banner.BannerView;
import com.lany.banner.a_2;
import com.bravono.R;
import com.bravono.entity.GoodsMoreInfo;

public class GoodsDetailHeadView extends BaseLayout {

    @BindView(R.id.goods_detail_head_banner_view)
    BannerView mBannerView;

    @BindView(R.id.goods_detail_head_title_text)
    TextView mTitleText;
    @BindView(R.id.goods_detail_head_price_text)
    TextView mPriceTxt;
    @BindView(R.id.goods_detail_head_detail_text)
    TextView mDetailText;
    @BindView(R.id.goods_detail_head_volume_text)
    TextView mVolumeTxt;

    public GoodsDetailHeadView(@NonNull Context context) {
        super(context);
    }

    public GoodsDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // Width and height both take the screen width, giving a square banner; the params are
        // changed in place, so they apply at the next layout pass.
        mBannerView.getLayoutParams().width = DeviceUtils.getScreenWidth();
        mBannerView.getLayoutParams().height = DeviceUtils.getScreenWidth();

        mBannerView.isAutoPlay(false);
    }


    public void setData(GoodsMoreInfo model) {
        // A null model leaves the previous banner and text unchanged.
        if (model == null)
            return;

        // The adapter takes the picture list; the override that receives an ImageView loads each
        // picture string into it through UniversalImageLoader, and the other two overrides do
        // nothing.
        mBannerView.setAdapter(new a_2<String>(model.getPics()) {
            @Override
            public void a(ImageView convertView, String data) {
                UniversalImageLoader.getInstance().displayImage8(convertView, data);
            }

            @Override
            public void a(int position, String data) {
            }

            @Override
            public void a(TextView convertView, String data) {

            }
        });

        mTitleText.setText(strNoNull(model.getTitle()));
        mDetailText.setText(strNoNull(model.getDescription()));
        // Example: price 9.9 shows as ￥9.9 and volume 120 as 已购买：120; %s prints null for a missing
        // value.
        mPriceTxt.setText(String.format("￥%s", model.getPrice()));
        mVolumeTxt.setText(String.format("已购买：%s", model.getVolume()));
    }
}
