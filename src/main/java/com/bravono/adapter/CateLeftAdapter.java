/*
 * Left-hand category list: the selected row gets pink text on white, and the rest get dark text on
 * light grey. A tap calls the listener with the row's position and item, then stores the new index
 * and redraws every row, so only that row keeps the selected look.
 */
package com.bravono.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.CateGoodsInfo;

import java.util.List;

public class CateLeftAdapter extends BaseQuickAdapter<CateGoodsInfo, ItemViewHolder> {
    private int mSelectedIndex = 0;
    private LeftSelectedListener mListener;

    public CateLeftAdapter(List<CateGoodsInfo> data) {
        super(R.layout.item_cate_left, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final CateGoodsInfo item) {
        holder.setText(R.id.item_cate_left_name_text, item.getTitle());
        final int position = holder.getAdapterPosition();
        // Both branches set text and background, so a recycled row that was selected loses its
        // colours when rebound.
        if (mSelectedIndex == position) {
            holder.setTextColor(R.id.item_cate_left_name_text, Color.parseColor("#ff5771"));
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.setTextColor(R.id.item_cate_left_name_text, Color.parseColor("#34353a"));
            holder.itemView.setBackgroundColor(Color.parseColor("#f8f9fa"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemSelected(position, item);
                }
                // Runs after the listener, even when the listener is null or the row was already
                // selected, and still triggers a full redraw.
                setSelectedIndex(position);
            }
        });
    }

    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnSelectedListener(LeftSelectedListener listener) {
        this.mListener = listener;
    }

    public interface LeftSelectedListener {
        void onItemSelected(int pos, CateGoodsInfo cateParentInfo);
    }

}
