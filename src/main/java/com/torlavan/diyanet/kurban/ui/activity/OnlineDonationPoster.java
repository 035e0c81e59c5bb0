/*
 * Shows the donation poster image and empties the stored donation list, so the donation flow
 * starts from an empty list. It also asks the server for a user key. The close button leads to
 * MainActivity and the donate button leads to OnlineDonationSelection, and neither one waits for
 * the key request. A failed request is only printed, and no stored key changes.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.call.DonationCalls;
import com.torlavan.diyanet.kurban.data.model.DonationModel;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class OnlineDonationPoster extends BaseActivity {

    @BindView(R.id.imgPoster)
    ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_donation_poster);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The selection screen reads this list and puts each new choice at its front. Clearing it
        // here means that each pass through the poster starts with no earlier entries.
        PrefsUtils.getInstance(this).writeDonationList(new ArrayList<DonationModel>());

        Glide.with(this).load(R.drawable.afis).into(imageView);

        DonationCalls.createUserKey(this, new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // The key is written only on a successful response, stored under
                    // DONATION_USER_KEY. An unsuccessful response writes nothing, so any key
                    // stored earlier stays in place.
                    PrefsUtils.getInstance(OnlineDonationPoster.this).put(PrefsUtils.DONATION_USER_KEY, response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @OnClick(R.id.btnClose)
    void onNextStep() {
        startActivityWithTransition(new Intent(this, MainActivity.class));
    }

    @OnClick(R.id.btnDonate)
    void donate() {
        startActivityWithTransition(new Intent(this, OnlineDonationSelection.class));
    }
}
