/*
 * Lets one RecyclerView show rows of different BaseItem kinds. Each item's layout id is its view
 * type, the holder is inflated straight from that id, and binding is handed back to the item. On a
 * grid, the item's span count sets how many cells its row takes.
 */
package com.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.divider.BaseItem;

import java.util.List;

/**
 * Adapter of mixed rows: every BaseItem brings its own layout (used as the view type) and binds
 * itself. Under a GridLayoutManager a row takes its item's span count of cells.
 */
public class MultiAdapter extends BaseQuickAdapter<BaseItem, ItemViewHolder> {

    @SuppressWarnings("unchecked")
    public MultiAdapter(List data) {
        // The base class's single layout goes unused, because every default view type is itself a
        // layout id.
        super(0, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Two item classes with the same layout therefore share a view type and recycled holders.
        return getData().get(position).getLayoutId();
    }

    @Override
    protected ItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    protected void convert(ItemViewHolder holder, BaseItem item) {
        item.convert(holder, mContext);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached, and it is set after the super call so it wins over any set there.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - getHeaderLayoutCount();
                    // Header, footer and any other row outside the data take the whole row.
                    if (dataPosition < 0 || dataPosition >= getData().size()) {
                        return grid.getSpanCount();
                    }
                    // The span is clamped to 1..spanCount. With 4 columns, an item asking for 6
                    // gets 4 and one asking for 0 gets 1.
                    return Math.max(1, Math.min(grid.getSpanCount(), getData().get(dataPosition).getSpanCount()));
                }
            });
        }
    }
}
