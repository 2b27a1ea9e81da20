/*
 * List item that binds one GoodsInfo into a GoodsView one span wide; on tap it records an
 * analytics event and opens the goods detail screen for that goods id.
 */
package com.bravono.items;

import android.content.Context;
import android.view.View;

import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.widget.GoodsView;

/**
 * 商品列表
 */
public class GoodsItem extends BaseItem {
    private GoodsInfo goods;
    /**
     * -1 means no position was given; analytics then receives 0.
     */
    private int position = -1;

    public GoodsItem(GoodsInfo goods) {
        this.goods = goods;
        setSpanCount(1);
    }

    public GoodsItem(GoodsInfo goods, int position) {
        this.goods = goods;
        this.position = position;
        setSpanCount(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list;
    }

    @Override
    public void convert(ItemViewHolder holder, final Context context) {
        GoodsView goodsView = holder.getView(R.id.item_commodity_goods_view);
        goodsView.setData(goods);
        //跳转到商品详细
        goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking is 1-based (position 3 reports 4), and any exception from it is
                // swallowed so the detail screen still opens.
                try {
                    AnalyticsHelper.getInstance().trackDetailRecommendMore(position + 1);
                } catch (Exception e) {
                }
                GoodsDetailActivity.start(context, goods.getId());
            }
        });
    }
}
