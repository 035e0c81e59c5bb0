/*
 * Hosts the app's home screen inside a drawer whose menu is a vertical strip of icons animated by
 * CustomViewAnimator. On first launch it starts InitialSiteLoadTask in the background. It then
 * shows HomeFragment, builds the menu items (fixed entries around those loaded from the menu JSON)
 * and wires up the drawer toggle. The drawer's child views are cleared on close and rebuilt by the
 * animator through addViewToContainer once the drawer is mostly open. Menu taps come back through
 * onSwitch, which either hands a JSON item to MenuUtils or opens a fixed destination.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.apps.AppsActivity;
import com.torlavan.diyanet.kurban.data.SoapTasks.InitialSiteLoadTask;
import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.fragment.BaseFragment;
import com.torlavan.diyanet.kurban.ui.fragment.HomeFragment;
import com.torlavan.diyanet.kurban.util.CustomTabUtils;
import com.torlavan.diyanet.kurban.util.JsonUtils;
import com.torlavan.diyanet.kurban.util.MenuUtils;
import com.torlavan.diyanet.kurban.util.PrefsUtils;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;
import com.torlavan.diyanet.kurban.util.drawer.CustomViewAnimator;

import java.util.ArrayList;
import java.util.List;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;
import yalantis.com.sidemenu.model.SlideMenuItem;

public class MainActivity extends BaseActivity implements CustomViewAnimator.ViewAnimatorListener {
    private List<SlideMenuItem> list = new ArrayList<>();
    private HomeFragment homeFragment;
    private CustomViewAnimator viewAnimator;
    private ActionBarDrawerToggle drawerToggle;
    private MenuModel menuModel;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.left_drawer)
    LinearLayout leftDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    setSlideTransition(Gravity.RIGHT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
        setActionBar();
        createMenuList();
    }

    private void init() {
       if (!PrefsUtils.getInstance(this).getBoolean(PrefsUtils.HAS_LAUNCHED_BEFORE)) {
           // Runs on the thread pool executor, so the task runs alongside other AsyncTasks instead
           // of waiting in the serial queue.
           new InitialSiteLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
       }

        homeFragment = new HomeFragment();
        // The home fragment becomes the first back-stack entry, and onBackPressed relies on this
        // to finish the activity instead of popping to an empty container.
        changeFragment(homeFragment, homeFragment.getFragTag());

        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        leftDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
            }
        });
        // The animator gets the same list object that createMenuList fills after init returns.
        viewAnimator = new CustomViewAnimator<>(this, list, homeFragment, drawerLayout, this);
        viewAnimator.showMenuContent();
    }

    private ScreenShotable changeFragment(BaseFragment targetFragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, targetFragment);
        transaction.addToBackStack(tag);
        transaction.commit();
        // Always returns null; the only caller here ignores the result.
        return null;
    }

    private void createMenuList() {
        menuModel = JsonUtils.loadMenuFromJson(this);
        // The untitled first item carries the back arrow, and onSwitch returns for it without
        // taking any action.
        list.add(new SlideMenuItem("", R.drawable.ic_arrow_left_white_24dp));

        list.add(new SlideMenuItem("Online Bağış", R.drawable.ic_online_bagis));

        for (MenuModel.Children children : menuModel.childrenList) {
            // Looks up the drawable by the name given in the JSON; getIdentifier yields 0 when no
            // such drawable exists.
            int itemResourceId = getResources().getIdentifier(children.image,
                    "drawable", getPackageName());

            list.add(new SlideMenuItem(children.header, itemResourceId));
        }

        list.add(new SlideMenuItem("Hakkında", R.drawable.ic_hakkinda));

        list.add(new SlideMenuItem("Uygulamalarımız", R.drawable.uygulamalar));

    }

    private void setActionBar() {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.app_name, R.string.app_name
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Views are removed on every close so the animator can rebuild the menu and play
                // its animation again on the next open.
                leftDrawer.removeAllViews();
                leftDrawer.invalidate();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Rebuilds the menu once the drawer is more than 60% open and empty. At offset 0.7
                // with no children the menu is shown, and at 0.5 nothing happens. Later slide
                // events past 0.6 do nothing because the drawer already has children.
                if (slideOffset > .6 && leftDrawer.getChildCount() == 0) {
                    viewAnimator.showMenuContent();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void disableHomeButton() {

    }

    @Override
    public void enableHomeButton() {

    }

    @Override
    public void onBackPressed() {
        // When only the home entry is left, finishing the activity avoids popping it and leaving
        // the container blank.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position) {
        boolean jsonItemClicked = false;
        // Every JSON child whose header equals the tapped name is handled, so a JSON header that
        // matches a fixed name takes precedence over the switch below.
        for (MenuModel.Children children : menuModel.childrenList) {
            if (children.header.equals(slideMenuItem.getName())) {
                MenuUtils.parseClickEvent(this, children);
                jsonItemClicked = true;
            }
        }
        if (!jsonItemClicked) {
            // A name matched by neither the JSON nor any case falls through and does nothing.
            switch (slideMenuItem.getName()) {
                case "":
                    return screenShotable;
                case "Online Bağış": {
                    String onlineBagisUrl = "https://donation.example/";
                    CustomTabUtils.openTab(this, onlineBagisUrl);
                    break;
                }
                case "Uygulamalarımız": {
                    startActivityWithTransition(new Intent(MainActivity.this, AppsActivity.class));
                    break;
                }
                case "Hakkında": {
                    startActivityWithTransition(new Intent(MainActivity.this, AboutActivity.class));
                    break;
                }
            }
        }
        // The current screen is returned unchanged in every case, so the menu never switches the
        // fragment itself.
        return screenShotable;
    }

    @Override
    public void addViewToContainer(View view) {
        // Callback that CustomViewAnimator uses to place each menu item view into the drawer.
        leftDrawer.addView(view);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle icon updates its configuration-dependent state.
        drawerToggle.onConfigurationChanged(newConfig);
    }
}
