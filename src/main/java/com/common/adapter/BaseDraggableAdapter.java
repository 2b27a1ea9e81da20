/*
 * Holds the drag switch and one locked position for DragAndSwipeCallback to read. Each drag step,
 * given in adapter positions, becomes swaps on the backing data list and then one move
 * notification.
 */
package com.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

/**
 * BaseQuickAdapter whose rows can be reordered by long-press drag once enableDragItem was called
 * (with the ItemTouchHelper built on a DragAndSwipeCallback of this adapter). Moving a row
 * reorders the data list itself. One position (e.g. a trailing "add" tile) can be locked.
 */
public abstract class BaseDraggableAdapter<T, K extends ItemViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean dragEnabled;
    /**
     * Stays -1 until setDisablePosition is called.
     */
    private int disablePosition = -1;

    public BaseDraggableAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        // Only records whether a helper was given; the helper itself is not kept, so passing null
        // switches long-press drag off.
        dragEnabled = itemTouchHelper != null;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * The row at this adapter position can neither be dragged nor be dropped on.
     */
    public void setDisablePosition(int position) {
        disablePosition = position;
    }

    public boolean isDisabled(int position) {
        return position == disablePosition;
    }

    /**
     * Moves the row step by step, so the rows between shift by one.
     */
    public void onItemMove(int from, int to) {
        // from and to are adapter positions that include header rows, so the header count is taken
        // off to index the data list. Example: with one header, moving from 2 to 4 swaps data 1
        // with 2, then 2 with 3, so the dragged item ends at data index 3 and the two rows after
        // it move up one.
        int headers = getHeaderLayoutCount();
        List<T> data = getData();
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i - headers, i + 1 - headers);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i - headers, i - 1 - headers);
            }
        }
        notifyItemMoved(from, to);
    }
}
