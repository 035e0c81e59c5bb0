/*
 * Reports whether the active network is connected, false when there is no active network at all.
 */
package com.torlavan.diyanet.kurban.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // isConnected separates a usable network from one that is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }
}
