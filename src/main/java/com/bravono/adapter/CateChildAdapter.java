/*
 * Lists category titles with one row highlighted in grey. A tap tells the listener, then moves the
 * highlight to that row and rebinds every row.
 */
package com.bravono.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.CateGoodsInfo;

import java.util.List;

public class CateChildAdapter extends BaseQuickAdapter<CateGoodsInfo, ItemViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until changed; a value outside the list
     * highlights no row.
     */
    private int mSelectedIndex = 0;
    private ChildSelectedListener mListener;

    public CateChildAdapter(List<CateGoodsInfo> data) {
        super(R.layout.item_cate_child, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final CateGoodsInfo item) {
        holder.setText(R.id.item_cate_child_name_text, item.getTitle());
        // Captured at bind time, so a tap reports the position the row had when it was last bound.
        final int position = holder.getAdapterPosition();
        if (mSelectedIndex == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f0f1f2"));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemSelected(position, item);
                }
                setSelectedIndex(position);
            }
        });
    }

    /**
     * Rebinds all rows so the old highlight clears. Calling it directly, as outside code may, does
     * not notify the listener.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnSelectedListener(ChildSelectedListener listener) {
        this.mListener = listener;
    }

    public interface ChildSelectedListener {
        void onItemSelected(int pos, CateGoodsInfo cateParentInfo);
    }

}
