/*
 * Shows a donation screen with two wheel pickers for a card's expiry month and year, plus a
 * toolbar with a home button. onCreate sets the layout, binds the annotated toolbar field through
 * ButterKnife, and then builds the wheels and the toolbar in that order. The wheels are looked up
 * directly by id and get numeric adapters, so only the toolbar depends on binding.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.ui.widget.wheel.AbstractWheel;
import com.torlavan.diyanet.kurban.ui.widget.wheel.NumericWheelAdapter;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

public class OnlineDonationActivity extends BaseActivity
{
    public static final String TAG = "Online Bağış";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before bind and the findViewById calls, because both look up
        // views inside it.
        setContentView(R.layout.activity_online_donation);

        ButterKnife.bind(this);

        init();
        // Runs after bind because the toolbar field stays null until ButterKnife fills it.
        initToolbar();
    }

    private void init()
    {
        AbstractWheel months = (AbstractWheel) findViewById(R.id.creditMonth);
        // Offers the values 1 to 12, each shown zero-padded, so 3 appears as "03".
        NumericWheelAdapter monthsAdapter = new NumericWheelAdapter(this, 1, 12, "%02d");
        monthsAdapter.setItemResource(R.layout.wheel_text_centered);
        monthsAdapter.setItemTextResource(R.id.text);
        months.setViewAdapter(monthsAdapter);


        AbstractWheel years = (AbstractWheel) findViewById(R.id.creditYear);
        // Offers 2016 to 2030; "%02d" pads only to two digits, so four-digit years show unchanged,
        // such as "2016".
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(this, 2016, 2030, "%02d");
        yearAdapter.setItemResource(R.layout.wheel_text_centered);
        yearAdapter.setItemTextResource(R.id.text);
        years.setViewAdapter(yearAdapter);

        // Logs the text of the item each wheel is on once its adapter is set.
        Log.d("HorizontalScroll", "month"+monthsAdapter.getItemText(months.getCurrentItem()));
        Log.d("HorizontalScroll", "year"+yearAdapter.getItemText(years.getCurrentItem()));
    }


    private void initToolbar()
    {
        ToolbarUtils.setupToolbar(this, toolbar);
        // getSupportActionBar relies on setupToolbar having installed the toolbar as the action
        // bar.
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
