/*
 * Walks SiteSelectionIKYSActivity from city to county to the resulting KesimYeriListActivity, for
 * type 1, sale points, and type 2, slaughter places. The lists fill in asynchronously, so each
 * step waits through AppHost.waitFor until the row it needs has appeared before tapping it. pick
 * then waits for the loading dialog to close and takes the list screen that started. The search
 * box filters whichever level is showing, cities or counties.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.ui.activity.KesimYeriListActivity;
import com.torlavan.diyanet.kurban.ui.activity.SiteSelectionIKYSActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sale points (type 1) and slaughter places (type 2) of a county, city -> county -> the points. */
@RunWith(RobolectricTestRunner.class)
public class SalePointsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    /** Opened as MenuUtils opens it for content types 4 (type 1) and 5 (type 2). */
    private static SiteSelectionIKYSActivity points(int type) {
        // Only the type extra is set, which is all this screen is given when opened from the menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteSelectionIKYSActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(SiteSelectionIKYSActivity.class, intent).setup().get();
    }

    private static void waitForRow(SiteSelectionIKYSActivity activity, String name) throws InterruptedException {
        // Rows.names lays the list out again on every check, so rows that arrive later are seen.
        AppHost.waitFor(name, () -> Rows.names(activity).contains(name));
    }

    private static void search(SiteSelectionIKYSActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(query);
    }

    private static KesimYeriListActivity pick(SiteSelectionIKYSActivity activity, String city, String county)
            throws InterruptedException {
        waitForRow(activity, city);
        Rows.tap(activity, city);
        waitForRow(activity, county);
        Rows.tap(activity, county);
        // Tapping a county shows a loading dialog; once it stops showing, the points have arrived
        // and the next screen has started.
        AppHost.waitFor("the points", () -> !ShadowDialog.getLatestDialog().isShowing());
        return AppHost.next(activity, KesimYeriListActivity.class);
    }

    @Test
    public void slaughterPlacesOfACountyAreListedUnderTheirTitle() throws Exception {
        KesimYeriListActivity list = pick(points(2), "İstanbul", "Üsküdar");

        assertEquals("Kesim Yerleri", list.getSupportActionBar().getTitle().toString());
        // The subtitle puts the county as listed and the city in upper case.
        assertEquals("Üsküdar, İSTANBUL", list.getSupportActionBar().getSubtitle().toString());
        assertEquals(Arrays.asList("Üsküdar Kurban Kesim Yeri"), Rows.texts(list, R.id.txtName));
        assertEquals(Arrays.asList("Çamlıca Mah. Kesim Alanı Üsküdar/İstanbul"), Rows.texts(list, R.id.txtAddress));
        assertEquals(Arrays.asList("0216 555 34 32"), Rows.texts(list, R.id.txtContact));
    }

    @Test
    public void searchFiltersCitiesAndCountiesOfSalePoints() throws Exception {
        SiteSelectionIKYSActivity activity = points(1);
        assertEquals("Satış Yerleri", activity.getSupportActionBar().getTitle().toString());
        waitForRow(activity, "Bursa");
        // The cities keep the order the data gives them, not alphabetical order.
        assertEquals(Arrays.asList("İstanbul", "Ankara", "İzmir", "Bursa", "Sivas"), Rows.names(activity));
        search(activity, "bur");
        // The lower-case "bur" still matches Bursa, so the filter ignores case.
        assertEquals(Arrays.asList("Bursa"), Rows.names(activity));
        Rows.tap(activity, "Bursa");
        waitForRow(activity, "Nilüfer");
        search(activity, "nil");
        assertEquals(Arrays.asList("Nilüfer"), Rows.names(activity));

        KesimYeriListActivity list = pick(activity, "Nilüfer", "Nilüfer");
        assertEquals("Satış Yerleri", list.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Nilüfer Kurban Satış Alanı"), Rows.texts(list, R.id.txtName));
    }

    @Test
    public void aCountyWithoutPointsShowsTheNoResultDialog() throws Exception {
        SiteSelectionIKYSActivity activity = points(1);
        waitForRow(activity, "İstanbul");
        Rows.tap(activity, "İstanbul");
        waitForRow(activity, "Adalar");
        Rows.tap(activity, "Adalar");
        // The loading dialog is captured before waiting because the no-result dialog replaces it
        // as the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppHost.waitFor("the answer", () -> !loading.isShowing());

        MaterialDialog noResult = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sonuç bulunamadı", noResult.getContentView().getText().toString());
        // When there are no points, no list screen is started.
        assertNull(AppHost.nextIntent(activity));
    }
}
