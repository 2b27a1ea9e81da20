/*
 * Shows purchased goods as rows with picture, title and price, and acts on taps in one of two
 * modes fixed at construction. In select mode a tap hands the goods to the shared
 * GoodsSelectManager and finishes the hosting screen. Otherwise it opens the goods detail screen
 * for that item's id.
 */
package com.bravono.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.DensityUtil;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.manager.GoodsSelectManager;
import com.bravono.mvp.activity.GoodsDetailActivity;

import java.util.List;

public class MyBuyAdapter extends BaseQuickAdapter<GoodsInfo, ItemViewHolder> {
    /**
     * Set only by the constructor; there is no way to switch modes later.
     */
    private boolean mSelectMode = false;

    public MyBuyAdapter(List<GoodsInfo> data, boolean selectMode) {
        super(R.layout.item_my_buy, data);
        mSelectMode = selectMode;
    }

    @Override
    protected void convert(ItemViewHolder holder, final GoodsInfo info) {
        // Corners are rounded by 4dp, converted to pixels for the current screen.
        holder.setImageUrl(R.id.item_my_buy_pic, info.getPic(), DensityUtil.dp2px(4.0F));
        holder.setText(R.id.item_my_buy_title_text, info.getTitle());
        holder.setText(R.id.item_my_buy_price_text, String.format("￥%s", info.getPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectMode) {
                    // The goods are delivered before the screen closes; mContext must be an
                    // Activity here, since it is cast to one to call finish.
                    GoodsSelectManager.getInstance().selectGoods(info);
                    ((Activity) mContext).finish();
                } else {
                    // The id is turned into a String by concatenation before being passed on.
                    GoodsDetailActivity.start(mContext, "" + info.getId());
                }
            }
        });
    }
}
