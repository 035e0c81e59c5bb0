// Stand-in for the Advanced RecyclerView library (com.h6ah4i.android.widget.advrecyclerview), written for this project from its callers.
package com.h6ah4i.android.widget.advrecyclerview.touchguard;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Keeps a gesture that starts while the item animator runs from scrolling the list vertically:
 * once it moves vertically past the touch slop, the rest of the gesture is taken and dropped.
 */
public class RecyclerViewTouchActionGuardManager {
    private boolean interceptVerticalScrolling;
    private boolean enabled;
    private boolean guarding;
    private float downX;
    private float downY;

    public void setInterceptVerticalScrollingWhileAnimationRunning(boolean intercept) {
        interceptVerticalScrolling = intercept;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Attach before the drag and swipe managers so this guard sees touches first. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        final int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        guarding = enabled && interceptVerticalScrolling && rv.isAnimating();
                        downX = e.getX();
                        downY = e.getY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(e.getX() - downX);
                        float dy = Math.abs(e.getY() - downY);
                        return guarding && dy > touchSlop && dy > dx;
                    default:
                        guarding = false;
                        return false;
                }
            }
        });
    }
}
