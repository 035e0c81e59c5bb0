/*
 * Location picker that drills down from country to city to county. onCreate puts a country-level
 * SelectSiteFragment in the container. Each time a fragment reports a pick through onChildAction,
 * a deeper level replaces it on the back stack, so Back returns one level. Text typed in the
 * shared search box goes to whichever fragment is currently in the container.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.OnChildActionListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.fragment.SelectSiteFragment;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

/**
 * Country, city and county levels of SelectSiteFragment, one above the other on the back stack;
 * the search field filters the level shown.
 */
public class SiteSelectionActivity extends BaseActivity implements OnChildActionListener<SiteModel> {

    /**
     * Intent extra read by isFromAdd; if it is absent, isFromAdd returns false.
     */
    public static final String EXTRA_USER_WANTS_TO_ADD = "user_wants_to_add_a_location";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_selection);
        ButterKnife.bind(this);

        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.title_select_location);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fragment is looked up on every keystroke, so the query always goes to the
                // level currently shown, including one restored by Back.
                shownFragment().onSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only this first level is added without a back stack entry, so Back from it leaves the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, SelectSiteFragment.newInstance(SelectSiteFragment.TYPE_COUNTRY))
                .commit();
    }

    private SelectSiteFragment shownFragment() {
        return (SelectSiteFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Tells callers whether the intent asked to add a location; the extra defaults to false.
     */
    public boolean isFromAdd() {
        return getIntent().getBooleanExtra(EXTRA_USER_WANTS_TO_ADD, false);
    }

    @Override
    public void onChildAction(SiteModel site, int type) {
        // The search box is cleared before the level changes. setText fires the watcher, so the
        // old fragment first receives an empty query.
        edtSearch.setText("");
        // type names the level to show next and site is the chosen parent. Using replace with
        // addToBackStack keeps the previous level for Back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, SelectSiteFragment.newInstance(type, site))
                .addToBackStack(null)
                .commit();
    }
}
