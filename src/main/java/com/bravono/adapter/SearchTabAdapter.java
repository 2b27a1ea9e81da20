/*
 * Shows search tabs of equal width in one row and marks the current tab with an underline and a
 * highlight colour. Tapping a tab that passes the debounce makes it current, repaints every tab
 * and reports its index to the optional listener.
 */
package com.bravono.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.ClickUtil;
import com.bravono.R;

import java.util.List;

public class SearchTabAdapter extends BaseQuickAdapter<String, ItemViewHolder> {

    /**
     * Defaults to 0, so the first tab starts as current.
     */
    private int mCurrentIndex;
    private int mViewWidth;
    private OnItemSelectedListener mListener;

    public SearchTabAdapter(List<String> data, int width) {
        super(R.layout.item_search_tab, data);
        mViewWidth = width;
    }

    @Override
    protected void convert(final ItemViewHolder helper, String item) {
        // Each tab gets an equal share of the given width by integer division, so 1080 split over
        // 4 tabs gives 270px each and any remainder is dropped.
        helper.itemView.getLayoutParams().width = mViewWidth / getItemCount();
        // Captured at bind time; the click handler uses this value rather than reading the
        // position again.
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.item_cate_tab_title_text, item);
        if (mCurrentIndex == position) {
            helper.setVisibility(R.id.item_cate_tab_under_line, View.VISIBLE);
            helper.setTextColor(R.id.item_cate_tab_title_text, mContext.getResources().getColor(R.color.ffff5771));
        } else {
            helper.setVisibility(R.id.item_cate_tab_under_line, View.INVISIBLE);
            helper.setTextColor(R.id.item_cate_tab_title_text, mContext.getResources().getColor(R.color.ff66676b));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                setCurrentIndex(position);
                if (mListener != null) mListener.onTabSelected(mCurrentIndex);
            }
        });
    }


    /**
     * Repaints every tab so the previous one loses its underline; the index is not range-checked.
     */
    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        notifyDataSetChanged();
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener {
        void onTabSelected(int position);
    }
}
