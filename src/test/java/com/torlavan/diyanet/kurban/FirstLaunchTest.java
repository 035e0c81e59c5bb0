/*
 * Checks the home screen on a fresh install. With the network up it fetches prayer times for three
 * cities, stores them in order and only then sets the has-launched flag. With no network it stores
 * nothing and leaves the flag unset. Both tests read their results back through the PrefsUtils
 * store that the app writes to, taken for the Robolectric application in setUp.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.standin.StandIns;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The first launch seeds İstanbul, Ankara and İzmir, and marks the launch only after the third. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    private PrefsUtils prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        prefs = PrefsUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void firstLaunchSavesTheThreeCitiesInOrderThenMarksTheLaunch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The flag is set only after the third city, so when this wait ends the saved list is
        // complete.
        AppHost.waitFor("is_first_launch", () -> prefs.getBoolean(PrefsUtils.HAS_LAUNCHED_BEFORE));

        List<String> saved = new ArrayList<>();
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
        for (SiteModel site : prefs.readSelectedSites()) {
            // Each site is flattened to city, country id, HH:mm time and whether its hijri date
            // has the expected day prefix, so one assertEquals checks both order and content;
            // Locale.US keeps the digits ASCII.
            saved.add(site.cityName + " " + site.countryId + " " + time.format(site.date) + " " + site.hijriDate.startsWith("10 Zilhicce "));
        }
        assertEquals("[İstanbul 2 06:12 true, Ankara 2 06:02 true, İzmir 2 06:26 true]", saved.toString());
        // getPriorSite must return a site whose date still lies ahead of now.
        assertTrue(prefs.getPriorSite().date.after(new Date()));

        // The home screen, polling for the sites, then shows İstanbul's prayer time.
        TextView counter = (TextView) main.findViewById(R.id.txtCounter);
        // The counter shows the time of the first saved site, so it must read İstanbul's 06:12.
        AppHost.waitFor("the home counter", () -> "06:12".equals(counter.getText().toString()));
    }

    @Test
    public void offlineFirstLaunchSavesNothingAndLeavesTheLaunchUnmarked() {
        // Offline: no network for the home screen and the prayer service unreachable.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The old value is kept so the finally block can put it back. The restore needs the
        // property to have been set before, because System.setProperty rejects a null value.
        String url = System.getProperty(StandIns.PRAYER_URL);
        // Nothing normally listens on port 1 of the loopback address, so the connection is refused
        // quickly instead of hanging.
        System.setProperty(StandIns.PRAYER_URL, "http://127.0.0.1:1/wsNamazVakti.svc");
        // The fetches run on the calling thread, so their outcome is known once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            ShadowLooper.idleMainLooper();
        } finally {
            // Both overrides are undone even if setup throws, so later tests get the default
            // executor and the real service URL.
            ShadowPausedAsyncTask.overrideExecutor(null);
            System.setProperty(StandIns.PRAYER_URL, url);
        }
        // With every fetch failed, no partial city list may be written.
        assertTrue(prefs.readSelectedSites().isEmpty());
        assertFalse(prefs.getBoolean(PrefsUtils.HAS_LAUNCHED_BEFORE));
    }
}
