/*
 * City-then-county location picker for sale points or slaughter places. onCreate reads the type
 * extra into the static TYPE, titles the toolbar from it, and adds a city-level
 * SelectIKYSSiteFragment. Picking a city through onChildAction replaces the list with the next
 * level and keeps the previous one on the back stack. Text typed in the search box is passed to
 * the fragment currently in the container.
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
import com.torlavan.diyanet.kurban.data.model.AddLocationModel;
import com.torlavan.diyanet.kurban.ui.fragment.SelectIKYSSiteFragment;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

/**
 * City and county levels of SelectIKYSSiteFragment for sale points (TYPE 1) or slaughter places
 * (TYPE 2); the search field filters the level shown.
 */
public class SiteSelectionIKYSActivity extends BaseActivity implements OnChildActionListener<AddLocationModel> {

    /**
     * The "type" extra of the last opened selection, read by SelectIKYSSiteFragment.
     */
    public static int TYPE;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_selection);
        ButterKnife.bind(this);

        // A missing extra counts as 1. The value is stored in a static field, so it outlives this
        // activity and is overwritten by the next one opened.
        TYPE = getIntent().getIntExtra("type", 1);
        ToolbarUtils.setupToolbar(this, toolbar);
        // Only 2 selects the slaughter places title; 1 or any other value gets the sale points
        // title.
        getSupportActionBar().setTitle(TYPE == 2 ? R.string.title_kesim_yerleri : R.string.title_satis_yerleri);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The cast relies on every fragment placed in the container being a
            // SelectIKYSSiteFragment, which holds because both levels use that class.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((SelectIKYSSiteFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragmentContainer)).onSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The city level is added without a back stack entry, so Back from it closes the activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, SelectIKYSSiteFragment.newInstance(SelectIKYSSiteFragment.TYPE_CITY))
                .commit();
    }

    @Override
    public void onChildAction(AddLocationModel city, int type) {
        // Clearing the box triggers the watcher, so the city list receives an empty query before
        // it is replaced.
        edtSearch.setText("");
        // city is the chosen parent and type is the level to show; the old level stays on the back
        // stack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, SelectIKYSSiteFragment.newInstance(type, city))
                .addToBackStack(null)
                .commit();
    }
}
