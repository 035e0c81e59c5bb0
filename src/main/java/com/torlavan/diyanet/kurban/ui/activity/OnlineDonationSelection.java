/*
 * Lets the user pick a donation subcategory and turns the pick into a DonationModel that it stores
 * in the donation list in preferences before it opens OnlineDonationForm. onCreate first sets up
 * the toolbar, the ticker and the adapter, and reads the prices stored by SplashActivity. load
 * then fetches the categories, keeps a few subcategories, preselects the first one and prices it.
 * A click on an item copies that item and its matching price into the same model. donate merges
 * the model into the stored list in one of three ways, chosen by the intent extra.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.call.DonationCalls;
import com.torlavan.diyanet.kurban.data.model.DonationCategory;
import com.torlavan.diyanet.kurban.data.model.DonationCategoryResponse;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.data.model.DonationPricesResponse;
import com.torlavan.diyanet.kurban.ui.adapter.DonationCategoryAdapter;
import com.torlavan.diyanet.kurban.util.DialogFactory;
import com.torlavan.diyanet.kurban.util.PrefsUtils;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class OnlineDonationSelection extends BaseActivity {

    /**
     * These are the values read from EXTRA_SELECTION_TYPE. TYPE_SAME merges into the first stored
     * entry when the codes match, and TYPE_DIFFERENT always adds a new entry.
     */
    public static final int TYPE_SAME = 0;
    public static final int TYPE_DIFFERENT = 1;
    public static final String EXTRA_SELECTION_TYPE = "selection_type";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.priceText)
    TickerView priceText;

    private DonationCategoryAdapter adapter;
    /**
     * The model is created only in a successful category response, just before the adapter gets
     * its items. While it is null, donate does nothing.
     */
    DonationModel donationModel;
    /**
     * Each PaymentConfig pairs a subCategoryId with an amount. Both the preselection in load and
     * the click handler look up prices here.
     */
    private ArrayList<DonationPricesResponse.PaymentConfig> pricesList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_donation_selection);
        ButterKnife.bind(this);
        init();
        load();
    }

    private void init() {
        ToolbarUtils.setupToolbar(this, toolbar);

        // The prices are read once per onCreate, so prices stored later are not seen until the
        // activity is created again.
        pricesList = PrefsUtils.getInstance(this).readKurbanPrices();

        // The ticker animates between the characters in its list, so it is given a list that
        // covers digits and separators.
        priceText.setCharacterList(TickerUtils.getDefaultListForUSCurrency());

        adapter = new DonationCategoryAdapter(this, new ItemClickListener<DonationCategory.SubCategoryContainer.SubCategory>() {
            @Override
            public void onItemClicked(DonationCategory.SubCategoryContainer.SubCategory object) {
                object.isSelected = true;
                adapter.notifyDataSetChanged();

                // For each config whose subCategoryId equals the clicked id, this copies the
                // item's code, title and parent id and the amount into the model, and resets count
                // to 1. If several configs match, the last one wins. If none match, the model
                // keeps the previous choice.
                for (DonationPricesResponse.PaymentConfig paymentConfig : pricesList) {
                    if (paymentConfig.subCategoryId.equals(object.id)) {
                        donationModel.code = object.code;
                        donationModel.price = paymentConfig.amount;
                        donationModel.count = 1;
                        donationModel.title = object.title;
                        donationModel.categoryId = object.parentCategoryId;
                        donationModel.subCategoryId = paymentConfig.subCategoryId;
                        // For example, an amount of 1250.5 shows as "1250.50" in a locale that
                        // uses a dot and as "1250,50" where the default locale uses a comma.
                        priceText.setText(String.format(Locale.getDefault(), "%.2f", paymentConfig.amount));
                    }
                }
            }

            @Override
            public void onSwipe(DonationCategory.SubCategoryContainer.SubCategory object, int position) {

            }

            @Override
            public void onRemove(DonationCategory.SubCategoryContainer.SubCategory object) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list scrolls along with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void load() {
        // The categories request runs once, from onCreate. The progress bar stays visible until
        // one of the two callbacks hides it.
        DonationCalls.getCategories(this, new retrofit2.Callback<DonationCategoryResponse>() {
            @Override
            public void onResponse(Call<DonationCategoryResponse> call, Response<DonationCategoryResponse> response) {
                // An unsuccessful response builds nothing and leaves donationModel null, so donate
                // ignores taps.
                if (response != null && response.isSuccessful()) {
                    // A new model for each successful response replaces any earlier choice.
                    donationModel = new DonationModel();

                    List<DonationCategory.SubCategoryContainer.SubCategory> subCategories = new ArrayList<>();

                    for (DonationCategory category : response.body().donationCategories) {

                        // Only subcategories coded 1404 or 1405 under the category coded 1400 are
                        // kept, in server order. Each one gets its parent's id, which the click
                        // handler later copies into categoryId.
                        if (category.code == 1400) {

                            for (DonationCategory.SubCategoryContainer.SubCategory subCategory : category.subCategoriesContainer.subCategories) {
                                if (subCategory.code == 1404 || subCategory.code == 1405) {
                                    subCategory.parentCategoryId = category.id;
                                    subCategories.add(subCategory);
                                }
                            }
                        }
                    }

                    // The first subcategory is preselected so the screen has a choice without any
                    // click, with the count a click gives.
                    if (!subCategories.isEmpty()) {
                        subCategories.get(0).isSelected = true;
                        donationModel.count = 1;
                        donationModel.code = subCategories.get(0).code;
                        donationModel.title = subCategories.get(0).title;
                        donationModel.categoryId = subCategories.get(0).parentCategoryId;
                        donationModel.subCategoryId = subCategories.get(0).id;
                        // The model and the ticker take the amount whose subCategoryId matches the
                        // first subcategory. If nothing matches, both keep what they had.
                        for (DonationPricesResponse.PaymentConfig paymentConfig : pricesList) {
                            if (paymentConfig.subCategoryId.equals(subCategories.get(0).id)) {
                                donationModel.price = paymentConfig.amount;
                                priceText.setText(String.format(Locale.getDefault(), "%.2f", paymentConfig.amount));
                            }
                        }
                    }

                    // The list is handed over even when it is empty. In that case the screen shows
                    // no items and the model holds only its defaults.
                    adapter.setChildren(subCategories);
                }
                // The bar is hidden whether or not the response was successful.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DonationCategoryResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);

                // Only timeouts and unknown hosts show a dialog. Any other failure only hides the
                // progress bar.
                if (t instanceof SocketTimeoutException) {
                    DialogFactory.timeout(OnlineDonationSelection.this);
                } else if (t instanceof UnknownHostException) {
                    DialogFactory.noInternetConnection(OnlineDonationSelection.this);
                }
            }
        });
    }

    @OnClick(R.id.btnDonate)
    void donate() {
        try {
            if (donationModel != null) {
                // With the extra present, the choice is merged against the first stored entry.
                // Without it, the choice is simply put in front as an unfilled entry.
                if (getIntent().hasExtra(EXTRA_SELECTION_TYPE)) {
                    ArrayList<DonationModel> donationModels = PrefsUtils.getInstance(this).readDonationList();

                    DonationModel curModel;
                    // When the stored list is empty, a fresh model stands in for the first entry
                    // and supplies the code to compare and the contact fields to copy.
                    if (donationModels.size() != 0)
                        curModel = donationModels.get(0);
                    else
                        curModel = new DonationModel();


                    switch (getIntent().getIntExtra(EXTRA_SELECTION_TYPE, TYPE_SAME)) {
                        case TYPE_SAME:
                            // For example, take a first entry with count 2 and price 500 and a
                            // choice with the same code at 500. The entry becomes count 3 and
                            // price 1000, and donationModel itself is not added to the list.
                            if (donationModel.code == curModel.code) {
                                curModel.count++;
                                curModel.price += donationModel.price;
                            } else {
                                // For a different code, the new entry keeps its own category ids,
                                // takes the first entry's contact details, is marked filled, and
                                // goes to the front of the list.
                                donationModel.name = curModel.name;
                                donationModel.surname = curModel.surname;
                                donationModel.phone = curModel.phone;
                                donationModel.email = curModel.email;
                                donationModel.isFilled = true;
                                donationModel.count = 1;
                                donationModels.add(0, donationModel);
                            }

                            PrefsUtils.getInstance(this).writeDonationList(donationModels);
                            break;
                        case TYPE_DIFFERENT:
                            // The new entry goes in front unfilled, and it keeps the count and
                            // price set by the selection.
                            donationModel.isFilled = false;
                            donationModels.add(0, donationModel);
                            break;
                    }

                    PrefsUtils.getInstance(this).writeDonationList(donationModels);

                } else {
                    ArrayList<DonationModel> donationModels = PrefsUtils.getInstance(OnlineDonationSelection.this).readDonationList();
                    // The count is forced to 1, so this entry carries one unit at the price of the
                    // chosen subcategory.
                    donationModel.isFilled = false;
                    donationModel.count = 1;
                    donationModels.add(0, donationModel);
                    PrefsUtils.getInstance(this).writeDonationList(donationModels);
                }
                // The form opens only after the list has been written. An exception caught below
                // skips the form.
                startActivityWithTransition(new Intent(this, OnlineDonationForm.class));
            }
        } catch (Exception e) {

        }
    }
}
