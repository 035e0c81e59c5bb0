/*
 * Bracket every Robolectric test with reset() in @Before and finish() in @After. reset() registers
 * lifecycle callbacks that fill alive, renews the app singletons and re-enables clicks. finish()
 * destroys whatever alive still holds. Between the two, home() opens the main screen as a
 * returning user, next() starts the activity the app asked for, and waitFor() pumps the main
 * looper until a condition holds.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torlavan.diyanet.kurban.data.ServiceGenerator;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.standin.StandIns;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part in the tests: fresh app singletons per test, the stand-in services, starting the
 * activity the app asked for, and running the main looper while background work finishes.
 */
public final class AppHost {

    /**
     * Only static helpers; never instantiated.
     */
    private AppHost() {
    }

    /** The activities that the running test created and that are still alive. */
    private static final List<Activity> alive = new ArrayList<>();

    /** Call in @Before: the singletons keep the first Context they get, which each test renews. */
    public static void reset() throws Exception {
        // Must run before any activity is built, or its creation is missed and finish() cannot
        // destroy it.
        trackActivities();
        StandIns.start();
        // Nulling the static holders makes the next getInstance build a new instance with this
        // test's context.
        clear(PrefsUtils.class, "mPrefsHelper");
        clear(ServiceGenerator.class, "serviceGenerator");
        // Butter Knife blocks all clicks until a runnable posted by the last click runs; a test
        // that ends before the looper runs it would leave every later click ignored.
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Call in @After: destroys what the test left alive and removes its windows, as Android would
     * on leaving it. The home screen's counter ticks every 4.5 s on a Timer thread and runs a 900 ms
     * fade on the main looper, which would otherwise move a later test's clock (and fire its long
     * presses).
     */
    public static void finish() {
        // Loops over a copy because performDestroy fires onActivityDestroyed, which removes the
        // activity from alive during the loop.
        for (Activity activity : new ArrayList<>(alive)) {
            // Called by reflection because the method is not public; it runs the destroy path and
            // the lifecycle callbacks.
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performDestroy");
            // peekDecorView returns null when no window content was created, and then there is
            // nothing to remove.
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        // Emptied even for activities whose destroy callback did not remove them.
        alive.clear();
    }

    private static void trackActivities() {
        // Drops leftovers from an earlier test before the new callbacks start counting.
        alive.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Records every activity created while the test runs, including ones started by
                // next().
                alive.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Keeps alive to the activities not yet destroyed.
                alive.remove(activity);
            }
        });
    }

    /**
     * Reuses set with null; the field must be static.
     */
    private static void clear(Class<?> type, String field) throws Exception {
        set(type, field, null);
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        // getDeclaredField sees only fields declared by that exact class, not inherited ones, and
        // setAccessible opens private ones.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // A null target object works only for a static field; for an instance field set throws
        // NullPointerException.
        f.set(null, value);
    }

    /**
     * The home screen of a returning user: first launch done and a site saved. So no chain of
     * fetches, and no poll for sites from a background thread (HomeFragment.load), outlives the
     * test and reaches a later test's PrefsUtils.
     */
    public static MainActivity home() {
        // Called after reset(), so it builds a fresh PrefsUtils for this test's application.
        PrefsUtils prefs = PrefsUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.put(PrefsUtils.HAS_LAUNCHED_BEFORE, true);
        SiteModel site = new SiteModel();
        site.cityName = "İstanbul";
        site.countyName = "İstanbul";
        site.cityId = 539;
        site.countyId = 9541;
        // The date lies 10 × 86,400,000 ms = 864,000,000 ms after the moment the test runs.
        site.date = new Date(System.currentTimeMillis() + 10L * 24 * 60 * 60 * 1000);
        prefs.addSite(site);
        // setup() drives the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts, as Android would, the activity that from asked for last; it must be of type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is taken off the queue, so a second call sees the next one or null.
        Intent intent = nextIntent(from);
        assertNotNull("no activity was started by " + from.getClass().getSimpleName(), intent);
        // Compares the component's class name, so only an explicit intent to type passes.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the intent, so its extras reach the new activity as they would on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until done is true (network and AsyncTask replies arrive on it). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms: about 10 s before giving up. Each sleep lets background
        // threads run, and each idle delivers their replies posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }
}
