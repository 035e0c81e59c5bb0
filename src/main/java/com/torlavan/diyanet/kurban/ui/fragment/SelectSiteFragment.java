/*
 * Shows a searchable list of countries, cities or counties, one level per fragment, and ends the
 * site selection once a county is picked. load reads the level and the carried SiteModel from the
 * arguments, picks the parent id to post, and runs a SitePullTask whose callback fills the adapter
 * or skips past a lone city. Clicks at country and city level go back to the host activity with
 * the next level. A county click completes the carried model and runs SacrificeFeastTimeTask,
 * whose listener saves preferences and opens the next screen, and onSearch refilters the full
 * stored list.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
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

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.SoapTasks.SacrificeFeastTimeTask;
import com.torlavan.diyanet.kurban.data.SoapTasks.SitePullTask;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.bus.OnChildActionListener;
import com.torlavan.diyanet.kurban.data.bus.TaskListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;
import com.torlavan.diyanet.kurban.ui.activity.DateDisplayActivity;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.activity.SiteSelectionActivity;
import com.torlavan.diyanet.kurban.ui.adapter.SiteAdapter;
import com.torlavan.diyanet.kurban.ui.adapter.animator.SlideInItemAnimator;
import com.torlavan.diyanet.kurban.util.DialogFactory;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class SelectSiteFragment extends BaseFragment {

    /**
     * Levels 4 to 6; a click reports taskType + 1 to the host, so country (4) leads to city (5)
     * and city to county (6).
     */
    public static final int TYPE_COUNTRY = 4;
    public static final int TYPE_CITY = 5;
    public static final int TYPE_COUNTY = 6;

    private static final String EXTRA_TYPE = "type";
    /**
     * Argument key for the Parceler-wrapped SiteModel that load unwraps.
     */
    private static final String EXTRA_SITE = "site";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private BaseActivity host;
    private Unbinder unbinder;

    private int taskType;
    /**
     * Kept so onDestroy can cancel the pull.
     */
    private SitePullTask sitePullTask;
    private SiteAdapter siteAdapter;
    /**
     * Model carried in the arguments. City and county clicks write the chosen name and id into it,
     * and at county level it is what the feast time task and the preferences receive.
     */
    private SiteModel siteModel;
    /**
     * Full unfiltered list from the last non-null pull, the base every search filters.
     */
    private List<SiteModel> allSiteModels;
    private OnChildActionListener<SiteModel> childActionListener;

    public SelectSiteFragment() {
    }

    /**
     * Sets no site, so it fits only the country level, where load posts id 0 and reads no parent
     * id.
     */
    public static SelectSiteFragment newInstance(int taskType) {
        SelectSiteFragment siteFragment = new SelectSiteFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, taskType);
        siteFragment.setArguments(args);
        return siteFragment;
    }

    /**
     * City and county form: load reads countryId or cityId from this model.
     */
    public static SelectSiteFragment newInstance(int taskType, SiteModel siteModel) {
        SelectSiteFragment siteFragment = new SelectSiteFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, taskType);
        args.putParcelable(EXTRA_SITE, Parcels.wrap(siteModel));
        siteFragment.setArguments(args);
        return siteFragment;
    }

    private ItemClickListener<SiteModel> clickListener = new ItemClickListener<SiteModel>() {

        @Override
        public void onSwipe(SiteModel object, int position) {

        }

        @Override
        public void onRemove(SiteModel object) {

        }

        @Override
        public void onItemClicked(SiteModel site) {
            // Country level: the host receives the clicked country with level 5.
            if (taskType == TYPE_COUNTRY)
                childActionListener.onChildAction(site, taskType + 1);
            else if (taskType == TYPE_CITY) {
                // City level: the chosen city is copied into the carried model, and the clicked
                // item, not siteModel, goes to the host with level 6.
                siteModel.cityName = site.cityName;
                siteModel.cityId = site.cityId;
                childActionListener.onChildAction(site, taskType + 1);
            } else {
                // County level: the county completes the carried model, and the feast time task
                // gets its id as a string, e.g. countyId 42 becomes "42".
                siteModel.countyName = site.countyName;
                siteModel.countyId = site.countyId;
                if (siteModel != null) {
                    // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead
                    // of queuing it on the default serial executor.
                    new SacrificeFeastTimeTask(siteModel, String.valueOf(siteModel.countyId), taskListener)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    };


    /**
     * Outside add mode, the site is stored, has_location is set and MainActivity opens. In add
     * mode, the site is only passed to DateDisplayActivity. Both paths finish the selection
     * activity. A failed feast time call (null site) shows the server error dialog.
     */
    private TaskListener<SiteModel> taskListener = new TaskListener<SiteModel>() {
        @Override
        public void onTaskFinished(SiteModel site) {
            try {
                if (site != null) {
                    // Only countyName is taken from the result; the rest of the carried model is
                    // kept as built by the clicks.
                    siteModel.countyName = site.countyName;

                    // Stored on both paths, as a string, before branching.
                    PrefsUtils.getInstance(host).put(PrefsUtils.ACTIVE_COUNTY_ID, String.valueOf(siteModel.countyId));

                    // The host must be a SiteSelectionActivity; any exception here, including a
                    // failed cast, ends in the empty catch below.
                    if (!((SiteSelectionActivity)getActivity()).isFromAdd()) {
                        PrefsUtils.getInstance(host).addSite(siteModel);

                        Intent mainIntent = new Intent(host, MainActivity.class);
                        PrefsUtils.getInstance(host).put(PrefsUtils.LOCATION_SELECTED, true);
                        host.startActivityWithTransition(mainIntent);
                    } else {
                        Intent dateIntent = new Intent(host, DateDisplayActivity.class);
                        dateIntent.putExtra(DateDisplayActivity.EXTRA_SITE, Parcels.wrap(siteModel));
                        host.startActivityWithTransition(dateIntent);
                    }
                    // Closes the selection screen after the next activity has been started.
                    getActivity().finish();

                } else
                    DialogFactory.serverConnectionError(host);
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

        host = (BaseActivity) getActivity();

        load();

        return layout;
    }

    @Override
    public void init() {
        // The hosting activity must implement OnChildActionListener, or this cast throws
        // ClassCastException.
        childActionListener = (OnChildActionListener<SiteModel>) getActivity();
        siteAdapter = new SiteAdapter(host, clickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(host));
        recyclerView.setAdapter(siteAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(host, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new SlideInItemAnimator());
    }

    @Override
    public void load() {
        // Both reads need newInstance arguments; getInt returns 0 when the type is missing.
        taskType = getArguments().getInt(EXTRA_TYPE);
        siteModel = Parcels.unwrap(getArguments().getParcelable(EXTRA_SITE));

        // Parent id sent with the pull: countryId for cities, cityId for counties, and 0 for
        // countries, which need no parent.
        int idToPost = 0;
        if (taskType == TYPE_CITY)
            idToPost = siteModel.countryId; //Ülkeid
        else if (taskType == TYPE_COUNTY)
            idToPost = siteModel.cityId; //CityId

        // Any exception thrown inside this callback is swallowed by its catch.
        sitePullTask = new SitePullTask(new TaskListener<List<SiteModel>>() {
            @Override
            public void onTaskFinished(List<SiteModel> siteModels) {

                try {
                    // A single city is skipped straight to its counties
                    if (taskType == TYPE_CITY && siteModels != null && siteModels.size() == 1) {
                        childActionListener.onChildAction(siteModels.get(0), taskType + 1);
                    } else {
                        // A null list means the pull failed and shows the server error dialog; a
                        // non-null list replaces both the adapter content and the search base.
                        if (siteModels != null) {
                            allSiteModels = siteModels;
                            siteAdapter.setCities(siteModels);
                        } else
                            DialogFactory.serverConnectionError(host);

                        // The empty view appears on failure and also when the list comes back
                        // empty, e.g. a city with no counties.
                        if (siteModels == null || siteAdapter.getItemCount() == 0)
                            emptyView.setVisibility(View.VISIBLE);

                        // Checked because the callback can arrive after onDestroy has unbound the
                        // views, which sets them to null.
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }

            }
        }, host, taskType, idToPost);
        // Runs on the thread pool, so it does not wait behind other AsyncTasks.
        sitePullTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public String getFragTag() {
        // No tag is given for this fragment.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
        // cancel(true) asks a pending pull to stop and lets its thread be interrupted.
        sitePullTask.cancel(true);
    }

    public void onSearch(String query) {
        // Both guards are needed: the adapter exists only after init, and the list only after a
        // successful pull.
        if (siteAdapter != null && allSiteModels != null)
            siteAdapter.setCities(filter(allSiteModels, query));
    }

    /**
     * The city level matches cityName, the country level countryName and the county level
     * countyName. An empty query keeps all items, and null models give an empty list.
     */
    private List<SiteModel> filter(List<SiteModel> models, String query) {
        // A null query throws NullPointerException here, before any model is checked.
        final String lowerCaseQuery = query.toLowerCase();
        final List<SiteModel> filteredModelList = new ArrayList<>();

        if (models != null) {
            for (SiteModel model : models) {
                String text;
                if (taskType == TYPE_CITY) {
                    text = model.cityName.toLowerCase();
                } else if (taskType == TYPE_COUNTRY) {
                    text = model.countryName.toLowerCase();
                } else {
                    text = model.countyName.toLowerCase();
                }
                // Substring match on lowercased text, e.g. query "AN" at city level keeps "Ankara"
                // and drops "Bursa", in the original order.
                if (text.contains(lowerCaseQuery)) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }
}
