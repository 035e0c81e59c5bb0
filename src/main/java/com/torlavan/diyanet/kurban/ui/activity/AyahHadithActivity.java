/*
 * Shows two tabs, ayah and hadith, each backed by its own AyahHadithFragment instance, inside a
 * ViewPager. onCreate binds the views, then builds the pager and tabs, then sets up the toolbar.
 * The order matters, because both init steps use the views that ButterKnife.bind fills in.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.ui.adapter.PagerAdapter;
import com.torlavan.diyanet.kurban.ui.fragment.AyahHadithFragment;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

public class AyahHadithActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ayah_hadith);

        // Fills tabLayout, viewPager and toolbar; init and initToolbar would meet null fields if
        // this ran later.
        ButterKnife.bind(this);

        init();

        initToolbar();
    }


    private void init() {

        // Uses the support fragment manager, so the pages are support fragments owned by this
        // activity.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());

        AyahHadithFragment ayahFragment = new AyahHadithFragment();

        Bundle ayahFragBundle = new Bundle();

        // The fragments are told apart by this value: TYPE_AYAH here and TYPE_HADITH for the
        // hadith tab.
        ayahFragBundle.putInt(AyahHadithFragment.TYPE, AyahHadithFragment.TYPE_AYAH);
        ayahFragment.setArguments(ayahFragBundle);

        AyahHadithFragment hadithFragment = new AyahHadithFragment();
        Bundle hadithBundle = new Bundle();
        hadithBundle.putInt(AyahHadithFragment.TYPE, AyahHadithFragment.TYPE_HADITH);
        hadithFragment.setArguments(hadithBundle);

        // Pages are added in order, so the ayah tab comes first at index 0 and the hadith tab
        // second. The given strings become the tab titles.
        adapter.addFragment(ayahFragment, getString(R.string.title_ayah));
        adapter.addFragment(hadithFragment, getString(R.string.title_hadith));

        viewPager.setAdapter(adapter);

        //tablar gelsin
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        //tablar ile viewpager iliskilendirildi
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initToolbar() {
        ToolbarUtils.setupToolbar(this, toolbar);
        // getSupportActionBar is non-null only after setupToolbar has made the toolbar the action
        // bar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_ayah_hadith));
    }
}
