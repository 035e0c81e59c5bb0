/*
 * Lists the donations saved in preferences and lets the user remove entries, add another donation
 * through a type-picking dialog, or move on to payment. To move on, it sends one addToCart request
 * per donation at the same time, with a non-cancelable progress dialog showing. The shared counter
 * donationCount and the addToCartFailed flag track the replies. The last reply closes the dialog,
 * and only a fully successful round saves the list, now carrying cart ids, and opens the card
 * screen. Leaving through home or back asks for confirmation and, on yes, empties the saved list.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.call.DonationCalls;
import com.torlavan.diyanet.kurban.data.model.DonationCartItem;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.ui.adapter.DonationAdapter;
import com.torlavan.diyanet.kurban.util.DialogFactory;
import com.torlavan.diyanet.kurban.util.PrefsUtils;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineDonationForm extends BaseActivity
{
    /**
     * Owns the donation list shown on screen; the remove, add and payment paths read it through
     * getList.
     */
    private DonationAdapter adapter;
    /**
     * Updated whenever a dialog item is chosen. If OK is pressed before any item is chosen, it
     * keeps its earlier value, which is 0 on first use.
     */
    private int selectedIndex;
    /** Set when any addToCart request of the current round fails or is refused. */
    private boolean addToCartFailed;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_donation_list);

        ButterKnife.bind(this);

        init();
    }

    private void init()
    {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_bagis));

        // The list comes from preferences, so edits made on other screens appear here once they
        // have been written back.
        ArrayList<DonationModel> donationModels = PrefsUtils.getInstance(this).readDonationList();

        adapter = new DonationAdapter(this, new ItemClickListener<DonationModel>() {
            @Override
            public void onItemClicked(DonationModel object) {

            }

            @Override
            public void onRemove(DonationModel object)
            {
                // Removing the last entry saves the shortened list and sends the user back to
                // OnlineDonationSelection to choose a donation again; otherwise the entry is
                // removed and the list saved.
                if(adapter.getItemCount() == 1){
                    ArrayList<DonationModel> donationModels= adapter.getList();
                    donationModels.remove(0);

                    PrefsUtils.getInstance(OnlineDonationForm.this).writeDonationList(donationModels);

                    startActivity(new Intent(OnlineDonationForm.this, OnlineDonationSelection.class));
                }else {
                    adapter.removeItem(object);
                    PrefsUtils.getInstance(OnlineDonationForm.this).writeDonationList(adapter.getList());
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

    @OnClick(R.id.btnAdd)
    void addDonation()
    {
        // Nothing happens unless the adapter judges its entries valid.
        if(adapter.isCardValid()){
            // Saves the current entries before leaving, so the selection screen and this one both
            // see them on return.
            PrefsUtils.getInstance(this).writeDonationList(adapter.getList());

            // The initial selection of -1 leaves no item chosen, and
            // alwaysCallSingleChoiceCallback reports each tap so selectedIndex follows the user's
            // choice.
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_title_add_new_donation)
                    .items(R.array.add_new_donation)
                    .alwaysCallSingleChoiceCallback()
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text)
                        {
                            selectedIndex = which;
                            // Returning true accepts the tapped item as the selection.
                            return true;
                        }
                    })
                    .positiveText(R.string.okay)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(OnlineDonationForm.this, OnlineDonationSelection.class);
                            // The chosen index is passed to the selection screen as
                            // EXTRA_SELECTION_TYPE.
                            intent.putExtra(OnlineDonationSelection.EXTRA_SELECTION_TYPE,selectedIndex);
                            startActivityWithTransition(intent);
                        }
                    })
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nextl, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item returns true as handled; Next goes on only when the entries are valid.
        switch (item.getItemId()) {
            case android.R.id.home:
                onExitAttempt();
                break;

            case R.id.action_next:
                if(adapter.isCardValid()){
                    moveToPaymentPage();
                }
                break;
        }

        return true;
    }

    private void moveToPaymentPage()
    {
        final ArrayList<DonationModel> donationModels = adapter.getList();

        // The same stored user key goes with every addToCart request of the round.
        String userKey = PrefsUtils.getInstance(OnlineDonationForm.this).getString(PrefsUtils.DONATION_USER_KEY);

        // Starts the countdown at the number of requests and resets the failure flag, so each
        // round is judged only on its own replies.
        donationCount = donationModels.size();
        addToCartFailed = false;

        // The non-cancelable progress dialog blocks the screen until the last reply dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .content(getString(R.string.adding_to_basket))
                .progressIndeterminateStyle(true)
                .cancelable(false)
                .show();

        // All requests start at once and their replies can come back in any order; nothing depends
        // on which reply arrives last.
        for (final DonationModel donationModel : donationModels) {

            DonationCalls.addToCart(OnlineDonationForm.this, userKey, donationModel, new Callback<DonationCartItem>() {
                @Override
                public void onResponse(Call<DonationCartItem> call, Response<DonationCartItem> response) {
                    // Each reply, whether refused or successful, lowers the count by one. With
                    // three donations the dialog closes on the third reply, whichever that is.
                    donationCount--;
                    if (response.isSuccessful()){
                        // Stores the server's cart id on the model, so the list saved afterwards
                        // carries it.
                        donationModel.cartId = response.body().id;

                        // The list is saved and the card screen opened only when the response that
                        // brings the count to zero was successful and no other request failed.
                        if(donationCount == 0 && !addToCartFailed){
                            PrefsUtils.getInstance(OnlineDonationForm.this).writeDonationList(donationModels);
                            startActivity(new Intent(OnlineDonationForm.this, OnlineDonationCreditCard.class));
                        }
                    } else {
                        // A refused reply blocks navigation for the rest of the round. For
                        // example, if reply 2 of 3 is refused, a successful reply 3 still
                        // dismisses the dialog but does not open the card screen.
                        addToCartFailed = true;
                        DialogFactory.serverConnectionError(OnlineDonationForm.this);
                    }

                    if(donationCount == 0){
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<DonationCartItem> call, Throwable t)
                {
                    t.printStackTrace();

                    // A network failure counts down and blocks navigation the same way a refused
                    // reply does.
                    donationCount--;
                    addToCartFailed = true;

                    if(donationCount == 0){
                        dialog.dismiss();
                    }

                    // Only timeouts and unknown hosts show a dialog; other failures are only
                    // printed.
                    if (t instanceof SocketTimeoutException) {
                        DialogFactory.timeout(OnlineDonationForm.this);
                    } else if (t instanceof UnknownHostException) {
                        DialogFactory.noInternetConnection(OnlineDonationForm.this);
                    }
                }
            });
        }
    }

    /**
     * Remaining replies in the current addToCart round, shared by every callback of that round.
     */
    int donationCount;

    /**
     * Asks before leaving; choosing yes empties the saved donation list and then closes the
     * screen, while no just closes the dialog.
     */
    private void onExitAttempt()
    {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.content_cancel_donation))
                .positiveText(getString(R.string.yes))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                    {
                        PrefsUtils.getInstance(OnlineDonationForm.this).writeDonationList(new ArrayList<DonationModel>());

                        finishActivity();
                    }
                })
                .negativeText(getString(R.string.no))
                .show();


    }

    @Override
    public void onBackPressed()
    {
        // Back follows the same confirmation path as the toolbar's home button.
        onExitAttempt();
    }
}
