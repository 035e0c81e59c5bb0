/*
 * Shows the user's saved sites in a list that can be reordered by long-press drag and removed by
 * swipe, and opens a site's date screen on tap. The site list is read from PrefsUtils in init and
 * again on every onResume, handed to SiteSelectedAdapter, and that adapter is wrapped first for
 * drag and then for swipe before the RecyclerView receives the outer wrapper. The adapter reports
 * taps and swipes back through itemClickListener, and the floating add button opens site selection
 * unless five sites are already listed.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.adapter.SiteSelectedAdapter;
import com.torlavan.diyanet.kurban.util.PrefsUtils;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import java.util.List;

import org.parceler.Parcels;

public class HolidayPrayerTimeActivity extends BaseActivity {
    private SiteSelectedAdapter siteSelectedAdapter;
    private RecyclerView.Adapter mWrappedAdapter;
    private List<SiteModel> siteModelList;
    /**
     * Callbacks the adapter receives in init; they read siteModelList and siteSelectedAdapter, so
     * both must be set before any row can be tapped or swiped.
     */
    private ItemClickListener itemClickListener = new ItemClickListener<SiteModel>() {
        @Override
        public void onItemClicked(SiteModel model) {
            Intent dateIntent = new Intent(HolidayPrayerTimeActivity.this, DateDisplayActivity.class);
            dateIntent.putExtra(DateDisplayActivity.EXTRA_SITE, Parcels.wrap(model));
            dateIntent.putExtra(DateDisplayActivity.EXTRA_IS_SAVED, true);
            // The site is always marked as saved because it comes from the saved list, and the
            // date screen is told whether it is the only one: with one site the flag is true, with
            // two or more it is false.
            dateIntent.putExtra(DateDisplayActivity.EXTRA_IS_LAST_ONE, siteModelList.size() == 1);
            startActivityWithTransition(dateIntent);
        }

        @Override
        public void onSwipe(final SiteModel siteModel, final int position) {
            // The adapter has already removed and unsaved the site; undo puts the same model back
            // at the position it was swiped from, and the adapter saves it again.
            Snackbar snackbar = Snackbar.make(
                    findViewById(R.id.container),
                    R.string.deleted_site,
                    Snackbar.LENGTH_LONG);

            snackbar.setAction(R.string.snack_bar_action_undo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteSelectedAdapter.addSite(position, siteModel);
                }
            });

            snackbar.show();
        }

        @Override
        public void onRemove(SiteModel object) {

        }
    };
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
	    setSlideTransition(Gravity.RIGHT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);
        // Binding must follow setContentView so the views exist, and init needs the bound
        // recyclerView, so this order is fixed.
        ButterKnife.bind(this);
        init();
        initToolbar();
    }

    private void init() {
        siteModelList = PrefsUtils.getInstance(this).readSelectedSites();

        RecyclerViewTouchActionGuardManager touchGuardMgr = new RecyclerViewTouchActionGuardManager();
        touchGuardMgr.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardMgr.setEnabled(true);
        RecyclerViewDragDropManager dragMgr = new RecyclerViewDragDropManager();
        RecyclerViewSwipeManager swipeMgr = new RecyclerViewSwipeManager();

        // Drag starts only after a long press, which leaves ordinary touches free for taps and
        // horizontal swipes.
        dragMgr.setInitiateOnMove(false);
        dragMgr.setInitiateOnLongPress(true);

        siteSelectedAdapter = new SiteSelectedAdapter(this, itemClickListener);
        siteSelectedAdapter.setSites(siteModelList);
        // The swipe wrapper ends up outermost and is what the RecyclerView holds, while
        // siteSelectedAdapter stays the innermost adapter that owns the data.
        mWrappedAdapter = dragMgr.createWrappedAdapter(siteSelectedAdapter);      // wrap for dragging
        mWrappedAdapter = swipeMgr.createWrappedAdapter(mWrappedAdapter);      // wrap for swiping

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are off, so row updates redraw in place and only the swipe-dismiss
        // animator's add, remove and move animations play.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mWrappedAdapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The managers are attached only after the adapter and animator are in place: touch guard
        // first, then drag, then swipe.
        touchGuardMgr.attachRecyclerView(recyclerView);
        dragMgr.attachRecyclerView(recyclerView);
        swipeMgr.attachRecyclerView(recyclerView);
    }

    private void initToolbar() {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (siteSelectedAdapter != null) {
            // Rereads the saved sites each time the screen comes back to the front so the rows
            // reflect changes stored meanwhile; onCreate always builds the adapter before the
            // first onResume, so this also runs right after creation.
            siteModelList = PrefsUtils.getInstance(this).readSelectedSites();
            siteSelectedAdapter.setSites(siteModelList);
        }

    }

    @OnClick(R.id.btn_add)
    void onAddButtonClick() {
        // Five listed sites is the cap: at that count a dialog explains the limit, and with fewer
        // sites, site selection opens in add mode.
        if (siteModelList.size() == 5) {
            new MaterialDialog.Builder(this)
                    .content(R.string.inform_max_5_site)
                    .positiveText(R.string.okay).build().show();
        } else {
            Intent intent = new Intent(this, SiteSelectionActivity.class);
            intent.putExtra(SiteSelectionActivity.EXTRA_USER_WANTS_TO_ADD, true);
            startActivityWithTransition(intent);
        }
    }
}
