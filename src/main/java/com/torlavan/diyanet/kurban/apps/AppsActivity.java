/*
 * Shows a list of other apps built from three parallel resource arrays and, when a row is tapped,
 * launches that app or, if it cannot be launched, opens its store listing. onCreate sets the
 * layout, binds the views, fills the list and wires the adapter, then sets up the toolbar. The
 * same apps list backs both the adapter and the click handler, so a clicked position maps straight
 * to a package name.
 */
package com.torlavan.diyanet.kurban.apps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;
import com.torlavan.diyanet.kurban.ui.adapter.OnItemClickListener;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import java.util.ArrayList;

public class AppsActivity extends BaseActivity implements OnItemClickListener {

    public static final String TAG = "Uygulamalarımız";

    private static final int TITLE = R.string.other_apps;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private ArrayList<App> apps;
    private AppsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_apps);

        // Must come after setContentView, because binding looks up toolbar and recyclerView in the
        // inflated layout. Must come before init and initToolbar, which use those views.
        ButterKnife.bind(this);

        init();
        initToolbar();
    }

    public void init() {
        apps = new ArrayList<>();

        String[] appNames = getResources().getStringArray(R.array.apps_array);
        String[] packageNames = getResources().getStringArray(R.array.packages_array);
        TypedArray appImgs = getResources().obtainTypedArray(R.array.app_imgs_array);

        // The loop is bounded by appNames, so packages_array and app_imgs_array need at least as
        // many entries. An image entry with no resource gives -1 from getResourceId's default.
        for (int i = 0; i < appNames.length; i++) {
            apps.add(new App(appImgs.getResourceId(i, -1), appNames[i], packageNames[i]));
        }
        // A TypedArray has to be recycled once read; the resource ids are already copied into the
        // App objects by this point.
        appImgs.recycle();

        adapter = new AppsAdapter(apps, this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(TITLE);
    }

    @Override
    public void onItemClick(int position) {
        openAppOrGoPlayStore(apps.get(position).getPackageName());
    }

    private void openAppOrGoPlayStore(String packageName) {
        PackageManager pm = getApplicationContext().getPackageManager();
        // Returns null when the package is not installed or has no launchable activity; that is
        // the case which falls back to the market: link.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
