/*
 * Builds a custom tab intent whose toolbar takes colorPrimary as resolved for the given activity,
 * and opens the parsed URL from that activity.
 */
package com.torlavan.diyanet.kurban.util;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;

import com.torlavan.diyanet.kurban.R;

/**
 * Opens a web page in a custom tab coloured like the app's toolbar.
 */
public class CustomTabUtils {

    public static void openTab(Activity activity, String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .build();
        // Launching from the activity puts the tab on top of the current screen.
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }
}
