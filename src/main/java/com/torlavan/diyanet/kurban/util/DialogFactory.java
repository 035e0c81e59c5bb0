/*
 * Shows a message dialog with a single OK button for a timeout, a missing internet connection or a
 * server error; all three share one builder path and differ only in the string resource.
 */
package com.torlavan.diyanet.kurban.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.R;

/**
 * Message dialogs for failed service calls.
 */
public class DialogFactory {

    public static void timeout(Context context) {
        show(context, R.string.error_timeout);
    }

    public static void noInternetConnection(Context context) {
        show(context, R.string.error_no_internet);
    }

    public static void serverConnectionError(Context context) {
        show(context, R.string.error_server_connection);
    }

    /**
     * The context goes straight to the dialog builder and the dialog shows immediately, so it must
     * be able to host a window.
     */
    private static void show(Context context, int content) {
        new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(R.string.okay)
                .show();
    }
}
