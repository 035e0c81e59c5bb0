/*
 * Tests the donation form that collects a donor's contact for each stored donation. Each test
 * writes the donation list to preferences and builds the form. It then drives the form through the
 * next menu item, the add and remove buttons, the adapter's validation or the back key. Afterwards
 * it checks field errors, started intents, dialogs and what was written back. The static donation
 * factory builds one item with fixed price, count and code, adds a contact only when asked, and is
 * reused by the card screen tests.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationForm;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationSelection;
import com.torlavan.diyanet.kurban.ui.adapter.DonationAdapter;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The donation form's rules: contact checks, removing the last item, leaving. */
@RunWith(RobolectricTestRunner.class)
public class DonationFormTest {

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
     * Unfilled items leave name, surname, phone and email null; the first test relies on this when
     * it finds the stored name still null.
     */
    static DonationModel donation(String title, boolean filled) {
        DonationModel d = new DonationModel();
        d.title = title;
        d.price = 1500;
        d.count = 1;
        d.code = 1;
        d.isFilled = filled;
        if (filled) {
            d.name = "Ali";
            d.surname = "Yılmaz";
            d.phone = "5551234567";
            d.email = "ali@example.com";
        }
        return d;
    }

    private OnlineDonationForm openForm(DonationModel... items) {
        prefs.writeDonationList(new ArrayList<>(Arrays.asList(items)));
        return Robolectric.buildActivity(OnlineDonationForm.class).setup().get();
    }

    private static View firstRow(OnlineDonationForm form) {
        // Uses the holder bound to adapter position 0 at this moment, so the row is the first
        // donation's.
        return ((RecyclerView) form.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static CharSequence error(View row, int id) {
        return ((EditText) row.findViewById(id)).getError();
    }

    @Test
    public void emptyFieldsAndMalformedMailAreMarkedAndNothingIsSent() {
        OnlineDonationForm form = openForm(donation("Kurban Hissesi", false));
        View row = firstRow(form);
        String empty = form.getString(R.string.error_empty_field);

        shadowOf(form).clickMenuItem(R.id.action_next);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(empty, empty, empty, empty), Arrays.asList(
                String.valueOf(error(row, R.id.edtName)), String.valueOf(error(row, R.id.edtSurname)),
                String.valueOf(error(row, R.id.edtPhone)), String.valueOf(error(row, R.id.edtMail))));

        ((EditText) row.findViewById(R.id.edtName)).setText("Ali");
        ((EditText) row.findViewById(R.id.edtSurname)).setText("Yılmaz");
        ((EditText) row.findViewById(R.id.edtPhone)).setText("5551234567");
        ((EditText) row.findViewById(R.id.edtMail)).setText("ali@example");
        // The add button runs the same checks; the mail typed has no domain suffix, so that field
        // gets the not-an-email error.
        form.findViewById(R.id.btnAdd).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce is re-armed by a posted task
        assertEquals(form.getString(R.string.error_not_email), String.valueOf(error(row, R.id.edtMail)));

        // Neither an intent nor a dialog may appear, and the stored item stays unfilled with a
        // null name, so a failed check writes nothing back.
        assertNull(AppHost.nextIntent(form));
        assertNull(ShadowDialog.getLatestDialog());
        DonationModel stored = prefs.readDonationList().get(0);
        assertFalse(stored.isFilled);
        assertNull(stored.name);
    }

    @Test
    public void theFirstRowsHolderShowingAnotherRowIsNotReadAsTheFirstForm() {
        OnlineDonationForm form = openForm(donation("Kurban Hissesi", false), donation("Adak", false));
        RecyclerView list = (RecyclerView) form.findViewById(R.id.recyclerView);
        DonationAdapter adapter = (DonationAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Binding position 1 into position 0's holder mimics recycling; the fields typed next
        // belong to the second donation, so validation must not copy them into the first.
        adapter.bindViewHolder(holder, 1); // recycled for the second row, whose donor is typed in
        ((EditText) holder.itemView.findViewById(R.id.edtName)).setText("Veli");
        ((EditText) holder.itemView.findViewById(R.id.edtSurname)).setText("Kaya");
        ((EditText) holder.itemView.findViewById(R.id.edtPhone)).setText("5550000000");
        ((EditText) holder.itemView.findViewById(R.id.edtMail)).setText("veli@example.com");

        adapter.isCardValid();
        // The result of isCardValid is ignored; the test only checks that the first item's name
        // stays null afterwards.
        assertNull(adapter.getList().get(0).name);
    }

    @Test
    public void aDonationTheCartRefusesKeepsTheFormOpen() throws Exception {
        prefs.put(PrefsUtils.DONATION_USER_KEY, "key");
        DonationModel kurban = donation("Kurban Hissesi", true);
        kurban.subCategoryId = "71";
        OnlineDonationForm form = openForm(donation("Adak", true), kurban); // Adak has no sub-category
        shadowOf(form).clickMenuItem(R.id.action_next);
        Dialog sending = ShadowDialog.getLatestDialog();
        // The sending dialog closing marks the end of the cart replies; only then can the test be
        // sure that no screen was started.
        AppHost.waitFor("the cart's answers", () -> !sending.isShowing());
        assertNull(AppHost.nextIntent(form));
    }

    @Test
    public void removingTheLastItemGoesBackToTheSelectionWithAnEmptyList() {
        OnlineDonationForm form = openForm(donation("Kurban Hissesi", false));
        firstRow(form).findViewById(R.id.btnRemove).performClick();

        assertEquals(OnlineDonationSelection.class.getName(), AppHost.nextIntent(form).getComponent().getClassName());
        assertTrue(prefs.readDonationList().isEmpty());
    }

    @Test
    public void backAsksFirstAndYesClearsTheListAndLeaves() {
        OnlineDonationForm form = openForm(donation("Kurban Hissesi", false), donation("Adak", false));
        form.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog only asks: until the positive button is pressed, the form stays open and both
        // items stay stored.
        assertEquals(form.getString(R.string.content_cancel_donation), dialog.getContentView().getText().toString());
        assertFalse(form.isFinishing());
        assertEquals(2, prefs.readDonationList().size());

        // The positive action must both clear the stored list and finish the form; both are
        // checked right after the click, with no looper drain.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(prefs.readDonationList().isEmpty());
        assertTrue(form.isFinishing());
    }
}
