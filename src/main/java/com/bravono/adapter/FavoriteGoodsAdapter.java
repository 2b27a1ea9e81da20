/*
 * Shows favourite goods in a two-column list that can switch into an edit mode for picking items.
 * Each GoodsView is told whether edit mode is on and reports selection changes back, and convert's
 * listener mirrors them into selectedData keyed by goods id. clearSelected and allSelected change
 * the items' selected flags and the map together, and getSelectedData hands the map to callers.
 */
package com.bravono.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.util.LogUtils;
import com.bravono.R;
import com.bravono.entity.GoodsInfo;
import com.bravono.interfaces.GoodsInfoListener;
import com.bravono.widget.GoodsView;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏展示适配器
 */

public class FavoriteGoodsAdapter extends BaseQuickAdapter<GoodsInfo, ItemViewHolder> {

    /**
     * Read only in convert, so a change made through setEditMode shows on visible rows once they
     * are rebound.
     */
    private boolean isEditMode;
    private HashMap<String, GoodsInfo> selectedData = new HashMap<>();

    public FavoriteGoodsAdapter(List<GoodsInfo> data)
    {
        super(R.layout.item_commodity_list, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final GoodsInfo goods)
    {
        final GoodsView goodsView = (GoodsView) holder.getView(R.id.item_commodity_goods_view);
        // Each card gets half of the screen width left after 45dp. Example: 1080px at density 3
        // gives (1080 − 135) / 2 = 472px, with the remainder dropped by integer division.
        goodsView.setOpenEditMode(true)
                .setEditMode(isEditMode)
                .setData(goods, (DeviceUtils.getScreenWidth() - DensityUtil.dp2px(45.0F)) / 2);

        goodsView.setOnGoodsEditListener(new GoodsInfoListener() {
            @Override
            public void onGoodsSelected(GoodsInfo goodsInfo)
            {
                if (goodsInfo != null) {
                    if (goodsInfo.isSelected()) {
                        // The bound goods, not the reported goodsInfo, is stored under its id;
                        // deselecting removes that key, and a null report changes nothing.
                        selectedData.put(goods.getId(), goods);
                    } else {
                        selectedData.remove(goods.getId());
                    }
                }
            }
        });
    }

    public HashMap<String, GoodsInfo> getSelectedData()
    {
        return selectedData;
    }

    public void clearSelected()
    {
        for (int i = 0; i < getData().size(); i++) {
            GoodsInfo item = getItem(i);
            if (item == null) {
                continue;
            }
            item.setSelected(false);
        }
        selectedData.clear();
    }

    public void allSelected()
    {
        int headCount = getHeaderLayoutCount();
        int size = getData().size();

        LogUtils.debug(TAG, "headCount:" + headCount + ",size:" + size);

        for (int i = 0; i < size; i++) {
            GoodsInfo goodInfo = getItem(i + headCount);
            if (goodInfo == null) {
                continue;
            }

            String goodsId = goodInfo.getId();
            goodInfo.setSelected(true);
            // Items with an empty id are still marked selected but are left out of selectedData.
            if (!TextUtils.isEmpty(goodsId)) {
                selectedData.put(goodsId, goodInfo);
            }
        }
    }

    public void setEditMode(boolean isEditMode)
    {
        this.isEditMode = isEditMode;
    }
}
