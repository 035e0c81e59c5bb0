// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder for items that can be dragged and swiped. The state flags are not tracked and are
 * always 0.
 */
public abstract class AbstractDraggableSwipeableItemViewHolder extends RecyclerView.ViewHolder {
    public AbstractDraggableSwipeableItemViewHolder(View itemView) {
        super(itemView);
    }

    public int getDragStateFlags() {
        return 0;
    }

    public int getSwipeStateFlags() {
        return 0;
    }

    /** Has no effect: the swipe manager places the container itself while a swipe runs. */
    public void setSwipeItemHorizontalSlideAmount(float amount) {
    }

    /** The view that slides during a swipe. */
    public abstract View getSwipeableContainerView();
}
