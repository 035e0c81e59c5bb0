/*
 * Collects card details: the holder's name, the card number, the CVC, and an expiry month and year
 * picked on two wheels. As the number is typed, a watcher swaps the card icon based on its first
 * digit. Pressing Next strips dashes from the number, checks the minimum lengths, and marks every
 * failing field at once. Only when all checks pass does it pack the values into a CardModel and
 * open OnlineDonationOverview with that model attached.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.model.CardModel;
import com.torlavan.diyanet.kurban.ui.widget.wheel.AbstractWheel;
import com.torlavan.diyanet.kurban.ui.widget.wheel.NumericWheelAdapter;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import org.parceler.Parcels;

public class OnlineDonationCreditCard extends BaseActivity
{
    @BindView(R.id.isim)
    EditText edtName;
    @BindView(R.id.creditCardText)
    TextView creditCardText;
    @BindView(R.id.creditMonth)
    AbstractWheel creditMonth;
    @BindView(R.id.creditYear)
    AbstractWheel creditYear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cvc)
    EditText edtCvc;
    @BindView(R.id.creditCardNo)
    EditText creditCardNo;

    /**
     * Kept as fields so onNextStep can turn each wheel's current position back into its displayed
     * text.
     */
    private NumericWheelAdapter monthsAdapter;
    private NumericWheelAdapter yearAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_donation_credit_card);

        ButterKnife.bind(this);

        init();
    }

    private void init()
    {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_card_info));

        // Month values 1 to 12, zero-padded, so the month passed on for March is the text "03".
        monthsAdapter = new NumericWheelAdapter(this, 1, 12, "%02d");
        monthsAdapter.setItemResource(R.layout.wheel_text_centered);
        monthsAdapter.setItemTextResource(R.id.text);
        creditMonth.setViewAdapter(monthsAdapter);

        // Year values 2016 to 2030; the four-digit years are stored as shown, such as "2016".
        yearAdapter = new NumericWheelAdapter(this, 2016, 2030, "%02d");
        yearAdapter.setItemResource(R.layout.wheel_text_centered);
        yearAdapter.setItemTextResource(R.id.text);
        creditYear.setViewAdapter(yearAdapter);

        creditImageSetup();
    }

    private void creditImageSetup()
    {
        creditCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Only the first character matters: a "4" selects visa_card, a "5" selects
                // kart_numarasi, and empty text or any other first digit falls back to kart. The
                // length checks keep charAt(0) from running on empty text.
                if( charSequence.length() != 0 && String.valueOf(charSequence.charAt(0)).equals("4") ) {
                    creditCardText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.visa_card, 0, 0, 0);
                }else if( charSequence.length() != 0 && String.valueOf(charSequence.charAt(0)).equals("5") ) {
                    creditCardText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kart_numarasi, 0, 0, 0);
                }else{
                    creditCardText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kart, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
    }

    @OnClick(R.id.btnNext)
    void onNextStep()
    {
        // Dashes are removed before the length check, so "1234-5678-1234-5678" counts as 16
        // characters and passes.
        String cardNo = creditCardNo.getText().toString().replace("-", "");
        String cardMonth = (String) monthsAdapter.getItemText(creditMonth.getCurrentItem());
        String cardYear = (String) yearAdapter.getItemText(creditYear.getCurrentItem());
        String cardName = edtName.getText().toString().trim();
        String cardCvc = edtCvc.getText().toString().trim();

        // Each check runs even after an earlier one fails, so every invalid field shows its error
        // together.
        boolean error = false;

        if (cardNo.length() < 16) {
            creditCardNo.setError(getString(R.string.onalti_hane_olmali));
            error = true;
        }

        // The name and CVC are trimmed first, so whitespace alone never satisfies the 2-character
        // and 3-character minimums.
        if (cardName.length() < 2) {
            edtName.setError(getString(R.string.lutfen_doldurunuz));
            error = true;
        }

        if (cardCvc.length() < 3) {
            edtCvc.setError(getString(R.string.lutfen_doldurunuz));
            error = true;
        }

        if (!error) {
            CardModel cardModel = new CardModel();
            cardModel.cardNo = cardNo;
            cardModel.cvc = cardCvc;
            cardModel.name = cardName;
            cardModel.month = cardMonth;
            cardModel.year = cardYear;

            Intent intent = new Intent(OnlineDonationCreditCard.this, OnlineDonationOverview.class);
            // The model is wrapped with Parceler under EXTRA_CARD, which OnlineDonationOverview
            // unwraps when it starts.
            intent.putExtra(OnlineDonationOverview.EXTRA_CARD , Parcels.wrap(cardModel));
            startActivity(intent);
        }
    }
}
