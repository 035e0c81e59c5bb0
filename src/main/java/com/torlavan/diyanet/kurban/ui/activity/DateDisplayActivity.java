/*
 * Shows the date and time of one SiteModel passed as a Parcel extra, and lets the user save or
 * remove that site through PrefsUtils. init decides the button label from the saved state in
 * PrefsUtils and hides the button for the last entry. Tapping the button toggles the saved state
 * and then closes the screen.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.parceler.Parcels;

public class DateDisplayActivity extends BaseActivity {

    /**
     * Holds the SiteModel wrapped with Parceler; it is read back with Parcels.unwrap.
     */
    public static final String EXTRA_SITE = "site";
    public static final String EXTRA_IS_SAVED = "is_saved";

    /**
     * When true, the save/remove button is hidden for this site.
     */
    public static final String EXTRA_IS_LAST_ONE = "is_last_one";


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtDayName)
    TextView txtDayName;

    @BindView(R.id.txtGregorianDate)
    TextView txtGregorianDate;

    @BindView(R.id.txtHijri)
    TextView txtHijri;

    private SiteModel siteModel;

    @BindView(R.id.txtHour)
    TextView txtHour;

    @BindView(R.id.btnSave)
    Button btnSave;


    /**
     * Set once in init from PrefsUtils and never updated, since either button action closes the
     * screen.
     */
    private boolean isSaved = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_date_display);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        init();
    }

    private void init() {

        try {
            // An exception anywhere in this block skips the remaining view setup, and the catch
            // below swallows it.
            siteModel = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_SITE));

            isSaved = PrefsUtils.getInstance(this).isSaved(siteModel);

            boolean isLastOne = getIntent().getBooleanExtra(EXTRA_IS_LAST_ONE, false);


            // The button keeps its layout label for an unsaved site and changes to "remove" for a
            // saved one.
            if (isSaved) {
                btnSave.setText(getString(R.string.remove));
            }


            if (isLastOne) {
                btnSave.setVisibility(View.GONE);
            }

            // Formatted with the device locale; for example, 5 August 2019 shows as "05 August
            // 2019" with an English locale, and the day line shows "Monday".
            txtGregorianDate.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(siteModel.date));

            txtDayName.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(siteModel.date));

            txtHijri.setText(siteModel.hijriDate);

            // 24-hour clock, so 14:30 shows as 14:30.
            txtHour.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(siteModel.date));

            // The title joins city and county with a comma, for example "Ankara, Çankaya".
            getSupportActionBar().setTitle(String.format("%s, %s", siteModel.cityName, siteModel.countyName));
        } catch (Exception ignored) {

        }
    }


    /**
     * Toggles by the saved state read in init: it adds the site if it is not saved, otherwise it
     * removes it.
     */
    @OnClick(R.id.btnSave)
    void save() {
        if (!isSaved) {
            saveLocation();

        } else {
            removeLocation();

        }
    }

    private void saveLocation() {
        // The screen finishes right after storing the site, so the button cannot be pressed twice
        // on the same screen.
        PrefsUtils.getInstance(this).addSite(siteModel);
        finishActivity();
    }

    private void removeLocation() {

        PrefsUtils.getInstance(this).removeSite(siteModel);

        finishActivity();
    }
}
