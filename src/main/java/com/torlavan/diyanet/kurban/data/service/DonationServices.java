/*
 * Declares the Retrofit GET endpoints of the online donation web service. Four calls take no
 * arguments: one returns a plain String user key, and the others return the category list and the
 * payment configuration. The cart call sends the key and the chosen values as query parameters.
 * Each method returns an unexecuted Call that the caller must run.
 */
package com.torlavan.diyanet.kurban.data.service;

import com.torlavan.diyanet.kurban.data.model.DonationCartItem;
import com.torlavan.diyanet.kurban.data.model.DonationCategoryResponse;
import com.torlavan.diyanet.kurban.data.model.DonationPricesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DonationServices {

    @GET("WebServices/OnlineDonationIntegrationWS.asmx/CreateUserKey")
    Call<String> createUserKey();

    @GET("WebServices/OnlineDonationIntegrationWS.asmx/GetDonationCategories")
    Call<DonationCategoryResponse> getDonationCategories();

    @GET("WebServices/OnlineDonationIntegrationWS.asmx/GetDonationPaymentConfiguration")
    Call<DonationPricesResponse> getPaymentConfiguration();

    /**
     * All five values are sent as strings, so the caller formats the amount and count. The key is
     * passed as the UserKey parameter.
     */
    @GET("WebServices/OnlineDonationIntegrationWS.asmx/AddToCart")
    Call<DonationCartItem> addToCart(@Query("UserKey") String key, @Query("CategoryID") String categoryID, @Query("SubCategoryID") String subCategoryID, @Query("DonationAmount") String price, @Query("DonationCount") String count);

}
