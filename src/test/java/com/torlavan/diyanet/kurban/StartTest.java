/*
 * Launches SplashActivity under Robolectric and follows the start-up chain it sets off. The price
 * list is fetched and cached in PrefsUtils, and the main looper's clock is then advanced so the
 * splash hands over to OnlineDonationPoster. Closing the poster starts MainActivity, whose left
 * drawer is opened and its rows counted. AppHost.reset and AppHost.finish bracket the test, as in
 * the other screen tests.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.activity.OnlineDonationPoster;
import com.torlavan.diyanet.kurban.ui.activity.SplashActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The splash caches the prices, opens the poster after 2 s, and its close opens home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void splashCachesPricesThenPosterCloseOpensHomeWithDrawer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrefsUtils prefs = PrefsUtils.getInstance(RuntimeEnvironment.getApplication());
        // The prices arrive asynchronously, so the test polls until the cached list is non-empty;
        // "72" is the first subCategoryId expected in that data.
        AppHost.waitFor("the cached prices", () -> !prefs.readKurbanPrices().isEmpty());
        assertEquals("72", prefs.readKurbanPrices().get(0).subCategoryId);

        // Two seconds of main-looper time run the splash's delayed hand-over; without it the
        // splash would not yet be finishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        OnlineDonationPoster poster = AppHost.next(splash, OnlineDonationPoster.class);

        poster.findViewById(R.id.btnClose).performClick();
        MainActivity main = AppHost.next(poster, MainActivity.class);
        DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, and its children are counted straight
        // after.
        drawerLayout.openDrawer(GravityCompat.START, false);
        // The drawer is built as it opens: back arrow, Online Bağış, the menu JSON's eight items,
        // Hakkında and Uygulamalarımız.
        LinearLayout drawer = (LinearLayout) main.findViewById(R.id.left_drawer);
        // The rows add up to 1 + 1 + 8 + 1 + 1 = 12, so Online Bağış sits at index 1 and
        // Uygulamalarımız at the last index, 11.
        assertEquals(12, drawer.getChildCount());
        assertEquals("Online Bağış", ((TextView) drawer.getChildAt(1).findViewById(R.id.text)).getText().toString());
        assertEquals("Uygulamalarımız", ((TextView) drawer.getChildAt(11).findViewById(R.id.text)).getText().toString());
        // The first launch's site load ends here, so it writes into no later test's files.
        AppHost.waitFor("the first launch's sites", () -> prefs.getBoolean("is_first_launch"));
    }
}
