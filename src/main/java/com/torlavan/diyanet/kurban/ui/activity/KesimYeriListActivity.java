/*
 * Displays a ready-made list of outlet and slaughter results passed in by the caller, with a
 * toolbar titled from the intent. Nothing is loaded here: init reads the title, subtitle and
 * Parcels-wrapped list from the extras, hands the list to KesimDetailAdapter and hides the
 * progress bar at once.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.model.OutletAndSlaughterResultModel;
import com.torlavan.diyanet.kurban.ui.adapter.KesimDetailAdapter;
import com.torlavan.diyanet.kurban.ui.adapter.animator.SlideInItemAnimator;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import java.util.List;

import org.parceler.Parcels;

public class KesimYeriListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private KesimDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_list);
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        ToolbarUtils.setupToolbar(this, toolbar);
        // Callers must supply the extras under the literal keys title, subtitle and list, with the
        // list wrapped by Parcels.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("subtitle"));

        List<OutletAndSlaughterResultModel>
                outletAndSlaughterResultModels = Parcels.unwrap(getIntent().getParcelableExtra("list"));

        adapter = new KesimDetailAdapter(this);
        adapter.setCities(outletAndSlaughterResultModels);
        // Hidden right away because the data arrived with the intent and no loading takes place.
        progressBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Declared fixed because the list is set once here and this activity never changes it
        // afterwards.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new SlideInItemAnimator());
    }
}
