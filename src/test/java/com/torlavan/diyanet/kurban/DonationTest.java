/*
 * Runs the online donation flow end to end from the splash screen, waiting on replies through
 * AppHost.waitFor. The splash caches prices, and the poster fetches the user key and clears any
 * leftover donation list. The selection loads its sub-categories and shows the checked one's
 * price, and the form sends the cart and opens the card screen. Helpers chain these steps so each
 * test starts from the poster. The stored donation list in preferences is where the tests read
 * what each screen saved.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.robinhood.ticker.TickerView;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationCreditCard;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationForm;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationPoster;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationSelection;
import com.torlavan.diyanet.kurban.ui.activity.SplashActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The donation network flow: poster (user key) -> selection (1404 / 1405, price) -> form -> cart -> card screen. */
@RunWith(RobolectricTestRunner.class)
public class DonationTest {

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

    /** From the launcher: the splash caches the prices, then the poster opens. */
    private OnlineDonationPoster poster() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.waitFor("the cached prices", () -> !prefs.readKurbanPrices().isEmpty());
        // Once the prices are cached, two seconds of main looper time are run so the splash goes
        // on to start the poster.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return AppHost.next(splash, OnlineDonationPoster.class);
    }

    private static OnlineDonationSelection selection(OnlineDonationPoster poster) throws InterruptedException {
        poster.findViewById(R.id.btnDonate).performClick();
        return loaded(AppHost.next(poster, OnlineDonationSelection.class));
    }

    private static OnlineDonationSelection loaded(OnlineDonationSelection selection) throws InterruptedException {
        // A selection counts as loaded once it shows at least one row, since its sub-categories
        // arrive after the screen is built.
        AppHost.waitFor("the sub-categories", () -> Rows.views(selection).size() > 0);
        return selection;
    }

    /** "Bağış Yap" on the selection, then the form's first entry filled with a donor's contact. */
    private static OnlineDonationForm donateAndFillContact(OnlineDonationSelection selection) {
        selection.findViewById(R.id.btnDonate).performClick();
        OnlineDonationForm form = AppHost.next(selection, OnlineDonationForm.class);
        View first = Rows.views(form).get(0);
        ((EditText) first.findViewById(R.id.edtName)).setText("Ayşe");
        ((EditText) first.findViewById(R.id.edtSurname)).setText("Yılmaz");
        ((EditText) first.findViewById(R.id.edtPhone)).setText("05325550000");
        ((EditText) first.findViewById(R.id.edtMail)).setText("ayse@example.com");
        return form;
    }

    private static List<String> checkedTitles(OnlineDonationSelection selection) {
        List<String> rows = new ArrayList<>();
        for (View row : Rows.views(selection)) {
            CheckedTextView title = (CheckedTextView) row.findViewById(R.id.title);
            // A leading asterisk marks the checked row, so one list compares both the titles and
            // which row is selected.
            rows.add((title.isChecked() ? "* " : "") + title.getText());
        }
        return rows;
    }

    private static String price(double amount) {
        // Uses the default locale and two decimals, as the ticker is expected to show the price;
        // 13500 gives 13500.00 where the decimal separator is a dot.
        return String.format(Locale.getDefault(), "%.2f", amount);
    }

    @Test
    public void donationGoesThroughTheCartToTheCardScreen() throws Exception {
        // A leftover item is stored first; the poster must clear it, as the empty check after the
        // user key shows.
        prefs.writeDonationList(new ArrayList<>(Arrays.asList(new DonationModel())));
        OnlineDonationPoster poster = poster();
        AppHost.waitFor("the user key", () -> !prefs.getString(PrefsUtils.DONATION_USER_KEY).isEmpty());
        assertTrue(prefs.readDonationList().isEmpty());

        OnlineDonationSelection selection = selection(poster);
        assertEquals(Arrays.asList("* Vekaletle Kurban (Yurt İçi)", "Vekaletle Kurban (Yurt Dışı)"), checkedTitles(selection));
        assertEquals(price(13500), ((TickerView) selection.findViewById(R.id.priceText)).getText());

        OnlineDonationForm form = donateAndFillContact(selection);
        // clickMenuItem returns whether the item was handled, so the assertion fails if next has
        // no handler.
        assertTrue(shadowOf(form).clickMenuItem(R.id.action_next));

        // The card screen starts only after the cart replies, so the test waits for a started
        // activity before taking it.
        AppHost.waitFor("the card screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        AppHost.next(form, OnlineDonationCreditCard.class);
        List<DonationModel> saved = prefs.readDonationList();
        assertEquals(1, saved.size());
        assertNotNull(saved.get(0).cartId);
        // The one saved item joins the typed contact with the preselected sub-category and its
        // price, printed as a double.
        assertEquals("Ayşe Yılmaz 71 13500.0", saved.get(0).name + " " + saved.get(0).surname + " "
                + saved.get(0).subCategoryId + " " + saved.get(0).price);
    }

    @Test
    public void choosingTheOtherSubCategoryMovesTheMarkAndThePrice() throws Exception {
        OnlineDonationSelection selection = selection(poster());
        Rows.views(selection).get(1).performClick();
        assertEquals(Arrays.asList("Vekaletle Kurban (Yurt İçi)", "* Vekaletle Kurban (Yurt Dışı)"), checkedTitles(selection));
        assertEquals(price(7500), ((TickerView) selection.findViewById(R.id.priceText)).getText());

        selection.findViewById(R.id.btnDonate).performClick();
        DonationModel chosen = prefs.readDonationList().get(0);
        // Donating from the selection stores a new item with count 1 that is not yet filled, since
        // the contact is entered later on the form.
        assertEquals("72 7500.0 1", chosen.subCategoryId + " " + chosen.price + " " + chosen.count);
        assertFalse(chosen.isFilled);
    }

    /** "Yeni Bağış Ekle" on the form, the given choice of the dialog, then the selection it opens. */
    private static OnlineDonationSelection addAnother(OnlineDonationForm form, int type) throws InterruptedException {
        form.findViewById(R.id.btnAdd).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The type doubles as the row position in the dialog's list, so these constants must match
        // the order of the choices.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(type).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return loaded(AppHost.next(form, OnlineDonationSelection.class));
    }

    @Test
    public void aDifferentDonationOnThePreselectedChoiceIsStoredAsOneItem() throws Exception {
        OnlineDonationForm form = donateAndFillContact(selection(poster()));
        // Adding a different donation while the first sub-category is still preselected must
        // append a second item instead of raising the first one's count to 2.
        addAnother(form, OnlineDonationSelection.TYPE_DIFFERENT).findViewById(R.id.btnDonate).performClick();
        List<DonationModel> saved = prefs.readDonationList();
        assertEquals(2, saved.size());
        assertEquals("Vekaletle Kurban (Yurt İçi) 1", saved.get(0).title + " " + saved.get(0).count);
    }

    @Test
    public void aSameDonationOfTheOtherChoiceKeepsItsOwnSubCategory() throws Exception {
        OnlineDonationSelection again = addAnother(donateAndFillContact(selection(poster())), OnlineDonationSelection.TYPE_SAME);
        Rows.views(again).get(1).performClick();
        again.findViewById(R.id.btnDonate).performClick();
        DonationModel added = prefs.readDonationList().get(0);
        // A same donation copies the donor from the first item but takes the sub-category and
        // price of the row tapped on the new selection.
        assertEquals("Ayşe 72 7500.0", added.name + " " + added.subCategoryId + " " + added.price);
    }
}
