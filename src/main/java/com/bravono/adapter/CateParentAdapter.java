/*
 * Parent category list with an image and a title per row. The selected row uses pink text on light
 * grey, and the others use dark text on white. A tap calls the listener, then makes that row the
 * selected one and redraws all rows.
 */
package com.bravono.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.CateGoodsInfo;

import java.util.List;

public class CateParentAdapter extends BaseQuickAdapter<CateGoodsInfo, ItemViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected before any tap; there is no range check.
     */
    private int mSelectedIndex = 0;
    private ParentSelectedListener mListener;

    public CateParentAdapter(List<CateGoodsInfo> data) {
        super(R.layout.item_cate_parent, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final CateGoodsInfo item) {
        holder.setImageUrl(R.id.item_cate_parent_pic, item.getPic());
        holder.setText(R.id.item_cate_parent_name_text, item.getTitle());
        // Read once at bind time; the click listener reports this value, not a fresh position.
        final int position = holder.getAdapterPosition();
        if (mSelectedIndex == position) {
            holder.setTextColor(R.id.item_cate_parent_name_text, Color.parseColor("#ff5771"));
            holder.itemView.setBackgroundColor(Color.parseColor("#f8f9fa"));
        } else {
            holder.setTextColor(R.id.item_cate_parent_name_text, Color.parseColor("#34353a"));
            holder.itemView.setBackgroundColor(Color.WHITE);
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
     * notifyDataSetChanged rebinds every row, so the previous selection is restyled too. Calling
     * this from outside moves the selection without calling the listener.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnSelectedListener(ParentSelectedListener listener) {
        this.mListener = listener;
    }

    public interface ParentSelectedListener {
        void onItemSelected(int pos,CateGoodsInfo cateParentInfo);
    }

}
