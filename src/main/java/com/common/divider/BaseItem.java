/*
 * Base of the self-binding rows that MultiAdapter shows. The adapter reads the layout id as the
 * view type and the span count as the grid width, and hands each holder back to convert.
 */
package com.common.divider;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.common.adapter.ItemViewHolder;

/**
 * One row of a MultiAdapter list: its own layout, bound by convert. The span count is how many
 * grid cells the row takes under a GridLayoutManager (1 unless set otherwise).
 */
public abstract class BaseItem {
    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    protected final String simpleName = getClass().getSimpleName();
    private int spanCount = 1;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void convert(ItemViewHolder holder, Context context);

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
