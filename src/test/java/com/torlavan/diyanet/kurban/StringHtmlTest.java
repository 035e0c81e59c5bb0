/*
 * Opens content pages the way a menu tap does, by finding the entry in the menu JSON and handing
 * it to MenuUtils.parseClickEvent, then checks the StringHtmlActivity that starts. The text-size
 * tests work through the dialog behind the settings menu item. Moving its SeekBar changes the
 * WebView's text zoom at once, OK saves the step and zoom to PrefsUtils, and cancel undoes the
 * zoom. The tekbir test registers the sound resource with ShadowMediaPlayer and captures the
 * player the page creates. Every helper that clicks then idles the main looper, so posted UI work
 * has run before the asserts.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.activity.StringHtmlActivity;
import com.torlavan.diyanet.kurban.util.JsonUtils;
import com.torlavan.diyanet.kurban.util.MenuUtils;
import com.torlavan.diyanet.kurban.util.PrefsUtils;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

/** A content page shows its raw HTML, shares, resizes its text and plays the tekbir. */
@RunWith(RobolectricTestRunner.class)
public class StringHtmlTest {

    /**
     * It is built fresh by AppHost.home in each setUp, and open() starts every page from it.
     */
    private MainActivity main;
    private PrefsUtils prefs;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.home();
        prefs = PrefsUtils.getInstance(main);
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void pageShowsRawHtmlUnderItsSectionTitleAndSharesItsText() {
        StringHtmlActivity page = open("Bayram", "Bayram Namazı");
        ShadowWebView.LoadDataWithBaseURL loaded =
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        // With this base URL, relative references in the page's HTML resolve against the app's raw
        // resources.
        assertEquals("file:///android_res/raw/", loaded.baseUrl);
        assertTrue(loaded.data.contains("<h2>Bayram Namazı</h2>"));
        assertEquals("Bayram", page.getSupportActionBar().getTitle().toString());
        assertEquals("Bayram Namazı", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The play button shows only on the Teşrik Tekbiri page.
        assertEquals(View.GONE, page.findViewById(R.id.btnPlay).getVisibility());

        shadowOf(page).clickMenuItem(R.id.action_share);
        Intent share = AppHost.nextIntent(page);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Kurban Rehberi - Bayram Namazı", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bayram Namazı\n\n"));
    }

    @Test
    public void fontDialogStartsAtTheSavedStepAndOkSavesTheNewSize() {
        StringHtmlActivity page = open("Kurban Rehberi", "Kurban Nedir?");
        SeekBar seekBar = openSizeDialog(page);
        // Step 5 is where a page starts with no saved step, and the zoom formula turns it into
        // 100.
        assertEquals(5, seekBar.getProgress());
        seekBar.setProgress(7);
        // Moving the bar changes the zoom before OK is pressed: 50 + 10 × 7 = 120.
        assertEquals(120, textZoom(page));
        clickSizeDialog(DialogAction.POSITIVE);
        assertEquals(7, prefs.getInt(PrefsUtils.TEXT_SIZE_SEEK_STEP));
        assertEquals(120, prefs.getInt(PrefsUtils.TEXT_SIZE_ZOOM_LVL));

        // Reopening the dialog starts from the saved step, not from 5.
        assertEquals(7, openSizeDialog(page).getProgress());
    }

    @Test
    public void cancelPutsTheZoomBackAndOkUnmovedKeepsTheSize() {
        StringHtmlActivity page = open("Kurban Rehberi", "Kurban Nedir?");
        openSizeDialog(page).setProgress(2);
        // Step 2 would have given 70; cancel puts the zoom back to 100, the value before the
        // dialog opened.
        clickSizeDialog(DialogAction.NEGATIVE);
        assertEquals(100, textZoom(page));

        openSizeDialog(page);
        clickSizeDialog(DialogAction.POSITIVE);
        // Pressing OK with the bar unmoved leaves step 5 and zoom 100.
        assertEquals(5, prefs.getTextSizeStep(PrefsUtils.TEXT_SIZE_SEEK_STEP));
        assertEquals(100, prefs.getWebViewZoomLevel(PrefsUtils.TEXT_SIZE_ZOOM_LVL));
        assertEquals(100, textZoom(page));
    }

    @Test
    public void eachSeekStepAddsTenPercentOfTextZoom() {
        StringHtmlActivity page = open("Kurban Rehberi", "Kurban Nedir?");
        SeekBar seekBar = openSizeDialog(page);
        for (int step = 0; step <= 10; step++) {
            seekBar.setProgress(step);
            // Step 0 gives 50, step 5 gives 100 and step 10 gives 150.
            assertEquals("step " + step, 50 + 10 * step, textZoom(page));
        }
    }

    @Test
    public void tesrikTekbiriPlayStartsAndStopsTheRecitation() {
        // MediaInfo(3000, 0) gives the sound a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + main.getPackageName() + "/" + R.raw.tesrik_tekbiri_sound),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        final AtomicReference<MediaPlayer> player = new AtomicReference<>();
        // Captures the MediaPlayer the page creates, so the test can ask it for its state.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                player.set(mediaPlayer);
            }
        });
        StringHtmlActivity page = open("Bayram", "Teşrik Tekbiri");
        TextView play = (TextView) page.findViewById(R.id.btnPlay);
        assertEquals(View.VISIBLE, play.getVisibility());

        click(play);
        assertTrue(player.get().isPlaying());
        assertEquals(R.drawable.ic_stop_white_24dp, icon(play));
        click(play);
        // Tapping while playing stops the player outright rather than pausing it.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player.get()).getState());
        assertEquals(R.drawable.ic_play_white_24dp, icon(play));

        click(play);
        assertTrue(player.get().isPlaying());
        // Four seconds outlast the 3000 ms duration, so playback completes and the icon turns back
        // to play by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(R.drawable.ic_play_white_24dp, icon(play));
    }

    /**
     * Matches the section header on the menu JSON's top level, then the page header among that
     * section's children. A missing pair fails with an AssertionError that names both.
     */
    private StringHtmlActivity open(String section, String header) {
        for (MenuModel.Children parent : JsonUtils.loadMenuFromJson(main).childrenList) {
            if (parent.header.equals(section)) {
                for (MenuModel.Children child : parent.childrenList) {
                    if (child.header.equals(header)) {
                        MenuUtils.parseClickEvent(main, child);
                        return AppHost.next(main, StringHtmlActivity.class);
                    }
                }
            }
        }
        throw new AssertionError("menu.json has no page " + section + " / " + header);
    }

    /**
     * The page's settings menu item opens the size dialog, and its SeekBar is found in the newest
     * dialog.
     */
    private static SeekBar openSizeDialog(StringHtmlActivity page) {
        shadowOf(page).clickMenuItem(R.id.action_settings);
        return (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar);
    }

    private static void clickSizeDialog(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
        // Idles so the work the button posts has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int textZoom(StringHtmlActivity page) {
        return ((WebView) page.findViewById(R.id.webView)).getSettings().getTextZoom();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(TextView view) {
        // Index 0 is the left compound drawable, and the shadow gives the resource id it was
        // created from.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }
}
