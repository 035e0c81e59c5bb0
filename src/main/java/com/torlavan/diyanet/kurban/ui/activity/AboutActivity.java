package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import java.util.Calendar;

/**
 * Version and copyright, the social pages and web site, and share, rate and feedback actions.
 */
public class AboutActivity extends BaseActivity {

    private static final String FACEBOOK_URL = "https://www.facebook.com/";
    private static final String TWITTER_URL = "https://twitter.com/";
    private static final String WEBSITE_URL = "https://site.example/";
    private static final String FEEDBACK_MAIL = "iletisim@site.example";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.versionTxt)
    TextView versionTxt;
    @BindView(R.id.copyrightTxt)
    TextView copyrightTxt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.title_about);

        // The version comes from this app's own package info. If the lookup fails, versionTxt
        // keeps whatever text the layout gives it.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionTxt.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        copyrightTxt.setText(getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR)));
    }

    @OnClick(R.id.facebookImg)
    void facebookClick() {
        openPage(FACEBOOK_URL);
    }

    @OnClick(R.id.twitterImg)
    void twitterClick() {
        openPage(TWITTER_URL);
    }

    @OnClick(R.id.websiteTxt)
    void websiteTxtClick() {
        openPage(WEBSITE_URL);
    }

    @OnClick(R.id.shareLayout)
    void shareClick() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The share_app_text string receives this app's package name as its format argument.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, getPackageName()));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @OnClick(R.id.rateLayout)
    void rateClick() {
        // A market: URI carrying this package's id asks a store app to show its listing.
        openPage("market://details?id=" + getPackageName());
    }

    @OnClick(R.id.feedbackLayout)
    void feedbackClick() {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The subject is the app
        // name and the feedback label joined by a dash.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_MAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(R.string.feedback));
        startActivity(intent);
    }

    /**
     * Shared by the social, web site and rate actions; it starts whichever app handles the URI for
     * viewing.
     */
    private void openPage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
