/*
 * Shows works search results as title-only rows. A tapped row's WorksInfo is passed to the
 * listener set with setOnSelectedListener, and taps made while no listener is set are dropped.
 */
package com.bravono.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.WorksInfo;

import java.util.List;

public class WorksInfoSearchAdapter extends BaseQuickAdapter<WorksInfo, ItemViewHolder> {

    public WorksInfoSearchAdapter(List<WorksInfo> data) {
        super(R.layout.item_works_info_search, data);
    }
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after rows are displayed
     * still receives later taps.
     */
    private OnSelectedListener mListener;

    @Override
    protected void convert(ItemViewHolder helper, WorksInfo item) {
        helper.setText(R.id.item_works_info_text, item.getTitle());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onSelected(item);
                }
            }
        });
    }
    public interface OnSelectedListener {
        void onSelected(WorksInfo category);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }
}
