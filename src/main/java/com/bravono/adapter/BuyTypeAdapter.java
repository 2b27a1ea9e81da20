/*
 * Binds a category grid whose last row is always a fixed 分类 entry with a local icon that opens the
 * full category screen. Other rows show their own title and image, log the tap, and open a
 * category detail screen.
 */
package com.bravono.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.entity.TypeInfo;
import com.bravono.mvp.activity.CateDetailActivity;
import com.bravono.mvp.activity.CategoryActivity;

import java.util.List;

public class BuyTypeAdapter extends BaseQuickAdapter<TypeInfo, ItemViewHolder> {
    public BuyTypeAdapter(List<TypeInfo> data) {
        super(R.layout.item_buy_type, data);
    }

    @Override
    protected void convert(final ItemViewHolder holder, final TypeInfo typeInfo) {
        // Chosen by position, so the last element's own title and picture are never shown: with 5
        // items, items 0 to 3 render their data and item 4 renders as the category entry.
        if (holder.getAdapterPosition() == getItemCount() -1) {
            holder.setText(R.id.item_buy_type_title, "分类");
            holder.setImageResource(R.id.item_buy_type_logo, R.mipmap.type_category);
        }else {
            holder.setText(R.id.item_buy_type_title, typeInfo.getTitle());
            holder.setImageUrl(R.id.item_buy_type_logo, typeInfo.getPic());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == getItemCount() -1) {
                    AnalyticsHelper.getInstance().onEvent("fl_tab4_fl");
                    CategoryActivity.start(mContext);
                }else {
                    try {
                        // Rank is 1-based. Tracking errors are ignored so the detail screen still
                        // opens, with an empty second argument.
                        AnalyticsHelper.getInstance().trackFloorTab(getData().indexOf(typeInfo)+1);
                    } catch (Exception e) {
                    }
                    CateDetailActivity.start(mContext, typeInfo.getId(), "");
                }
            }
        });
    }
}
