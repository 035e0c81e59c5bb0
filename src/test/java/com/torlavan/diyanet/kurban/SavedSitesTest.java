/*
 * Exercises HolidayPrayerTimeActivity, the list of saved sites. Each test writes sites through
 * PrefsUtils and builds the activity. It then taps, long-press-drags or swipes rows with real
 * MotionEvents sent by Touch. It checks both the rows on screen and the order stored back in
 * prefs. site is also used by NotificationTest and puts every site on the same day at the given
 * hour and minute.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.activity.DateDisplayActivity;
import com.torlavan.diyanet.kurban.ui.activity.HolidayPrayerTimeActivity;
import com.torlavan.diyanet.kurban.ui.activity.SiteSelectionActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The saved sites list, its tap, drag, swipe with undo, and the add button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h800dp")
public class SavedSitesTest {

    private PrefsUtils prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        prefs = PrefsUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    /**
     * clear zeroes seconds and milliseconds, so times format exactly; county id is left unset.
     */
    static SiteModel site(int cityId, String city, String county, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2030, Calendar.JUNE, 14, hour, minute);
        SiteModel s = new SiteModel();
        s.cityId = cityId;
        s.cityName = city;
        s.countyName = county;
        s.date = c.getTime();
        s.hijriDate = "10 Zilhicce 1451";
        return s;
    }

    private HolidayPrayerTimeActivity openList(SiteModel... sites) {
        prefs.writeSelectedSites(new ArrayList<>(Arrays.asList(sites)));
        return Robolectric.buildActivity(HolidayPrayerTimeActivity.class).setup().get();
    }

    /**
     * The ids come back in stored order, which is how reorders and removals are checked.
     */
    private List<Integer> savedIds() {
        List<Integer> ids = new ArrayList<>();
        for (SiteModel s : prefs.readSelectedSites()) {
            ids.add(s.cityId);
        }
        return ids;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowSitesAndTapOpensTheDateScreen() {
        HolidayPrayerTimeActivity list = openList(site(34, "İSTANBUL", "İSTANBUL", 6, 5),
                site(6, "ANKARA", "ÇANKAYA", 14, 35));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Both sites fit on the 320 by 800 dp screen, so both rows are laid out.
        assertEquals(2, rv.getChildCount());
        View first = rv.getChildAt(0);
        View second = rv.getChildAt(1);
        // A county equal to its city is shown as Merkez, and the time is shown as HH:mm.
        assertEquals(Arrays.asList("İSTANBUL", "Merkez", "06:05"), Arrays.asList(
                text(first, R.id.txtCityName), text(first, R.id.txtCountyName), text(first, R.id.txtDate)));
        assertEquals(Arrays.asList("ANKARA", "ÇANKAYA", "14:35"), Arrays.asList(
                text(second, R.id.txtCityName), text(second, R.id.txtCountyName), text(second, R.id.txtDate)));

        second.performClick();
        Intent intent = AppHost.nextIntent(list);
        assertEquals(DateDisplayActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row's own site travels to the date screen, wrapped by Parceler.
        SiteModel sent = Parcels.unwrap(intent.getParcelableExtra("site"));
        assertEquals(6, sent.cityId);
        assertTrue(intent.getBooleanExtra("is_saved", false));
        // With two sites saved the second is not the last one; the default true makes a missing
        // extra fail.
        assertFalse(intent.getBooleanExtra("is_last_one", true));
    }

    @Test
    public void longPressThenDragMovesTheFirstSiteToTheEndAndSavesTheOrder() {
        HolidayPrayerTimeActivity list = openList(site(1, "A", "A", 6, 0), site(2, "B", "B", 6, 0),
                site(3, "C", "C", 6, 0));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Touches start at the horizontal centre of the first row, A.
        int h = rv.getChildAt(0).getHeight();
        float x = rv.getWidth() / 2f;
        float y = h / 2f;

        // Down on A, held for the long press, then moved down in quarter rows until A's bottom is
        // just past C's (not past the list's bottom, where ItemTouchHelper would auto-scroll).
        Touch touch = new Touch(rv, x, y);
        // Holding for a second outlasts the long-press timeout, so ItemTouchHelper starts the drag
        // before any move.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Nine quarter-row steps move 2.25 rows: A's bottom goes from h to 3.25h, just past C's
        // bottom at 3h.
        for (int step = 1; step <= 9; step++) {
            touch.move(x, y + step * h / 4f);
        }
        touch.up(x, y + 9 * h / 4f);

        // The new order is written back to prefs, not only shown.
        assertEquals(Arrays.asList(2, 3, 1), savedIds());
        assertNull("the drag also counted as a tap", AppHost.nextIntent(list));
        // The view holder at adapter position 2 must now show A.
        assertEquals("A", text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.txtCityName));
    }

    @Test
    public void swipeRemovesTheSiteAndUndoPutsItBack() throws Exception {
        HolidayPrayerTimeActivity list = openList(site(1, "A", "A", 6, 0), site(2, "B", "B", 6, 0),
                site(3, "C", "C", 6, 0));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        int h = rv.getChildAt(0).getHeight();
        // The swipe starts at the centre of the second row, B, near its left edge.
        float y = h + h / 2f;
        float x = 20;

        Touch touch = new Touch(rv, x, y);
        // Ten steps of one twelfth of the width, then release at 85 percent, carry the finger well
        // over half the row's width.
        for (int step = 1; step <= 10; step++) {
            touch.move(x + step * rv.getWidth() / 12f, y);
        }
        touch.up(x + rv.getWidth() * 0.85f, y);
        // The removal lands after the swipe animation, so the test waits for the stored list to
        // shrink.
        AppHost.waitFor("the swiped site removed", () -> savedIds().size() == 2);

        assertEquals(Arrays.asList(1, 3), savedIds());
        assertNull("the swipe also counted as a tap", AppHost.nextIntent(list));
        assertEquals(2, rv.getAdapter().getItemCount());

        // The undo button is the action view of the design library's Snackbar.
        View undo = list.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(list.getString(R.string.snack_bar_action_undo), ((TextView) undo).getText().toString());
        undo.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Undo puts B back at its old index, and the full order is stored again.
        assertEquals(Arrays.asList(1, 2, 3), savedIds());
        assertEquals("B", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.txtCityName));
    }

    @Test
    public void addOpensSelectionBelowFiveSitesAndAtFiveOnlyTheDialog() {
        HolidayPrayerTimeActivity list = openList(site(1, "A", "A", 6, 0));
        list.findViewById(R.id.btn_add).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce is re-armed by a posted task
        Intent intent = AppHost.nextIntent(list);
        assertEquals(SiteSelectionActivity.class.getName(), intent.getComponent().getClassName());
        // Below the limit, the add button opens the selection screen flagged as adding a location.
        assertTrue(intent.getBooleanExtra("user_wants_to_add_a_location", false));

        // With five sites saved, the same button starts nothing and only shows the limit dialog.
        list = openList(site(1, "A", "A", 6, 0), site(2, "B", "B", 6, 0), site(3, "C", "C", 6, 0),
                site(4, "D", "D", 6, 0), site(5, "E", "E", 6, 0));
        list.findViewById(R.id.btn_add).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(AppHost.nextIntent(list));
        TextView content = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView();
        assertEquals(list.getString(R.string.inform_max_5_site), content.getText().toString());
    }

    /** One finger on the RecyclerView: real MotionEvents, with the main looper run between them. */
    private static final class Touch {
        private final View view;
        /**
         * Every event of one gesture must carry the same down time, or the framework treats each
         * one as a new gesture.
         */
        private final long downTime;

        Touch(View view, float x, float y) {
            this.view = view;
            this.downTime = SystemClock.uptimeMillis();
            send(MotionEvent.ACTION_DOWN, x, y);
        }

        void move(float x, float y) {
            // About one frame, 16 ms, passes between events, so work posted by ItemTouchHelper
            // runs before the next move.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            send(MotionEvent.ACTION_MOVE, x, y);
        }

        void up(float x, float y) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            send(MotionEvent.ACTION_UP, x, y);
            // The extra second after release lets settle animations and their callbacks finish.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        private void send(int action, float x, float y) {
            // Events come from MotionEvent's pool with no meta state and go back to it after
            // dispatch.
            MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
