/*
 * Exercises the card entry screen of the online donation flow with two stored, filled donations. A
 * helper types the card number, name and CVC, presses next and drains the main looper. Each test
 * then reads field errors, the card label's drawable, or the intent the screen started. The last
 * test also builds the overview screen from that intent. The card model passed as a Parceler extra
 * is thus checked on both ends: the month and year chosen on the wheels, and the masked number and
 * donation rows it shows.
 */
package com.torlavan.diyanet.kurban;

import static com.torlavan.diyanet.kurban.DonationFormTest.donation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.data.model.CardModel;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationCreditCard;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationOverview;
import com.torlavan.diyanet.kurban.ui.widget.wheel.AbstractWheel;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The donation card screen's rules: field checks, card icon, expiry wheels, and the overview it opens. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    private OnlineDonationCreditCard card;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        // The overview lists the stored donations, so two are written before the screen is built,
        // and the last test expects both rows.
        PrefsUtils.getInstance(RuntimeEnvironment.getApplication()).writeDonationList(new ArrayList<>(Arrays.asList(
                donation("Kurban Hissesi", true), donation("Adak", true))));
        card = Robolectric.buildActivity(OnlineDonationCreditCard.class).setup().get();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    private EditText field(int id) {
        return (EditText) card.findViewById(id);
    }

    private void fill(String number, String name, String cvc) {
        field(R.id.creditCardNo).setText(number);
        field(R.id.isim).setText(name);
        field(R.id.cvc).setText(cvc);
        card.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce is re-armed by a posted task
    }

    @Test
    public void eachShortFieldIsMarkedAndNothingOpens() {
        // Each call breaks one field while the others stay valid: a 15-digit number, a one-letter
        // name, a two-digit CVC; each must set that field's error and start nothing.
        fill("411111111111345", "ALI YILMAZ", "123");
        assertEquals(card.getString(R.string.onalti_hane_olmali), String.valueOf(field(R.id.creditCardNo).getError()));
        assertNull(AppHost.nextIntent(card));

        fill("4111111111113456", "A", "123");
        assertEquals(card.getString(R.string.lutfen_doldurunuz), String.valueOf(field(R.id.isim).getError()));
        assertNull(AppHost.nextIntent(card));

        fill("4111111111113456", "ALI YILMAZ", "12");
        assertEquals(card.getString(R.string.lutfen_doldurunuz), String.valueOf(field(R.id.cvc).getError()));
        assertNull(AppHost.nextIntent(card));
    }

    @Test
    public void cardIconFollowsTheFirstDigit() {
        TextView label = (TextView) card.findViewById(R.id.creditCardText);
        // Indexes pair with typed below: a leading 4 expects visa_card, 5 expects kart_numarasi
        // and 3 expects kart.
        int[] expected = {R.drawable.visa_card, R.drawable.kart_numarasi, R.drawable.kart};
        String[] typed = {"4", "5", "3"};
        for (int i = 0; i < typed.length; i++) {
            field(R.id.creditCardNo).setText(typed[i]);
            // The typed digit is passed as the assertion message, so a failure names the digit
            // that chose the wrong drawable.
            assertEquals(typed[i], expected[i], shadowOf(label.getCompoundDrawables()[0]).getCreatedFromResId());
        }
    }

    @Test
    public void validCardWithChosenExpiryOpensTheOverview() {
        AbstractWheel month = (AbstractWheel) card.findViewById(R.id.creditMonth);
        AbstractWheel year = (AbstractWheel) card.findViewById(R.id.creditYear);
        month.getChildAt(2).performClick(); // the row below the current one: 02
        month.getChildAt(2).performClick(); // 03
        year.getChildAt(2).performClick();  // 2017
        // The wheel's row at index 1 shows the current value, which is how the month chosen by the
        // two clicks is read back.
        assertEquals("03", ((TextView) month.getChildAt(1).findViewById(R.id.text)).getText().toString());

        fill("4111111111113456", "ALI YILMAZ", "123");
        Intent intent = AppHost.nextIntent(card);
        CardModel sent = Parcels.unwrap(intent.getParcelableExtra(OnlineDonationOverview.EXTRA_CARD));
        assertEquals(Arrays.asList("03", "2017"), Arrays.asList(sent.month, sent.year));

        OnlineDonationOverview overview = Robolectric.buildActivity(OnlineDonationOverview.class, intent).setup().get();
        assertEquals(OnlineDonationOverview.class.getName(), intent.getComponent().getClassName());
        // Only the last four digits typed, 3456, stay visible; the other twelve are masked in
        // groups of four.
        assertEquals("**** **** **** 3456",
                ((TextView) overview.findViewById(R.id.creditCardNo)).getText().toString());
        RecyclerView list = (RecyclerView) overview.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("Adak", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }
}
