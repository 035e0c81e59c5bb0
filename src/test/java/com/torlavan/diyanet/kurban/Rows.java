/*
 * Helpers for tests that need the rows of an activity's R.id.recyclerView. views forces a measure
 * and layout big enough for every row to get a view. texts and names read one TextView per row,
 * and tap clicks the row whose R.id.text matches. Each call lays the list out again, so it sees
 * the adapter's current rows.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps the rows of the RecyclerView an activity shows (R.id.recyclerView). */
final class Rows {

    private Rows() {
    }

    /** Lays the list out so that every row has a view, then returns the rows' views. */
    static List<View> views(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // RecyclerView only creates views for rows that fit, so the list is measured exactly 1080
        // px wide and 20000 px tall. Rows beyond that height would be left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the view textId in each row. */
    static List<String> texts(Activity activity, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : views(activity)) {
            // Every row must contain textId, or the cast or lookup throws.
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The names of a place list (list_item_menu rows). */
    static List<String> names(Activity activity) {
        return texts(activity, R.id.text);
    }

    static void tap(Activity activity, String name) {
        for (View row : views(activity)) {
            // Matching is exact, and the first matching row wins when names repeat.
            if (name.equals(((TextView) row.findViewById(R.id.text)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // The failure message lists the rows that were there, laid out once more.
        fail("no row " + name + " in " + names(activity));
    }
}
