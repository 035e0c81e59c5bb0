/*
 * Checks the apps list screen under Robolectric. The test builds the activity and registers one
 * sibling app with a launcher filter in the shadow package manager. It then clicks rows and reads
 * the intents the activity starts. A row whose package has a launchable activity must open that
 * activity in a new task. A row with nothing installed must fall back to a view intent for its
 * store page.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.apps.AppsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The apps list; a row opens the installed app, or else its store page. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void rowsOpenTheInstalledAppOrElseItsStorePage() {
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        ComponentName kuran = new ComponentName("com.torlavan.diyanet.kuran", "com.torlavan.diyanet.kuran.Main");
        ShadowPackageManager packages = shadowOf(apps.getPackageManager());
        // The shadow package manager knows only what is added here, so the second row is the only
        // one treated as installed.
        packages.addActivityIfNotPresent(kuran);
        // The filter pairs ACTION_MAIN with CATEGORY_LAUNCHER, the pair a launch intent for the
        // package is resolved against.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(kuran, launcher);

        RecyclerView rows = (RecyclerView) apps.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getChildCount());
        assertEquals("Namaz Vakitleri", ((TextView) rows.getChildAt(0).findViewById(R.id.appTxt)).getText().toString());
        assertEquals("Kuran-ı Kerim", ((TextView) rows.getChildAt(1).findViewById(R.id.appTxt)).getText().toString());

        rows.getChildAt(1).performClick();
        Intent open = AppHost.nextIntent(apps);
        assertEquals(kuran, open.getComponent());
        // Masking with the flag checks only that NEW_TASK is set, so other flags the activity adds
        // do not fail the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        rows.getChildAt(0).performClick();
        Intent store = AppHost.nextIntent(apps);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torlavan.diyanet.namaz", store.getDataString());
    }
}
