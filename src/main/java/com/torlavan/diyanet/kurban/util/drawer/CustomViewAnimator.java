/*
 * Turns a list of Resourceble items into drawer rows. showMenuContent inflates one view per item,
 * fills icon and name, and hands each view to the listener, which owns the container. The home
 * button is disabled for the whole build. Each tap passes the item, the screen from the last
 * switch and the item's position to onSwitch, then closes the drawer.
 */
package com.torlavan.diyanet.kurban.util.drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.R;

import java.util.List;

import yalantis.com.sidemenu.interfaces.Resourceble;
import yalantis.com.sidemenu.interfaces.ScreenShotable;

/**
 * Builds one view (icon and name) per menu item into the drawer through the listener. The item
 * list is kept by reference, so items added after construction show on the next
 * showMenuContent. A tap hands the item and its position to onSwitch and closes the drawer.
 */
public class CustomViewAnimator<T extends Resourceble> {

    private final Activity activity;
    private final List<T> list;
    /**
     * Not final: each tap replaces it with what onSwitch returns, so the next switch starts from
     * the screen now shown.
     */
    private ScreenShotable screenShotable;
    private final DrawerLayout drawerLayout;
    private final ViewAnimatorListener animatorListener;

    public CustomViewAnimator(Activity activity, List<T> items, ScreenShotable screenShotable,
                              DrawerLayout drawerLayout, ViewAnimatorListener animatorListener) {
        this.activity = activity;
        this.list = items;
        this.screenShotable = screenShotable;
        this.drawerLayout = drawerLayout;
        this.animatorListener = animatorListener;
    }

    public void showMenuContent() {
        // Paired with enableHomeButton at the end, so the home button stays off only while the
        // views are built.
        animatorListener.disableHomeButton();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each call inflates a fresh set of views; clearing earlier ones from the container is up
        // to the listener.
        for (int i = 0; i < list.size(); i++) {
            final T item = list.get(i);
            final int position = i;
            // Inflated without a parent, so the listener's container decides the layout params
            // when it adds the view.
            View view = inflater.inflate(R.layout.list_item_menu, null, false);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(item.getImageRes());
            ((TextView) view.findViewById(R.id.text)).setText(item.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping the third row calls onSwitch with position 2.
                    screenShotable = animatorListener.onSwitch(item, screenShotable, position);
                    drawerLayout.closeDrawers();
                }
            });
            animatorListener.addViewToContainer(view);
        }
        animatorListener.enableHomeButton();
    }

    public interface ViewAnimatorListener {

        ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position);

        void disableHomeButton();

        void enableHomeButton();

        void addViewToContainer(View view);
    }
}
