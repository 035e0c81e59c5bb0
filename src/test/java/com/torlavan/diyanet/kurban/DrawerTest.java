/*
 * Drives the home screen's navigation drawer the way a user would and checks where each item
 * leads: one item opens a web page in a custom tab, fixed and menu-derived items start their
 * activities, and the row with an empty label starts nothing. Every test goes through the private
 * tap helper. It opens the drawer, finds a row in R.id.left_drawer by its R.id.text label, clicks
 * it and returns the next started intent from AppHost. setUp resets AppHost and builds a home
 * activity, and tearDown finishes it.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.apps.AppsActivity;
import com.torlavan.diyanet.kurban.ui.activity.AboutActivity;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.activity.MenuListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on a drawer item routes to its screen or page; the back arrow opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.home();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void onlineBagisOpensTheDonationPageInACustomTab() {
        Intent intent = tap("Online Bağış");
        // The custom-tab extra is what tells this intent apart from a plain browser view with the
        // same action and URL.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://donation.example/", intent.getDataString());
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void fixedAndJsonItemsRouteAndBackArrowOpensNothing() {
        // getComponent is dereferenced directly, so an item that started nothing would fail here
        // with a NullPointerException rather than an assertion message.
        assertEquals(AboutActivity.class.getName(), tap("Hakkında").getComponent().getClassName());
        assertEquals(AppsActivity.class.getName(), tap("Uygulamalarımız").getComponent().getClassName());
        Intent menu = tap("Kurban Rehberi");
        assertEquals(MenuListActivity.class.getName(), menu.getComponent().getClassName());
        // This item comes from the menu JSON and has children, so it goes to the list screen,
        // which receives those children as an extra.
        assertTrue(menu.hasExtra(MenuListActivity.EXTRA_CHILDREN));
        // The row with an empty label is the back arrow; null means clicking it started no
        // activity.
        assertNull(tap(""));
    }

    /** Opens the drawer as the user would, taps the item named name and returns what it started. */
    private Intent tap(String name) {
        DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Opening without animation lays the rows out at once; the idle then runs any work the
        // open posted to the main looper.
        drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout drawer = (LinearLayout) main.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View item = drawer.getChildAt(i);
            // Matching is exact and case-sensitive, and every drawer child must contain an
            // R.id.text TextView or this lookup throws.
            if (name.equals(((TextView) item.findViewById(R.id.text)).getText().toString())) {
                item.performClick();
                // The click handler may post its work, so the looper is drained before the started
                // intent is read.
                shadowOf(Looper.getMainLooper()).idle();
                return AppHost.nextIntent(main);
            }
        }
        // fail throws AssertionError, so the return below is never reached; Java still needs it
        // because it cannot tell that fail never returns.
        fail("no drawer item named '" + name + "'");
        return null;
    }
}
