/*
 * Shows a row of category tabs from a list of CateGoodsInfo and keeps one tab selected by index.
 * convert styles each item by comparing its adapter position with mCurrentIndex. A click stores
 * the new position, rebinds every item so the old tab loses its highlight, and then reports the
 * position to the OnTabSelectedListener set through setOnItemSelectedListener.
 */
package com.bravono.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.ClickUtil;
import com.bravono.R;
import com.bravono.entity.CateGoodsInfo;

import java.util.List;

/**
 * 分类的选项卡
 */

public class CateTabAdapter extends BaseQuickAdapter<CateGoodsInfo, ItemViewHolder> {
    private OnTabSelectedListener mListener;
    /**
     * Position of the selected tab, set by the constructor and on each accepted click; it is not
     * checked against the data size, so an index outside the list leaves every tab unselected.
     */
    private int                   mCurrentIndex;


    public CateTabAdapter(List<CateGoodsInfo> data, int index)
    {
        super(R.layout.item_cate_tab, data);
        mCurrentIndex = index;
    }

    @Override
    protected void convert(final ItemViewHolder holder, final CateGoodsInfo item)
    {
        int adapterPosition = holder.getAdapterPosition();
        holder.setText(R.id.item_cate_tab_title_text, item.getTitle());

        if (mCurrentIndex == adapterPosition) {
            holder.setVisibility(R.id.item_cate_tab_under_line, View.VISIBLE);
            holder.setTextColor(R.id.item_cate_tab_title_text, mContext.getResources().getColor(R.color.ffff5771));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so a tab's height stays the
            // same when the selection moves.
            holder.setVisibility(R.id.item_cate_tab_under_line, View.INVISIBLE);
            holder.setTextColor(R.id.item_cate_tab_title_text, mContext.getResources().getColor(R.color.ff66676b));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Clicks for which ClickUtil.isFastClick returns true end here, before the
                // selection changes, so neither the redraw nor the callback runs.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // The position is read from the holder at click time rather than captured during
                // convert, so it reflects where the item sits when tapped.
                mCurrentIndex = holder.getAdapterPosition();
                notifyDataSetChanged();

                if (mListener != null) {
                    mListener.onTabSelected(mCurrentIndex);
                }
            }
        });
    }


    public void setOnItemSelectedListener(OnTabSelectedListener listener)
    {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int pos);
    }
}
