// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.swipeable;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;

/**
 * Swipes items left or right through recyclerview-v7's ItemTouchHelper. An item may be swiped only
 * where the adapter's onGetSwipeReactionType returns REACTION_CAN_SWIPE_BOTH_H for the touch-down
 * point; a completed swipe calls onSwipeItem(holder, position, RESULT_SWIPED_LEFT/RIGHT). If the
 * adapter keeps the item, it slides back into place. During a swipe only the holder's
 * getSwipeableContainerView() moves, and onSetSwipeBackground is told the swipe direction.
 */
public class RecyclerViewSwipeManager implements SwipeableItemConstants {
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private ItemTouchHelper helper;
    private float downX;
    private float downY;
    private RecyclerView.ViewHolder backgroundHolder;
    private int backgroundType = DRAWABLE_SWIPE_NEUTRAL_BACKGROUND;

    /** Returns the given adapter itself; it (or the RecyclerView's adapter) must be a SwipeableItemAdapter. */
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return adapter;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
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
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                SwipeableItemAdapter<RecyclerView.ViewHolder> a = swipeableAdapter();
                int position = holder.getAdapterPosition();
                if (a == null || position == RecyclerView.NO_POSITION) {
                    return 0;
                }
                int x = (int) (downX - holder.itemView.getX());
                int y = (int) (downY - holder.itemView.getY());
                // Only an exact REACTION_CAN_SWIPE_BOTH_H allows a swipe in this stub. The library
                // also honours one-sided reactions such as REACTION_CAN_SWIPE_LEFT, which here
                // give no swipe at all.
                return a.onGetSwipeReactionType(holder, position, x, y) == REACTION_CAN_SWIPE_BOTH_H
                        ? makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) : 0;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder,
                                  RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                SwipeableItemAdapter<RecyclerView.ViewHolder> a = swipeableAdapter();
                int position = holder.getAdapterPosition();
                if (a == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                int countBefore = countItems();
                a.onSwipeItem(holder, position,
                        direction == ItemTouchHelper.LEFT ? RESULT_SWIPED_LEFT : RESULT_SWIPED_RIGHT);
                if (countItems() >= countBefore) {
                    // The item stayed: restart the helper, which puts the swiped view back.
                    RecyclerView rv = RecyclerViewSwipeManager.this.recyclerView;
                    helper.attachToRecyclerView(null);
                    helper.attachToRecyclerView(rv);
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView rv, RecyclerView.ViewHolder holder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View container = containerOf(holder);
                if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || container == null) {
                    super.onChildDraw(c, rv, holder, dX, dY, actionState, isCurrentlyActive);
                    return;
                }
                setBackground(holder, dX < 0 ? DRAWABLE_SWIPE_LEFT_BACKGROUND
                        : dX > 0 ? DRAWABLE_SWIPE_RIGHT_BACKGROUND : DRAWABLE_SWIPE_NEUTRAL_BACKGROUND);
                getDefaultUIUtil().onDraw(c, rv, container, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                View container = containerOf(holder);
                if (container != null) {
                    getDefaultUIUtil().clearView(container);
                }
                if (holder == backgroundHolder) {
                    setBackground(holder, DRAWABLE_SWIPE_NEUTRAL_BACKGROUND);
                    backgroundHolder = null;
                }
            }
        });
        helper.attachToRecyclerView(recyclerView);
    }

    /** The holder's swipeable container, or null to move the whole item view. */
    private static View containerOf(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AbstractDraggableSwipeableItemViewHolder)) {
            return null;
        }
        View container = ((AbstractDraggableSwipeableItemViewHolder) holder).getSwipeableContainerView();
        return container == holder.itemView ? null : container;
    }

    private void setBackground(RecyclerView.ViewHolder holder, int type) {
        SwipeableItemAdapter<RecyclerView.ViewHolder> a = swipeableAdapter();
        int position = holder.getAdapterPosition();
        if ((holder == backgroundHolder && type == backgroundType) || a == null
                || position == RecyclerView.NO_POSITION) {
            return;
        }
        backgroundHolder = holder;
        backgroundType = type;
        a.onSetSwipeBackground(holder, position, type);
    }

    private int countItems() {
        RecyclerView.Adapter a = recyclerView.getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    @SuppressWarnings("unchecked")
    private SwipeableItemAdapter<RecyclerView.ViewHolder> swipeableAdapter() {
        Object a = adapter instanceof SwipeableItemAdapter ? adapter : recyclerView.getAdapter();
        return a instanceof SwipeableItemAdapter ? (SwipeableItemAdapter<RecyclerView.ViewHolder>) a : null;
    }
}
