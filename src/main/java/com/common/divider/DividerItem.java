/*
 * Builds a plain row from the shared divider layout. On each bind it writes the stored height into
 * the row's existing layout params and paints the row's background.
 */
package com.common.divider;

import android.content.Context;

import com.bravono.R;
import com.common.adapter.ItemViewHolder;

/**
 * Full-width spacer row of the given height in px and colour, put between list items.
 */
public class DividerItem extends BaseItem {
    private final int height;
    private final int color;

    public DividerItem(int height, int color) {
        this.height = height;
        this.color = color;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_item_divider;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context) {
        // This works because MultiAdapter inflates rows with their parent, so the layout params
        // are present.
        holder.itemView.getLayoutParams().height = height;
        holder.itemView.setBackgroundColor(color);
    }
}
