/*
 * Static entry points for the donation web API. Each one builds a fresh DonationServices proxy
 * through ServiceGenerator for the given context, creates one Retrofit call and enqueues it.
 * Results and failures therefore arrive asynchronously on the supplied Callback. No Call is
 * returned, so callers cannot cancel or retry a request through these methods.
 */
package com.torlavan.diyanet.kurban.data.call;

import android.content.Context;

import com.torlavan.diyanet.kurban.data.ServiceGenerator;
import com.torlavan.diyanet.kurban.data.model.DonationCartItem;
import com.torlavan.diyanet.kurban.data.model.DonationCategoryResponse;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.data.model.DonationPricesResponse;
import com.torlavan.diyanet.kurban.data.service.DonationServices;

import retrofit2.Call;
import retrofit2.Callback;

public class DonationCalls {
    public static void getCategories(Context context, Callback<DonationCategoryResponse> callback) {
        DonationServices services = ServiceGenerator.with(context).createService(DonationServices.class);
        Call<DonationCategoryResponse> call = services.getDonationCategories();
        call.enqueue(callback);
    }

    public static void getPaymentConfiguration(Context context, Callback<DonationPricesResponse> callback) {
        DonationServices services = ServiceGenerator.with(context).createService(DonationServices.class);
        Call<DonationPricesResponse> call = services.getPaymentConfiguration();
        call.enqueue(callback);
    }

    public static void addToCart(Context context, String userKey, DonationModel donationModel, Callback<DonationCartItem> callback) {
        DonationServices services = ServiceGenerator.with(context).createService(DonationServices.class);
        // donationModel must be non-null. Its category ids are passed as they are, while price and
        // count are turned into decimal text with String.valueOf; for example, a count of 3 is
        // sent as "3".
        Call<DonationCartItem> call = services.addToCart(userKey, donationModel.categoryId, donationModel.subCategoryId, String.valueOf(donationModel.price), String.valueOf(donationModel.count));
        call.enqueue(callback);
    }

    public static void createUserKey(Context context, Callback<String> callback) {
        DonationServices services = ServiceGenerator.with(context).createService(DonationServices.class);
        // The response body is read as a plain String.
        Call<String> call = services.createUserKey();
        call.enqueue(callback);
    }
}
