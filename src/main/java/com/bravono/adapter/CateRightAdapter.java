/*
 * Each row is a parent category with its title and a three-column grid of child categories.
 * Tapping a child opens the category detail screen with the parent's and the child's ids. Every
 * bind builds a new grid layout manager and, when there are children, a new inner adapter. The
 * last row is stretched to the parent's height, and the others wrap their content.
 */
package com.bravono.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.ListUtil;
import com.bravono.R;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.mvp.activity.CateDetailActivity;

import java.util.List;

public class CateRightAdapter extends BaseQuickAdapter<CateGoodsInfo, ItemViewHolder> {
    public CateRightAdapter(List<CateGoodsInfo> data) {
        super(R.layout.item_cate_right, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final CateGoodsInfo cateParentInfo) {
        holder.setText(R.id.item_cate_right_name_text, cateParentInfo.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_cate_right_recycler_view);
        // A new manager with 3 spans is made on each bind, so a recycled row does not keep old
        // layout state.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        List<CateGoodsInfo> children = cateParentInfo.getChild();
        // When the children list is empty the adapter is cleared, so a recycled view does not show
        // the previous row's adapter.
        if (!ListUtil.isEmpty(children)) {
            // The inner adapter takes the children list itself as its data and captures
            // cateParentInfo, so each child tap carries its own parent's id.
            BaseQuickAdapter<CateGoodsInfo, ItemViewHolder> adapter = new BaseQuickAdapter<CateGoodsInfo, ItemViewHolder>(R.layout.item_cate_goods, children) {
                @Override
                protected void convert(ItemViewHolder holder, final CateGoodsInfo cateGoodsInfo) {
                    holder.setText(R.id.item_attention_name_text, cateGoodsInfo.getTitle());
                    holder.setImageUrl(R.id.item_attention_avatar_img, cateGoodsInfo.getPic());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CateDetailActivity.start(mContext, cateParentInfo.getId(), cateGoodsInfo.getId());
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(null);
        }
        // Example: with 4 rows, row 3 gets MATCH_PARENT height. Setting WRAP_CONTENT on every
        // other row resets a recycled view that was last before.
        if (holder.getAdapterPosition() == getItemCount() -1) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
