/*
 * Works out a left, right and top offset for each cell from its column index and its width in
 * columns. Every column gets the same total inset, so all gaps come out equal.
 */
package com.common.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Even spacing of a grid (GridLayoutManager or StaggeredGridLayoutManager): the given space in px
 * goes above every cell, between the columns and at both outer edges, so n columns of width
 * (listWidth - (n + 1) * space) / n fill the row. The first headerCount adapter positions and
 * full-width rows get none.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int space;
    private final int headerCount;

    public GridDivider(int space) {
        this(space, 0);
    }

    public GridDivider(int space, int headerCount) {
        this.space = space;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position (-1) is skipped too, since -1 is below any header count
        // of 0 or more.
        if (parent.getChildAdapterPosition(view) < headerCount) {
            return;
        }
        // These defaults treat any other layout manager as one column, giving space on both sides
        // and on top.
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof GridLayoutManager.LayoutParams) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
            spanSize = ((GridLayoutManager.LayoutParams) params).getSpanSize();
        } else if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams staggered = (StaggeredGridLayoutManager.LayoutParams) params;
            spanIndex = staggered.isFullSpan() ? 0 : staggered.getSpanIndex();
            spanSize = staggered.isFullSpan() ? spanCount : 1;
        }
        // Full-width rows of a real grid get no spacing, while a single-column list still does.
        if (spanCount > 1 && spanSize >= spanCount) {
            return;
        }
        // Multiplying before dividing keeps rounding to the end. Example: space 12 with 3 columns
        // gives left/right of 12/4, 8/8 and 4/12, so each cell loses 16 px and every gap is 12 px.
        outRect.left = space - spanIndex * space / spanCount;
        outRect.right = (spanIndex + spanSize) * space / spanCount;
        outRect.top = space;
    }
}
