/*
 * Shows one level of the JSON menu: the MenuModel.Children passed under EXTRA_CHILDREN supplies
 * the screen title, and its own children become the rows. Taps go to MenuUtils.parseClickEvent,
 * the same handler MainActivity uses for JSON items, while the swipe and remove callbacks do
 * nothing.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.adapter.MenuAdapter;
import com.torlavan.diyanet.kurban.ui.adapter.animator.SlideInItemAnimator;
import com.torlavan.diyanet.kurban.util.MenuUtils;
import com.torlavan.diyanet.kurban.util.ToolbarUtils;

import org.parceler.Parcels;

public class MenuListActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The key under which callers must put a Parcels-wrapped MenuModel.Children.
     */
    public static final String EXTRA_CHILDREN = "children";
    private MenuModel.Children menu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
	    setSlideTransition(Gravity.RIGHT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_list);
        ButterKnife.bind(this);
        init();
        // initToolbar reads menu.header, so it must run after init, which unwraps menu.
        initToolbar();

    }

    private void init() {
        menu = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_CHILDREN));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Declared fixed because the rows are set once from menu.childrenList and are not changed
        // here.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new SlideInItemAnimator());
        MenuAdapter menuAdapter = new MenuAdapter(this, new ItemClickListener<MenuModel.Children>() {
            @Override
            public void onItemClicked(MenuModel.Children children) {
                MenuUtils.parseClickEvent(MenuListActivity.this, children);
            }

            @Override
            public void onSwipe(MenuModel.Children object, int position) {

            }

            @Override
            public void onRemove(MenuModel.Children object) {

            }
        });
        menuAdapter.setChildren(menu.childrenList);
        recyclerView.setAdapter(menuAdapter);
    }
    private void initToolbar() {
        ToolbarUtils.setupToolbar(this, toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(menu.header);
    }
}
