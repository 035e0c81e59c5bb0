/*
 * Tests the date screen for a prayer site. The screen is reached either by tapping a saved site in
 * the holiday prayer time list or by an intent carrying an unsaved site as a Parceler extra. Saved
 * sites live in the preferences helper, so each test writes them first. After the save or remove
 * button, the tests read the sites back by city id. The class config forces the Turkish locale so
 * the day, month and button texts can be compared as plain strings.
 */
package com.torlavan.diyanet.kurban;

import static com.torlavan.diyanet.kurban.SavedSitesTest.site;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.activity.DateDisplayActivity;
import com.torlavan.diyanet.kurban.ui.activity.HolidayPrayerTimeActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The date screen, opened from the saved sites or (unsaved) as the site selection opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr-rTR")
public class DateScreenTest {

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

    /** Saves the sites, opens the list and taps row index; returns the date screen it opened. */
    private DateDisplayActivity tapSavedSite(int index, SiteModel... sites) {
        prefs.writeSelectedSites(new ArrayList<>(Arrays.asList(sites)));
        HolidayPrayerTimeActivity list = Robolectric.buildActivity(HolidayPrayerTimeActivity.class).setup().get();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(index).performClick();
        return AppHost.next(list, DateDisplayActivity.class);
    }

    private static String text(DateDisplayActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only city ids are collected, so the tests compare which sites are saved and in what order.
     */
    private List<Integer> savedIds() {
        List<Integer> ids = new ArrayList<>();
        for (SiteModel s : prefs.readSelectedSites()) {
            ids.add(s.cityId);
        }
        return ids;
    }

    @Test
    public void savedSiteShowsItsDayAndTimeAndKaldirRemovesIt() {
        // Row index 1 is the second site, so a screen showing the first site's values would fail
        // every text check below.
        DateDisplayActivity date = tapSavedSite(1, site(34, "İSTANBUL", "İSTANBUL", 6, 5),
                site(6, "ANKARA", "ÇANKAYA", 14, 35));

        assertEquals(Arrays.asList("14 Haziran 2030", "Cuma", "10 Zilhicce 1451", "14:35"), Arrays.asList(
                text(date, R.id.txtGregorianDate), text(date, R.id.txtDayName), text(date, R.id.txtHijri),
                text(date, R.id.txtHour)));
        assertEquals("ANKARA, ÇANKAYA", date.getSupportActionBar().getTitle().toString());
        Button button = (Button) date.findViewById(R.id.btnSave);
        assertEquals("Kaldır", button.getText().toString());

        // For a saved site the button removes it: afterwards only the first site's id, 34,
        // remains, and the screen finishes.
        button.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce is re-armed by a posted task
        assertEquals(Arrays.asList(34), savedIds());
        assertTrue(date.isFinishing());
    }

    @Test
    public void unsavedSiteIsSavedByTheButton() {
        prefs.writeSelectedSites(new ArrayList<>(Arrays.asList(site(34, "İSTANBUL", "İSTANBUL", 6, 5))));
        // The intent is built by hand with a site that is not in the saved list, so the button is
        // expected to show the save text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateDisplayActivity.class)
                .putExtra("site", Parcels.wrap(site(35, "İZMİR", "KONAK", 6, 40)));
        DateDisplayActivity date = Robolectric.buildActivity(DateDisplayActivity.class, intent).setup().get();
        Button button = (Button) date.findViewById(R.id.btnSave);
        assertEquals(date.getString(R.string.save), button.getText().toString());

        button.performClick();
        ShadowLooper.idleMainLooper();
        // Saving appends the new id after the existing one, giving 34 then 35.
        assertEquals(Arrays.asList(34, 35), savedIds());
        assertTrue(date.isFinishing());
    }

    @Test
    public void theOnlySavedSiteCannotBeRemoved() {
        DateDisplayActivity date = tapSavedSite(0, site(34, "İSTANBUL", "İSTANBUL", 6, 5));
        // With one saved site the button is gone, so the test expects no way to remove that site
        // from this screen.
        assertEquals(View.GONE, date.findViewById(R.id.btnSave).getVisibility());
    }
}
