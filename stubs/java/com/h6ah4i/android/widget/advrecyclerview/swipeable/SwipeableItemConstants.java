// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.swipeable;

public interface SwipeableItemConstants {
    /** onGetSwipeReactionType results. */
    int REACTION_CAN_NOT_SWIPE_BOTH_H = 0;
    int REACTION_CAN_SWIPE_BOTH_H = 1;

    /** onSetSwipeBackground types. */
    int DRAWABLE_SWIPE_NEUTRAL_BACKGROUND = 0;
    int DRAWABLE_SWIPE_LEFT_BACKGROUND = 1;
    int DRAWABLE_SWIPE_RIGHT_BACKGROUND = 2;

    /** onSwipeItem results. */
    int RESULT_SWIPED_LEFT = 1;
    int RESULT_SWIPED_RIGHT = 2;

    /** Bits of AbstractDraggableSwipeableItemViewHolder.getSwipeStateFlags(). */
    int STATE_FLAG_SWIPING = 1;
    int STATE_FLAG_IS_ACTIVE = 1 << 1;
    int STATE_FLAG_IS_UPDATED = 1 << 31;
}
