/*
 * Lays sort options out as equal-width cells and highlights the one at mCurrentIndex.
 * setCurrentIndex moves the highlight and rebinds every row. The highlighted cell also shows a
 * direction icon when its sort type is 2 or 3.
 */
package com.bravono.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.DeviceUtils;
import com.bravono.R;
import com.bravono.entity.SortInfo;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortInfo, ItemViewHolder> {
    /**
     * Adapter position of the highlighted option, starting at the first item. It is not checked
     * against the list size, so an index past the end highlights nothing.
     */
    private int mCurrentIndex = 0;

    private int padding = 0;

    public SortAdapter(@Nullable List<SortInfo> data,int padding) {
        super(R.layout.item_sort, data);
        this.padding = padding;
    }

    @Override
    protected void convert(ItemViewHolder helper, SortInfo item) {
        // Recomputed on every bind from the screen width minus the constructor's padding, using
        // integer division. With a 1080 px screen, padding 40 and four items: (1080 - 40) / 4 =
        // 260 px per cell.
        int width= (DeviceUtils.getScreenWidth()-padding)/getItemCount();
        helper.itemView.getLayoutParams().width=width;
        helper.setText(R.id.item_sort_name_text, item.getTitle());
        if (helper.getAdapterPosition() == mCurrentIndex) {
            helper.setTextColor(R.id.item_sort_name_text, Color.parseColor("#ff5771"));
            // Type 2 shows the sort_desc image and type 3 shows sort_asc. Any other type hides the
            // icon with INVISIBLE, so the icon's space stays and the text does not shift.
            if(item.getSortType()==2||item.getSortType()==3) {
                helper.setVisibility(R.id.item_sort_flag_img, View.VISIBLE);
                if(item.getSortType()==2) {
                    helper.setBackgroundRes(R.id.item_sort_flag_img, R.mipmap.sort_desc);
                }else{
                    helper.setBackgroundRes(R.id.item_sort_flag_img, R.mipmap.sort_asc);
                }
            }else{
                helper.setVisibility(R.id.item_sort_flag_img, View.INVISIBLE);
            }
        } else {
            // Every row that is not selected is reset here because recycled views would otherwise
            // keep the highlight colour and icon of the row they showed before.
            helper.setTextColor(R.id.item_sort_name_text, Color.parseColor("#9da0a4"));
            helper.setVisibility(R.id.item_sort_flag_img, View.INVISIBLE);
        }
    }

    /**
     * @描述： 设置选中位置
     */
    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        notifyDataSetChanged();
    }
}
