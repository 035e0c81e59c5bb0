// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.swipeable.action;

/** What onSwipeItem asks to happen after a swipe; null means nothing further. */
public abstract class SwipeResultAction {
}
