/*
 * Shows three slots from a NumericWheelAdapter in a vertical line: the item before the current
 * one, the current item and the one after. Every change rebuilds all three views from scratch, and
 * only the two side slots are faded and clickable.
 */
package com.torlavan.diyanet.kurban.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical wheel of the adapter's items: the current item between its neighbours; tapping a
 * neighbour makes it the current item.
 */
public class AbstractWheel extends LinearLayout {

    private NumericWheelAdapter viewAdapter;
    private int currentItem;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Resetting to 0 puts the first value in the middle, with its upper slot hidden.
        currentItem = 0;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void showItems() {
        removeAllViews();
        // Example: with 5 items and currentItem 0, index -1 is hidden, item 0 sits in the middle
        // and item 1 shows below at 0.4 alpha.
        for (int offset = -1; offset <= 1; offset++) {
            final int index = currentItem + offset;
            boolean exists = index >= 0 && index < viewAdapter.getItemsCount();
            // A missing neighbour still inflates a view (of the current item) and stays INVISIBLE,
            // which keeps its space so the current item stays centred.
            View item = viewAdapter.getItem(exists ? index : currentItem, this);
            item.setVisibility(exists ? VISIBLE : INVISIBLE);
            if (offset != 0) {
                item.setAlpha(0.4f);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured when the view is built; a tap makes it current and
                        // rebuilds the three slots.
                        currentItem = index;
                        showItems();
                    }
                });
            }
            addView(item);
        }
    }
}
