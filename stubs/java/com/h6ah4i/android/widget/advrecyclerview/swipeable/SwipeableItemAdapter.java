// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.swipeable;

import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

/** Implemented by an adapter whose items RecyclerViewSwipeManager may swipe. */
public interface SwipeableItemAdapter<VH extends RecyclerView.ViewHolder> {
    /** type: a SwipeableItemConstants.DRAWABLE_SWIPE_*_BACKGROUND value. */
    void onSetSwipeBackground(VH holder, int position, int type);

    /** result: SwipeableItemConstants.RESULT_SWIPED_LEFT or RESULT_SWIPED_RIGHT. */
    SwipeResultAction onSwipeItem(VH holder, int position, int result);

    /** x, y: the touch-down point relative to the item view; returns a REACTION_* value. */
    int onGetSwipeReactionType(VH holder, int position, int x, int y);
}
