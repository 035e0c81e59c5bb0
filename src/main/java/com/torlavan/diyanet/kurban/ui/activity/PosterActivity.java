/*
 * Poster screen: it inflates the layout and binds it so the close button's tap reaches close,
 * which leaves finishing to BaseActivity's finishActivity.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlavan.diyanet.kurban.R;

/**
 * Shows the feast poster until its close button is tapped.
 */
public class PosterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnClose)
    void close() {
        finishActivity();
    }
}
