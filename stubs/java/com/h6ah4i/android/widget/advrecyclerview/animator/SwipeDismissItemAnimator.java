// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.animator;

/** The item animator used with RecyclerViewSwipeManager. */
public class SwipeDismissItemAnimator extends GeneralItemAnimator {
}
