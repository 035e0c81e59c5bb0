/*
 * Shows one ayah or hadith entry that is passed in through the intent: its title in the action bar
 * and its Arabic and Turkish text in two views. The share menu action sends the same title and
 * texts to any app that handles ACTION_SEND.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.model.AyahHadithModel;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

public class AyahHadithDetailActivity extends BaseActivity {
    /**
     * Intent key under which the caller must put a Serializable AyahHadithModel.
     */
    public static final String EXTRA_DATA = "data";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtArabic)
    TextView txtArabic;

    @BindView(R.id.txtTurkish)
    TextView txtTurkish;

    AyahHadithModel ayahHadithModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ayah_hadith_detail);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        ToolbarUtils.setupToolbar(this, toolbar);

        // The model is also read later by share, so it is kept in a field rather than a local
        // variable.
        ayahHadithModel = (AyahHadithModel) getIntent().getSerializableExtra(EXTRA_DATA);
        getSupportActionBar().setTitle(ayahHadithModel.title);

        txtArabic.setText(ayahHadithModel.arabic);
        txtTurkish.setText(ayahHadithModel.turkish);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the timeline detail menu; only its action_share item is handled here.
        getMenuInflater().inflate(R.menu.menu_timeline_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                share();
                break;
        }

        // Other items, including home, are passed to BaseActivity, which finishes the screen when
        // home is selected.
        return super.onOptionsItemSelected(item);
    }

    public void share() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        // The subject becomes, for example, "AppName - Title"; the body puts the Arabic text
        // first, then a blank line, then the Turkish text.
        String title = getString(R.string.app_name) + " - " + ayahHadithModel.title;
        String content = ayahHadithModel.arabic + "\n\n" + ayahHadithModel.turkish;

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        // A wildcard MIME type lets any ACTION_SEND handler be offered, including ones that are
        // not made for text.
        shareIntent.setType("*/*");
        startActivity(shareIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
