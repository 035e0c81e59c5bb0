/*
 * Installs the Toolbar as the activity's action bar and turns on its up arrow.
 */
package com.torlavan.diyanet.kurban.util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Makes a screen's Toolbar its action bar with the up arrow; BaseActivity closes the screen when
 * the arrow is tapped.
 */
public class ToolbarUtils {

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar, so this order is
        // required.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
