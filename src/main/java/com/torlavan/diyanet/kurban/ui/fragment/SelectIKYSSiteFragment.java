/*
 * Shows a searchable list of cities, or of one city's counties. Once a county is picked, it
 * fetches outlet and slaughter results for that city and county and opens them in a list screen.
 * newInstance stores the level, and at county level the chosen city, in the arguments.
 * onCreateView binds the views and calls load, which reads those arguments and starts an async
 * city or county request; its callback fills the adapter that init creates. A city click goes back
 * to the host activity with the next level, while a county click starts the detail request, and
 * onSearch refilters the full stored list on every query.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.SoapTasks.OutletService;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.bus.OnChildActionListener;
import com.torlavan.diyanet.kurban.data.bus.OperationCompleteListener;
import com.torlavan.diyanet.kurban.data.model.AddLocationModel;
import com.torlavan.diyanet.kurban.data.model.OutletAndSlaughterResultModel;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;
import com.torlavan.diyanet.kurban.ui.activity.KesimYeriListActivity;
import com.torlavan.diyanet.kurban.ui.activity.SiteSelectionIKYSActivity;
import com.torlavan.diyanet.kurban.ui.adapter.IKYSSiteAdapter;
import com.torlavan.diyanet.kurban.ui.adapter.animator.SlideInItemAnimator;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class SelectIKYSSiteFragment extends BaseFragment {

    /**
     * Levels of the picker; a city click passes taskType + 1, so 5 becomes 6 and the host receives
     * TYPE_COUNTY.
     */
    public static final int TYPE_CITY = 5;
    public static final int TYPE_COUNTY = 6;

    /**
     * Argument keys shared by the newInstance methods and load.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CITY = "city";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private BaseActivity host;
    private Unbinder unbinder;

    /**
     * Level read from the arguments in load; it decides both which list is fetched and what a
     * click does.
     */
    private int taskType;
    private IKYSSiteAdapter siteAdapter;
    /**
     * Full unfiltered result of the last non-null load; onSearch always filters from this list, so
     * shortening a query brings back items a longer one hid.
     */
    private List<AddLocationModel> allSiteModels;
    /**
     * The hosting activity, cast in init; a city click is reported to it rather than handled here.
     */
    private OnChildActionListener<AddLocationModel> childActionListener;

    /**
     * Set only at county level: citySiteModel comes from the arguments in load, countySiteModel
     * from each county click, and both ids and names feed the detail request and the subtitle.
     */
    private AddLocationModel citySiteModel;
    private AddLocationModel countySiteModel;

    public SelectIKYSSiteFragment() {
    }

    /**
     * Carries no city, so it fits TYPE_CITY only, because load at county level unwraps the city
     * argument.
     */
    public static SelectIKYSSiteFragment newInstance(int taskType) {
        SelectIKYSSiteFragment siteFragment = new SelectIKYSSiteFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, taskType);
        siteFragment.setArguments(args);
        return siteFragment;
    }

    /**
     * County-level form: the chosen city is wrapped with Parceler under EXTRA_CITY for load to
     * unwrap.
     */
    public static SelectIKYSSiteFragment newInstance(int taskType, AddLocationModel siteModel) {
        SelectIKYSSiteFragment siteFragment = new SelectIKYSSiteFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, taskType);
        args.putParcelable(EXTRA_CITY, Parcels.wrap(siteModel));
        siteFragment.setArguments(args);
        return siteFragment;
    }

    private ItemClickListener<AddLocationModel> clickListener = new ItemClickListener<AddLocationModel>() {

        @Override
        public void onSwipe(AddLocationModel object, int position) {

        }

        @Override
        public void onRemove(AddLocationModel object) {

        }

        @Override
        public void onItemClicked(AddLocationModel siteModel) {
            try {
                // At city level, taskType 5, the host gets the clicked city and level 6 so it can
                // open the county list.
                if (taskType == TYPE_CITY)
                    childActionListener.onChildAction(siteModel, taskType + 1);
                else {
                    // Kept in the field because the async callback below reads it for the
                    // subtitle.
                    countySiteModel = siteModel;

                    // A non-cancelable indeterminate dialog blocks further clicks until the
                    // callback dismisses it.
                    final MaterialDialog dialog = new MaterialDialog.Builder(host)
                            .content(R.string.loading)
                            .cancelable(false)
                            .progress(true, 0)
                            .progressIndeterminateStyle(true)
                            .show();

                    // The request takes the city id, the county id and the activity-wide TYPE; the
                    // callback branches only on whether the returned list is null.
                    new OutletService().getDetailsAsync(citySiteModel.id,
                            countySiteModel.id, SiteSelectionIKYSActivity.TYPE,
                            new OperationCompleteListener<List<OutletAndSlaughterResultModel>>() {
                                @Override
                                public void onComplete(List<OutletAndSlaughterResultModel> outletAndSlaughterResultModels, Exception e) {
                                    if (outletAndSlaughterResultModels != null){
                                        Intent listIntent = new Intent(host, KesimYeriListActivity.class);
                                        listIntent.putExtra("list", Parcels.wrap(outletAndSlaughterResultModels));
                                        // When SiteSelectionIKYSActivity.TYPE is 2 the
                                        // title_kesim_yerleri string is used, otherwise
                                        // title_satis_yerleri.
                                        listIntent.putExtra("title",
                                                SiteSelectionIKYSActivity.TYPE == 2 ?
                                                        getString(R.string.title_kesim_yerleri) :
                                                        getString(R.string.title_satis_yerleri));
                                        // County name, then the upper-cased city name, e.g. county
                                        // "Merkez" and city "Ankara" give "Merkez, ANKARA".
                                        listIntent.putExtra("subtitle",
                                                countySiteModel.name + ", " +
                                                        citySiteModel.name.toUpperCase());

                                        startActivity(listIntent);
                                    }else {
                                        new MaterialDialog.Builder(host)
                                                .content(R.string.error_no_result_found)
                                                .positiveText(getString(R.string.okay))
                                                .show();
                                    }

                                    // Runs on both branches, so the blocking dialog closes whether
                                    // or not a result came back.
                                    dialog.dismiss();
                                }
                            });
                }
            } catch (Exception ignored) {

            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout supplies the recyclerView, emptyView and progressBar bound just below.
        View layout = inflater.inflate(R.layout.fragment_basic_list, container, false);
        unbinder = ButterKnife.bind(this, layout);

        // The host must be a BaseActivity; it is reused for dialogs, intents and the adapter.
        host = (BaseActivity) getActivity();

        // init() runs in BaseFragment.onViewCreated, before load's callbacks write into
        // siteAdapter, which init() creates.
        load();

        return layout;
    }

    @Override
    public void init() {
        // The hosting activity must implement OnChildActionListener, or this cast throws
        // ClassCastException.
        childActionListener = (OnChildActionListener<AddLocationModel>) getActivity();
        siteAdapter = new IKYSSiteAdapter(host, clickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(host));
        recyclerView.setAdapter(siteAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(host, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new SlideInItemAnimator());
    }

    @Override
    public void load() {
        // Arguments must come from newInstance; if EXTRA_TYPE is missing, getInt returns 0 and
        // cities are fetched.
        taskType = getArguments().getInt(EXTRA_TYPE);

        if (taskType == TYPE_COUNTY) {
            // Needs the two-argument newInstance; the city id selects which counties are fetched.
            citySiteModel = Parcels.unwrap(getArguments().getParcelable(EXTRA_CITY));

            (new OutletService()).getCountiesAsync(citySiteModel.id,
                    new OperationCompleteListener<List<AddLocationModel>>() {
                        @Override
                        public void onComplete(List<AddLocationModel> addLocationModels, Exception e) {
                            // On a null result the adapter stays empty and allSiteModels stays
                            // null, so search does nothing. Only the progress bar is hidden.
                            if (addLocationModels != null) {
                                // The same list goes to the adapter and to allSiteModels, so
                                // search starts from the full result.
                                allSiteModels = addLocationModels;
                                siteAdapter.setCities(addLocationModels);
                            }

                            // Checked because the callback can arrive after onDestroy has unbound
                            // the views, which sets them to null.
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            (new OutletService()).getCitiesAsync(new OperationCompleteListener<List<AddLocationModel>>() {
                @Override
                public void onComplete(List<AddLocationModel> addLocationModels, Exception e) {
                    // Same steps as the county branch: store the full list, show it, then hide the
                    // progress bar.
                    if (addLocationModels != null) {
                        allSiteModels = addLocationModels;
                        siteAdapter.setCities(addLocationModels);
                    }

                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    public String getFragTag() {
        // No tag is given for this fragment.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before onCreateView has bound anything.
        if (unbinder != null)
            unbinder.unbind();

    }

    public void onSearch(String query) {
        // Does nothing until a load has stored a list; each call filters the full list, not the
        // one currently shown.
        if (allSiteModels != null)
            siteAdapter.setCities(filter(allSiteModels, query));
    }

    /**
     * Keeps the models whose lowercased name contains the lowercased query, in their original
     * order, and matches name at either level. Names Ankara, Antalya and Bursa with query "AN"
     * give Ankara and Antalya; an empty query keeps all, and a null query throws
     * NullPointerException.
     */
    private List<AddLocationModel> filter(List<AddLocationModel> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();
        final List<AddLocationModel> filteredModelList = new ArrayList<>();
        for (AddLocationModel model : models) {
            String text;
            if (taskType == TYPE_CITY) {
                text = model.name.toLowerCase();
            } else {
                text = model.name.toLowerCase();
            }
            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }
}
