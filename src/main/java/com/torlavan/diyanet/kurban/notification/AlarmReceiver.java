/*
 * Posts one holiday greeting notification whenever this receiver gets a broadcast. The
 * notification uses the app name as its title, a fixed text and the default notification sound,
 * and tapping it opens SplashActivity. It is issued under a constant id, so repeated broadcasts
 * update a single notification instead of stacking new ones.
 */
package com.torlavan.diyanet.kurban.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.ui.activity.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Tapping the notification opens the splash screen
            Intent splashIntent = new Intent(context, SplashActivity.class);
            // Request code 0 with no flags, so every broadcast builds the same PendingIntent for
            // SplashActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, splashIntent, 0);

            String title = context.getString(R.string.app_name);
            // Fixed greeting text that is shown whatever the device language is.
            String value = "Kurban Bayramınız mübarek olsun.";

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int color = 0x1E90FF;

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(value)
                            .setContentIntent(pendingIntent)
                            .setOnlyAlertOnce(true)
                            .setSound(soundUri)
                            .setColor(color)
                            .setDefaults(Notification.DEFAULT_LIGHTS)
                            .setLights(Notification.DEFAULT_LIGHTS, 1000, 2000)
                            .setAutoCancel(true);


            // Gets an instance of the NotificationManager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Builds the notification and issues it.
            notificationManager.notify(5, builder.build());
        } catch (Exception e) {
            // Any failure while building or posting is printed and swallowed, so onReceive returns
            // normally without posting anything.
            e.printStackTrace();
        }
    }
}
