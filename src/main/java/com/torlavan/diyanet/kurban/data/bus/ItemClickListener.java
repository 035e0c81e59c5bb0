package com.torlavan.diyanet.kurban.data.bus;

/**
 * This is a common click listener interface for RecyclerView adapter onclick implementation. It also has swipe implementation.
 */

public interface ItemClickListener<T> {
    /**
     * Called when an item is clicked
     *
     * @param t Model
     */
    void onItemClicked(T t);

    /**
     * This is for swiping rows (left and right )
     *
     * @param t        the model
     * @param position the position the row was swiped from
     */
    void onSwipe(T t, int position);

    /**
     * Used for remove/favorites operations
     *
     * @param t the model
     */
    void onRemove(T t);
}
