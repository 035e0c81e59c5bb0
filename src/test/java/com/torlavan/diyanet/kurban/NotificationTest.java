/*
 * Checks the feast-morning reminder end to end. PrefsUtils schedules an RTC_WAKEUP alarm for
 * 08:00:01 on the first saved site's day, and the AlarmReceiver it targets posts the greeting.
 * cancelNotification removes the alarm, and a boot broadcast schedules it again. setUp writes two
 * same-day sites made by SavedSitesTest.site and computes, from that day, the trigger time each
 * test expects.
 */
package com.torlavan.diyanet.kurban;

import static com.torlavan.diyanet.kurban.SavedSitesTest.site;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.torlavan.diyanet.kurban.notification.AlarmReceiver;
import com.torlavan.diyanet.kurban.ui.activity.SplashActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The 08:00:01 alarm on the first site's date, its greeting, and the alarm set again on boot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private Application app;
    private ShadowAlarmManager alarms;
    private long expectedTrigger;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // İstanbul comes first, so the alarm follows its date; Ankara's later hour on the same day
        // does not change the result.
        PrefsUtils.getInstance(app).writeSelectedSites(new ArrayList<>(Arrays.asList(
                site(34, "İSTANBUL", "İSTANBUL", 6, 5), site(6, "ANKARA", "ÇANKAYA", 14, 35))));
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, including milliseconds, so the trigger time compares exactly
        // with the scheduled one.
        c.clear();
        c.set(2030, Calendar.JUNE, 14, 8, 0, 1);
        expectedTrigger = c.getTimeInMillis();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void alarmOnTheFirstSitesDayPostsTheGreeting() {
        PrefsUtils prefs = PrefsUtils.getInstance(app);
        // Cancelling first leaves only the alarm set on the next line pending, so the peek reads
        // that one.
        prefs.cancelNotification();
        prefs.setNotification();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(expectedTrigger, alarm.getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // fireAlarm delivers the alarm's operation, and the idle lets the receiver run on the main
        // looper before the notification is looked up.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(5);
        assertNotNull("no notification posted", n);
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Kurban Bayramınız mübarek olsun.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must open the splash screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void cancelRemovesTheScheduledAlarm() {
        PrefsUtils prefs = PrefsUtils.getInstance(app);
        prefs.setNotification();
        prefs.cancelNotification();
        // peekNextScheduledAlarm returns null only when no alarm is pending at all.
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void bootCompletedSetsTheAlarmAgain() {
        // Only the broadcast is sent, with no prior setNotification, so a receiver for boot
        // completion must schedule the alarm by itself.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no alarm after boot", alarm);
        assertEquals(expectedTrigger, alarm.getTriggerAtMs());
    }
}
