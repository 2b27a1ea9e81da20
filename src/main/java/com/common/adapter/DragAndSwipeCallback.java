/*
 * Connects ItemTouchHelper to a BaseDraggableAdapter. On each gesture it asks the adapter whether
 * drag is on and whether a row is locked. Every accepted step goes to onItemMove, which reorders
 * the data.
 */
package com.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback for a BaseDraggableAdapter: long-press drag in every direction (grid),
 * no swipe; the adapter's locked position is neither dragged nor dropped on.
 */
public class DragAndSwipeCallback extends ItemTouchHelper.Callback {
    private final BaseDraggableAdapter adapter;

    public DragAndSwipeCallback(BaseDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.isDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (adapter.isDisabled(viewHolder.getAdapterPosition())) {
            // Zero movement flags mean the locked row cannot be picked up.
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (adapter.isDisabled(target.getAdapterPosition())) {
            // Returning false keeps the dragged row where it is, so nothing is ever dropped on the
            // locked position.
            return false;
        }
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
