/*
 * Shows a summary before payment: the card entered on the previous screen, with only its tail
 * visible, and the saved donation list. The card arrives as a Parceler-wrapped CardModel under
 * EXTRA_CARD, and the list is read from preferences. Removing entries follows the same rules as
 * the donation form, and the edit button reopens the card entry screen.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.CardModel;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.ui.adapter.DonationAdapter;
import com.torlavan.diyanet.kurban.util.PrefsUtils;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class OnlineDonationOverview extends BaseActivity
{
    /**
     * Extra key under which OnlineDonationCreditCard passes the wrapped CardModel.
     */
    public static final String EXTRA_CARD = "card";

    private DonationAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cardImage)
    ImageView cardImage;
    @BindView(R.id.creditCardNo)
    TextView creditCardNo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_donation_overview);

        ButterKnife.bind(this);

        init();
    }

    private void init()
    {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_bagis));

        // Expects the intent to carry a card under EXTRA_CARD, as OnlineDonationCreditCard sets it
        // when it starts this screen.
        CardModel cardModel = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_CARD));

        // Shows everything from index 12 onward behind a fixed mask. The card screen guarantees at
        // least 16 characters with dashes removed, so "1234567812345678" appears as "**** ****
        // **** 5678".
        creditCardNo.setText(String.format("**** **** **** %s", cardModel.cardNo.substring(12)));


        ArrayList<DonationModel> donationModels = PrefsUtils.getInstance(this).readDonationList();

        adapter = new DonationAdapter(this, new ItemClickListener<DonationModel>() {
            @Override
            public void onItemClicked(DonationModel object) {

            }

            @Override
            public void onRemove(DonationModel object)
            {
                // When the last entry is removed, the emptied list is saved and the user returns
                // to OnlineDonationSelection; otherwise the entry is dropped and the remaining
                // list saved.
                if(adapter.getItemCount() == 1){
                    ArrayList<DonationModel> donationModels= adapter.getList();
                    donationModels.remove(0);

                    PrefsUtils.getInstance(OnlineDonationOverview.this).writeDonationList(donationModels);

                    startActivity(new Intent(OnlineDonationOverview.this, OnlineDonationSelection.class));
                }else {
                    adapter.removeItem(object);
                    PrefsUtils.getInstance(OnlineDonationOverview.this).writeDonationList(adapter.getList());
                }
            }

            @Override
            public void onSwipe(DonationModel object, int direction)
            {

            }
        });

        adapter.setChildren(donationModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btnEditCard)
    void editCard()
    {
        // Opens a new card entry screen without passing the current card, so its fields start
        // empty.
        startActivity(new Intent(OnlineDonationOverview.this, OnlineDonationCreditCard.class));
    }

    @OnClick(R.id.btnPay)
    void pay(){}
}
