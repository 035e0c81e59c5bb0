/*
 * Drives SiteSelectionActivity under Robolectric as a user would, from country to city to county.
 * Each level's rows arrive asynchronously, so every tap comes after waitForRow, and the search
 * field is set directly to filter the rows. Each test starts with AppHost.reset and ends with
 * AppHost.finish, and it reads the saved sites and flags through the shared PrefsUtils instance.
 * The two failure tests point the prayer-time URL system property at port 1 on the loopback
 * address, where they expect no server. They always restore the previous value in a finally block,
 * so later tests reach the usual address.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.standin.StandIns;
import com.torlavan.diyanet.kurban.ui.activity.DateDisplayActivity;
import com.torlavan.diyanet.kurban.ui.activity.HolidayPrayerTimeActivity;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.activity.SiteSelectionActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Country -> city -> county, the feast time of the county, then the date screen or home. */
@RunWith(RobolectricTestRunner.class)
public class SiteSelectionTest {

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

    /**
     * When toAdd is false, EXTRA_USER_WANTS_TO_ADD is left out entirely rather than put as false.
     * setup() takes the activity through create, start and resume, so the test can wait for its
     * first rows right away.
     */
    private static SiteSelectionActivity selection(boolean toAdd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteSelectionActivity.class);
        if (toAdd) {
            intent.putExtra(SiteSelectionActivity.EXTRA_USER_WANTS_TO_ADD, true);
        }
        return Robolectric.buildActivity(SiteSelectionActivity.class, intent).setup().get();
    }

    /**
     * The name is also the description given to AppHost.waitFor, and the check reads the rows
     * again through Rows.names each time. It passes as soon as that row is listed at the current
     * level.
     */
    private static void waitForRow(SiteSelectionActivity activity, String name) throws InterruptedException {
        AppHost.waitFor(name, () -> Rows.names(activity).contains(name));
    }

    /**
     * The filter takes effect with no wait, since the tests assert the rows right after setting
     * the text. It ignores case and matches anywhere in a name, as "türk" finds TÜRKİYE and "neg"
     * finds İNEGÖL.
     */
    private static void search(SiteSelectionActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(query);
    }

    @Test
    public void addingACountyFetchesItsFeastTimeAndShowsItOnTheDateScreen() throws Exception {
        // One saved site is seeded so that HolidayPrayerTimeActivity opens on a list whose add
        // button leads to the selection screen.
        SiteModel saved = new SiteModel();
        saved.cityName = "Ankara";
        saved.countyName = "Ankara";
        saved.cityId = 506;
        saved.date = new Date();
        prefs.writeSelectedSites(Arrays.asList(saved));
        HolidayPrayerTimeActivity sites = Robolectric.buildActivity(HolidayPrayerTimeActivity.class).setup().get();
        sites.findViewById(R.id.btn_add).performClick();
        SiteSelectionActivity selection = AppHost.next(sites, SiteSelectionActivity.class);

        waitForRow(selection, "TÜRKİYE");
        assertEquals("TÜRKİYE", Rows.names(selection).get(0));
        Rows.tap(selection, "TÜRKİYE");
        waitForRow(selection, "İSTANBUL");
        Rows.tap(selection, "İSTANBUL");
        waitForRow(selection, "SİLİVRİ");
        Rows.tap(selection, "SİLİVRİ");

        // The feast time is fetched only after the county tap, so the test waits for the screen to
        // finish before reading which activity it started.
        AppHost.waitFor("the date screen", () -> selection.isFinishing());
        DateDisplayActivity date = AppHost.next(selection, DateDisplayActivity.class);
        SiteModel site = Parcels.unwrap(date.getIntent().getParcelableExtra(DateDisplayActivity.EXTRA_SITE));
        // These codes and ids are the values expected from the prayer-time service's answer for
        // SİLİVRİ; the active county id is stored as text.
        assertEquals(34, site.code);
        assertEquals(9551, site.countyId);
        assertEquals("9551", prefs.getString(PrefsUtils.ACTIVE_COUNTY_ID));
        assertEquals("İSTANBUL, SİLİVRİ", date.getSupportActionBar().getTitle().toString());
        assertEquals("06:15", new SimpleDateFormat("HH:mm", Locale.US).format(site.date));
        assertTrue(site.hijriDate.startsWith("10 Zilhicce "));
        // There is still one site: on this path the new county reaches the date screen only
        // through the intent extra, and the saved list keeps just the seeded site.
        assertEquals(1, prefs.readSelectedSites().size());
    }

    @Test
    public void notAddingACountyOfASingleCityCountrySavesItAndOpensHome() throws Exception {
        SiteSelectionActivity selection = selection(false);
        waitForRow(selection, "KATAR");
        Rows.tap(selection, "KATAR");
        // KATAR's only city is skipped: its counties come next.
        waitForRow(selection, "DOHA");
        Rows.tap(selection, "DOHA");

        AppHost.waitFor("home", () -> selection.isFinishing());
        assertEquals(MainActivity.class.getName(), AppHost.nextIntent(selection).getComponent().getClassName());
        List<SiteModel> sites = prefs.readSelectedSites();
        assertEquals(1, sites.size());
        // With the city level skipped, the saved site's cityName holds the country name KATAR next
        // to the county DOHA.
        assertEquals("KATAR DOHA 05:13", sites.get(0).cityName + " " + sites.get(0).countyName + " "
                + new SimpleDateFormat("HH:mm", Locale.US).format(sites.get(0).date));
        assertTrue(prefs.getBoolean(PrefsUtils.LOCATION_SELECTED));
    }

    @Test
    public void searchFiltersTheLevelShown() throws Exception {
        SiteSelectionActivity selection = selection(true);
        waitForRow(selection, "TÜRKİYE");
        search(selection, "türk");
        assertEquals(Arrays.asList("TÜRKİYE"), Rows.names(selection));
        search(selection, "");
        // Clearing the query brings back all four countries of the top level.
        assertEquals(4, Rows.names(selection).size());

        Rows.tap(selection, "TÜRKİYE");
        waitForRow(selection, "BURSA");
        // Each level filters only its own rows: after TÜRKİYE is tapped the same field filters
        // cities, and after BURSA it filters counties.
        search(selection, "bur");
        assertEquals(Arrays.asList("BURSA"), Rows.names(selection));
        Rows.tap(selection, "BURSA");
        waitForRow(selection, "İNEGÖL");
        search(selection, "neg");
        assertEquals(Arrays.asList("İNEGÖL"), Rows.names(selection));
    }

    @Test
    public void unreachableServiceShowsTheServerErrorAndTheEmptyView() throws Exception {
        String url = System.getProperty(StandIns.PRAYER_URL);
        System.setProperty(StandIns.PRAYER_URL, "http://127.0.0.1:1/wsNamazVakti.svc");
        try {
            SiteSelectionActivity selection = selection(true);
            View empty = selection.findViewById(R.id.emptyView);
            AppHost.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty(StandIns.PRAYER_URL, url);
        }
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server_connection),
                dialog.getContentView().getText().toString());
    }

    @Test
    public void failedFeastTimeShowsTheServerErrorAndKeepsTheSelection() throws Exception {
        SiteSelectionActivity selection = selection(false);
        waitForRow(selection, "KATAR");
        Rows.tap(selection, "KATAR");
        waitForRow(selection, "DOHA");
        // The URL is swapped only after DOHA is listed, so the country and county lists load
        // normally and only the feast-time request for DOHA fails.
        String url = System.getProperty(StandIns.PRAYER_URL);
        System.setProperty(StandIns.PRAYER_URL, "http://127.0.0.1:1/wsNamazVakti.svc");
        try {
            Rows.tap(selection, "DOHA");
            AppHost.waitFor("the server error", () -> ShadowDialog.getLatestDialog() != null);
        } finally {
            System.setProperty(StandIns.PRAYER_URL, url);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server_connection),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The failed lookup neither finishes the screen nor writes a site.
        assertFalse(selection.isFinishing());
        assertTrue(prefs.readSelectedSites().isEmpty());
    }
}
