package com.common.decoration;

/**
 * The GridDivider spacing under its name for waterfall (StaggeredGridLayoutManager) lists.
 */
public class WaterfallItemDecoration extends GridDivider {

    public WaterfallItemDecoration(int space) {
        super(space);
    }

    public WaterfallItemDecoration(int space, int headerCount) {
        super(space, headerCount);
    }
}
