/*
 * Seeds the saved-site list in PrefsUtils, builds MainActivity and checks what its home screen
 * shows. It covers the first site's prayer time and date, a location side that alternates between
 * the selected place and, within the last day, the time left, the reminder that replaces the
 * counter once the feast has begun, and the morning alarm. setUp marks the app as launched before,
 * so the screen takes the later-launch path and reads only the sites each test writes. silivri and
 * ankara build minimal sites; only silivri carries a county id and a hijri date.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.activity.HolidayPrayerTimeActivity;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen shows the first saved site's prayer time, alternates it with the location, sets the alarm. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private PrefsUtils prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        prefs = PrefsUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.put(PrefsUtils.HAS_LAUNCHED_BEFORE, true);
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    private static SiteModel silivri(Calendar date) {
        SiteModel site = new SiteModel();
        site.cityName = "İstanbul";
        site.countyName = "SİLİVRİ";
        site.cityId = 539;
        site.countyId = 9551;
        site.date = date.getTime();
        site.hijriDate = "10 Zilhicce 1448";
        return site;
    }

    private static SiteModel ankara(Calendar date) {
        SiteModel site = new SiteModel();
        site.cityName = "Ankara";
        site.countyName = "Ankara";
        site.cityId = 506;
        site.date = date.getTime();
        return site;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheFirstSitesTimeAndLocationSetsTheAlarmAndOpensTheSavedSites() throws Exception {
        // The feast is 20 days ahead at exactly 14:15:00.000, so the counter text and the alarm
        // time can be compared exactly.
        Calendar feast = Calendar.getInstance();
        feast.add(Calendar.DAY_OF_YEAR, 20);
        feast.set(Calendar.HOUR_OF_DAY, 14);
        feast.set(Calendar.MINUTE, 15);
        feast.set(Calendar.SECOND, 0);
        feast.set(Calendar.MILLISECOND, 0);
        // Ankara is a day later and second in the list; only the first site drives the screen.
        Calendar later = (Calendar) feast.clone();
        later.add(Calendar.DAY_OF_YEAR, 1);
        prefs.writeSelectedSites(Arrays.asList(silivri(feast), ankara(later)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("14:15", text(main, R.id.txtCounter));
        // The expected date is formatted with the default locale, as the day number, full month,
        // year and full weekday name.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy EEEE", Locale.getDefault()).format(feast.getTime()),
                text(main, R.id.txtCounterDate));
        // The location side alternates, so the test waits for the "Seçili Konum" phase and reads
        // city and county while that side is up.
        AppHost.waitFor("the location side", () -> "Seçili Konum".equals(text(main, R.id.txtLocationText)));
        assertEquals("İstanbul", text(main, R.id.txtCityName));
        assertEquals("SİLİVRİ", text(main, R.id.txtCountyName));

        // The alarm is cloned from the feast so it falls on the same day, at 08:00:01;
        // milliseconds are already zero.
        Calendar alarm = (Calendar) feast.clone();
        alarm.set(Calendar.HOUR_OF_DAY, 8);
        alarm.set(Calendar.MINUTE, 0);
        alarm.set(Calendar.SECOND, 1);
        AlarmManager alarmManager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertEquals(alarm.getTimeInMillis(), shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime);

        // Tapping the counter must open the saved-site list.
        main.findViewById(R.id.counterContainer).performClick();
        AppHost.next(main, HolidayPrayerTimeActivity.class);
    }

    @Test
    public void onTheSecondFeastDayOnlyTheReminderShows() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // DateUtils.isToday reads the host's clock
        // The feast date is set to yesterday, so today counts as the second feast day.
        Calendar firstDay = Calendar.getInstance();
        firstDay.add(Calendar.DAY_OF_YEAR, -1);
        prefs.writeSelectedSites(Arrays.asList(silivri(firstDay)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On that day the counter is hidden entirely, not just left empty.
        assertEquals(View.GONE, main.findViewById(R.id.counterContainer).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtReminder).getVisibility());
    }

    @Test
    public void withinTheLastDayTheLocationSideShowsTheTimeLeft() throws Exception {
        // 150 minutes ahead lies inside the last day, which switches the location side to the time
        // left.
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 150);
        prefs.writeSelectedSites(Arrays.asList(silivri(soon)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor("the time left", () -> "Kalan Süre".equals(text(main, R.id.txtLocationText)));
        // In this phase the city field shows the county and city together, comma-separated, in
        // upper case.
        assertEquals("SİLİVRİ, İSTANBUL", text(main, R.id.txtCityName));
        // 150 minutes is 2 h 30 min. A minute may pass before the text is read, so 2sa 29dk is
        // also accepted; the actual text is the failure message.
        assertTrue(text(main, R.id.txtCountyName), text(main, R.id.txtCountyName).matches("2sa (29|30)dk"));
    }
}
