/*
 * Lists works grouped under a letter heading, each group showing its works in a nested
 * three-column grid. convert sets the letter, gives the group's RecyclerView a fresh vertical
 * GridLayoutManager and adds the spacing divider once. It then installs an anonymous adapter over
 * the group's WorksInfo items that sizes each cover from the screen width, loads its picture and
 * opens WorksActivity with the work's id and title on click.
 */
package com.bravono.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.decoration.GridDivider;
import com.common.manager.UniversalImageLoader;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.util.ListUtil;
import com.bravono.R;
import com.bravono.entity.WorksInfo;
import com.bravono.entity.WorksItem;
import com.bravono.mvp.activity.WorksActivity;
import com.bravono.widget.RoundImgLoadingView;

import java.util.List;

public class CateWorksAdapter extends BaseQuickAdapter<WorksItem, ItemViewHolder> {


    public CateWorksAdapter(List<WorksItem> data)
    {
        super(R.layout.item_cate_works, data);
    }

    @Override
    protected void convert(final ItemViewHolder holder, final WorksItem item)
    {

        holder.setText(R.id.item_cate_works_letter_text, item.getLetter());//字母

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_cate_works_recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The nested RecyclerView is reused when rows are recycled, so the divider is added only
        // while it has none; otherwise every rebind would stack another 15dp gap.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new GridDivider(DensityUtil.dp2px(15.0F)));
        }

        List<WorksInfo> items = item.getItems();
        // An empty or missing item list installs no new adapter, so the grid keeps whatever
        // adapter it had before.
        if (!ListUtil.isEmpty(items)) {
            recyclerView.setAdapter(new BaseQuickAdapter<WorksInfo, ItemViewHolder>(R.layout.item_cate_works_child, items) {
                @Override
                protected void convert(ItemViewHolder holder, final WorksInfo info)
                {
                    holder.setText(R.id.item_cate_works_child_name_text, info.getTitle());

                    RoundImgLoadingView imageView = (RoundImgLoadingView) holder.getView(R.id.item_cate_works_child_img);

                    // Three covers share the screen width minus 105dp, and the height is 1.4 times
                    // the width. Example: a 1080px screen at density 3 gives (1080 − 315) / 3 =
                    // 255px wide and 255 × 140 / 100 = 357px high.
                    int width = (DeviceUtils.getScreenWidth() - DensityUtil.dp2px(105.0F)) / 3;

                    imageView.getLayoutParams().width = width;
                    imageView.getLayoutParams().height = width * 140 / 100;

                    UniversalImageLoader.getInstance().displayImagePlain(imageView.getImg(), info.getPic());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            //跳转作品详情
                            WorksActivity.start(mContext, info.getId(), info.getTitle());
                        }
                    });
                }
            });
        }
    }
}
