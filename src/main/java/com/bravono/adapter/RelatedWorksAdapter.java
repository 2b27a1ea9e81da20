/*
 * Shows works grouped under a letter heading, each group row holding its own three-column grid of
 * work titles. A nested adapter is built on every bind from the group's items. Tapping a title
 * passes that work to the outer adapter's listener, so one listener serves every group.
 */
package com.bravono.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.decoration.GridDivider;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.bravono.R;
import com.bravono.entity.WorksInfo;
import com.bravono.entity.WorksItem;

import java.util.List;

public class RelatedWorksAdapter extends BaseQuickAdapter<WorksItem, ItemViewHolder> {

    private OnSelectedListener mListener;

    public RelatedWorksAdapter(List<WorksItem> data) {
        super(R.layout.item_related_works, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, WorksItem item) {

        holder.setText(R.id.item_related_works_letter_text, item.getLetter());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_related_works_recycler_view);
        // A new vertical three-column layout manager replaces the previous one on every bind.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Rows are recycled, so the 15dp divider is added only when the inner list has none;
        // otherwise each bind would stack another one.
        if (recyclerView.getItemDecorationCount() < 1) recyclerView.addItemDecoration(new GridDivider(DensityUtil.dp2px(15.0F)));
        final List<WorksInfo> subList = item.getItems();
        // An inner adapter is attached only when the group has at least one item.
        if (!ListUtil.isEmpty(subList)) {
            BaseQuickAdapter<WorksInfo, ItemViewHolder> adapter = new BaseQuickAdapter<WorksInfo, ItemViewHolder>(R.layout.item_related_works_child, subList) {
                @Override
                protected void convert(ItemViewHolder holder, final WorksInfo info) {
                    holder.setText(R.id.item_related_works_child_name_text, info.getTitle());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mListener is read at tap time, so a listener set after binding is
                            // still used.
                            if (mListener != null) mListener.onWorksSelected(info);
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
        }

    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public interface OnSelectedListener {
        void onWorksSelected(WorksInfo info);
    }
}
