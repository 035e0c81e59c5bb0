/*
 * Maps wheel indices to consecutive integers from minValue to maxValue and inflates one item view
 * per request. setItemResource and setItemTextResource must be called before the adapter goes to
 * AbstractWheel.setViewAdapter, because that call inflates items at once.
 */
package com.torlavan.diyanet.kurban.ui.widget.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items min..max, each shown as String.format(format, value) in the item layout's text view.
 */
public class NumericWheelAdapter {

    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    /**
     * 0 until set, and the inflate below needs a real layout id.
     */
    private int itemResourceId;
    private int itemTextResourceId;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public CharSequence getItemText(int index) {
        // Example: min 1 and format "%02d" turn index 0 into "01" and index 8 into "09".
        return String.format(format, minValue + index);
    }

    int getItemsCount() {
        // Both ends are included: min 1 and max 12 give 12 items.
        return maxValue - minValue + 1;
    }

    /**
     * Inflates the item layout and shows the text of index in it.
     */
    View getItem(int index, ViewGroup parent) {
        // Uses the parent only for layout params without attaching; AbstractWheel adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        ((TextView) view.findViewById(itemTextResourceId)).setText(getItemText(index));
        return view;
    }
}
