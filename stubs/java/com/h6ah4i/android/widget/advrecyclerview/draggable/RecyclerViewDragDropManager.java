// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.draggable;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;

/**
 * Drags items up and down through recyclerview-v7's ItemTouchHelper. A drag starts on a long press
 * (when setInitiateOnLongPress(true)) where the adapter's onCheckCanStartDrag allows it; each step
 * calls onMoveItem(from, to) where onCheckCanDrop and the item's draggable range allow it.
 */
public class RecyclerViewDragDropManager {
    private boolean initiateOnLongPress;
    private RecyclerView.Adapter adapter;
    private float downX;
    private float downY;

    /** Ignored: a drag here starts only on a long press, never on a plain move. */
    public void setInitiateOnMove(boolean initiateOnMove) {
    }

    public void setInitiateOnLongPress(boolean initiateOnLongPress) {
        this.initiateOnLongPress = initiateOnLongPress;
    }

    /** Returns the given adapter itself; it (or the RecyclerView's adapter) must be a DraggableItemAdapter. */
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return adapter;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                }
                return false;
            }
        });
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                DraggableItemAdapter<RecyclerView.ViewHolder> a = draggableAdapter(rv);
                int position = holder.getAdapterPosition();
                if (a == null || position == RecyclerView.NO_POSITION) {
                    return 0;
                }
                int x = (int) (downX - holder.itemView.getX());
                int y = (int) (downY - holder.itemView.getY());
                return a.onCheckCanStartDrag(holder, position, x, y)
                        ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return initiateOnLongPress;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean canDropOver(RecyclerView rv, RecyclerView.ViewHolder current,
                                       RecyclerView.ViewHolder target) {
                DraggableItemAdapter<RecyclerView.ViewHolder> a = draggableAdapter(rv);
                int from = current.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (a == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                    return false;
                }
                ItemDraggableRange range = a.onGetItemDraggableRange(current, from);
                if (range != null && (to < range.getStart() || to > range.getEnd())) {
                    return false;
                }
                return a.onCheckCanDrop(from, to);
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder,
                                  RecyclerView.ViewHolder target) {
                DraggableItemAdapter<RecyclerView.ViewHolder> a = draggableAdapter(rv);
                int from = holder.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (a == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                    return false;
                }
                // onMoveItem is called here on each step ItemTouchHelper takes past a neighbour.
                // The library's wrapper adapter instead calls it once, with the start and end
                // positions, when the item is dropped.
                a.onMoveItem(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    private DraggableItemAdapter<RecyclerView.ViewHolder> draggableAdapter(RecyclerView rv) {
        Object a = adapter instanceof DraggableItemAdapter ? adapter : rv.getAdapter();
        return a instanceof DraggableItemAdapter ? (DraggableItemAdapter<RecyclerView.ViewHolder>) a : null;
    }
}
