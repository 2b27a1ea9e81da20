/*
 * Shows recommended goods as cards with title, price and picture. Tapping a card records an
 * analytics event and then opens the goods detail screen for that item's id.
 */
package com.bravono.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.common.manager.UniversalImageLoader;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.widget.RoundImgLoadingView;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsInfo, ItemViewHolder> {

    public RecommendGoodsAdapter(List<GoodsInfo> data) {
        super(R.layout.item_recommend_goods, data);
    }


    @Override
    protected void convert(ItemViewHolder holder, final GoodsInfo goodsInfo) {
        holder.setText(R.id.item_buy_recommend_title, goodsInfo.getTitle());
        // The price is inserted after a currency sign, whatever its type, via its string form.
        holder.setText(R.id.item_buy_recommend_price, String.format("￥%s", goodsInfo.getPrice()));
        RoundImgLoadingView loadingView = (RoundImgLoadingView) holder.getView(R.id.item_buy_recommend_img);
        // The picture goes into the inner image view of the RoundImgLoadingView, not into the
        // wrapper itself.
        UniversalImageLoader.getInstance().displayImagePlain(loadingView.getImg(), goodsInfo.getPic());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the detail screen is started.
                AnalyticsHelper.getInstance().onEvent("spxq_dtxq");
                GoodsDetailActivity.start(mContext, goodsInfo.getId());
            }
        });
    }
}
