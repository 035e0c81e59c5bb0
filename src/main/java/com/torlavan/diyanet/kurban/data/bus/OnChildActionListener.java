/*
 * Callback a view holder uses to report an action with a model and an int.
 */
package com.torlavan.diyanet.kurban.data.bus;

/**
 * This is a common interface for ViewHolder onclick implementation.
 */
public interface OnChildActionListener<T> {
    void onChildAction(T t, int i);
}
