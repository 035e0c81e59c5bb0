/*
 * When its broadcast arrives, asks PrefsUtils to cancel the notification and then set it again, so
 * each receipt ends with exactly one fresh set call.
 */
package com.torlavan.diyanet.kurban.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlavan.diyanet.kurban.util.PrefsUtils;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        PrefsUtils.getInstance(context).cancelNotification();


        PrefsUtils.getInstance(context).setNotification();
    }
}
