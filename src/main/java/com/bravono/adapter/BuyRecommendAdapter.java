/*
 * Binds each recommended goods item to a row with title, price and image. A tap logs the item's
 * 1-based rank and opens its detail screen.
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

public class BuyRecommendAdapter extends BaseQuickAdapter<GoodsInfo, ItemViewHolder> {
    public BuyRecommendAdapter(List<GoodsInfo> lof) {
        super(R.layout.item_buy_recommend, lof);
    }

    @Override
    protected void convert(ItemViewHolder holder, final GoodsInfo item) {
        holder.setText(R.id.item_buy_recommend_title, item.getTitle());
        // Prefixes the price with ￥, so 19.9 shows as ￥19.9.
        holder.setText(R.id.item_buy_recommend_price, String.format("￥%s", item.getPrice()));
        UniversalImageLoader.getInstance().displayImagePlain(((RoundImgLoadingView) holder.getView(R.id.item_buy_recommend_img)).getImg(), item.getPic());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // indexOf looks the item up at tap time, so the first item is rank 1 and an
                    // item no longer in the list gives 0. Tracking errors are swallowed so the
                    // detail screen still opens.
                    AnalyticsHelper.getInstance().trackDetailRecommend(getData().indexOf(item) + 1);
                } catch (Exception e) {
                }
                GoodsDetailActivity.start(mContext, item.getId());
            }
        });
    }
}
