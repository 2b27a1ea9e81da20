/*
 * Lays topic sort options out as equal-width cells. The cell at mCurrentIndex gets the highlight
 * colour and the others get a second colour. setCurrentIndex moves the highlight.
 */
package com.bravono.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.DeviceUtils;
import com.bravono.R;
import com.bravono.entity.TopicSortInfo;

import java.util.List;

public class TopicSortAdapter extends BaseQuickAdapter<TopicSortInfo, ItemViewHolder> {
    /**
     * Position of the highlighted option, starting at the first item. A value outside the list
     * highlights no cell.
     */
    private int mCurrentIndex = 0;

    private int padding = 0;

    public TopicSortAdapter(@Nullable List<TopicSortInfo> data,int padding) {
        super(R.layout.item_topic_sort, data);
        this.padding = padding;
    }

    @Override
    protected void convert(ItemViewHolder helper, TopicSortInfo item) {
        // Integer share of the screen width after padding. For example, (720 - 20) / 5 = 140 px
        // per cell.
        int width= (DeviceUtils.getScreenWidth()-padding)/getItemCount();
        helper.itemView.getLayoutParams().width=width;
        helper.setText(R.id.item_sort_name_text, item.getTitle());
        if (helper.getAdapterPosition() == mCurrentIndex) {
            helper.setTextColor(R.id.item_sort_name_text, Color.parseColor("#ff5771"));
        } else {
            helper.setTextColor(R.id.item_sort_name_text, Color.parseColor("#66676b"));
        }
    }

    /**
     * @描述： 设置选中位置
     */
    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        // Rebinding every row is what makes the old cell lose its colour and the new one gain it.
        notifyDataSetChanged();
    }
}
