/*
 * Shows the splash logo and starts two independent tasks: a timer that moves on to the donation
 * poster, and a request for the payment configuration. When the request succeeds, its list is
 * stored through writeKurbanPrices, and OnlineDonationSelection reads it later to price
 * subcategories. Navigation does not depend on the request, so a slow response may reach
 * preferences only after the user has left this screen. A failure is only printed.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.call.DonationCalls;
import com.torlavan.diyanet.kurban.data.model.DonationPricesResponse;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView logo = (ImageView) findViewById(R.id.imageLogo);
        Glide.with(this).load(R.drawable.splash_logo).into(logo);

        // After 2000 ms, the donation poster opens (its close button goes on to MainActivity) and
        // the splash finishes, whether or not the price request has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivityWithTransition(new Intent(SplashActivity.this, OnlineDonationPoster.class));
                finishActivity();
            }
        }, 2000);

        DonationCalls.getPaymentConfiguration(this, new retrofit2.Callback<DonationPricesResponse>() {
            @Override
            public void onResponse(Call<DonationPricesResponse> call, Response<DonationPricesResponse> response) {
                // An unsuccessful or failed request writes nothing. The selection screen then
                // works with whatever prices were stored before, if any.
                if (response != null && response.isSuccessful()) {
                    PrefsUtils.getInstance(SplashActivity.this).writeKurbanPrices(response.body().paymentConfigList);
                }
            }

            @Override
            public void onFailure(Call<DonationPricesResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
