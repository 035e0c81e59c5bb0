// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

/** Bits of AbstractDraggableSwipeableItemViewHolder.getDragStateFlags(). */
public interface DraggableItemConstants {
    int STATE_FLAG_DRAGGING = 1;
    int STATE_FLAG_IS_ACTIVE = 1 << 1;
    int STATE_FLAG_IS_UPDATED = 1 << 31;
}
