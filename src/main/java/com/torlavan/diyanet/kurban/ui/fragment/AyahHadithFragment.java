/*
 * Shows a fixed list of ayahs or hadiths, choosing which one from the TYPE argument. onCreateView
 * inflates and binds the layout and keeps the host activity. init then uses those bound views to
 * fill the RecyclerView, so it needs onCreateView to have run first. A clicked item opens
 * AyahHadithDetailActivity, and onDestroyView releases the bindings.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.AyahHadithModel;
import com.torlavan.diyanet.kurban.ui.activity.AyahHadithDetailActivity;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;
import com.torlavan.diyanet.kurban.ui.adapter.AyahHadithAdapter;
import com.torlavan.diyanet.kurban.util.AyahHadithUtils;

import java.util.List;

public class AyahHadithFragment extends BaseFragment {

    /**
     * Argument key read by init. TYPE_AYAH selects ayahs, and any other value, including a missing
     * key that reads as 0, selects hadiths.
     */
    public static final String TYPE = "type";
    public static final int TYPE_AYAH = 11;
    public static final int TYPE_HADITH = 12;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    View progressBar;

    private Unbinder unbinder;
    private BaseActivity host;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_basic_list, container, false);
        unbinder = ButterKnife.bind(this, layout);
        // The host is kept because the adapter, layout manager, divider and detail Intent all need
        // a context.
        host = ((BaseActivity) getActivity());
        return layout;
    }

    @Override
    public void init() {
        // The list comes from AyahHadithUtils without loading, so the progress bar is hidden at
        // once.
        progressBar.setVisibility(View.GONE);
        List<AyahHadithModel> ayahHadithModelList;
        // getArguments must be non-null here, which means the fragment has to be created with a
        // Bundle.
        if (getArguments().getInt(TYPE) == TYPE_AYAH) {
            ayahHadithModelList = AyahHadithUtils.getAyahList();
        } else {
            ayahHadithModelList = AyahHadithUtils.getHadithList();
        }
        AyahHadithAdapter adapter = new AyahHadithAdapter(host, itemClickListener);
        adapter.setItems(ayahHadithModelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(host));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(host, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void load() {

    }

    @Override
    public String getFragTag() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so init must not run after this point.
        unbinder.unbind();
    }

    /**
     * Only a click does anything here, because this list offers no swipe or remove action.
     */
    private ItemClickListener<AyahHadithModel> itemClickListener = new ItemClickListener<AyahHadithModel>() {
        @Override
        public void onItemClicked(AyahHadithModel object) {
            // Opens the detail screen with the clicked item under EXTRA_DATA.
            Intent detailIntent = new Intent(host, AyahHadithDetailActivity.class);
            detailIntent.putExtra(AyahHadithDetailActivity.EXTRA_DATA, object);
            startActivity(detailIntent);
        }

        @Override
        public void onSwipe(AyahHadithModel object, int position) {

        }

        @Override
        public void onRemove(AyahHadithModel object) {

        }
    };

}
