// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

import android.support.v7.widget.RecyclerView;

/** Implemented by an adapter whose items RecyclerViewDragDropManager may drag. */
public interface DraggableItemAdapter<VH extends RecyclerView.ViewHolder> {
    /** Called on each step of a drag; the adapter moves its item and notifies the move. */
    void onMoveItem(int fromPosition, int toPosition);

    /** x, y: the touch-down point relative to the item view. */
    boolean onCheckCanStartDrag(VH holder, int position, int x, int y);

    /** The range the item may be dragged within, or null for anywhere. */
    ItemDraggableRange onGetItemDraggableRange(VH holder, int position);

    boolean onCheckCanDrop(int draggingPosition, int dropPosition);
}
