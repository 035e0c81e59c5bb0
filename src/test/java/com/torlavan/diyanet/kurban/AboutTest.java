package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.ui.activity.AboutActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About shows version and copyright, and each of its six actions sends its intent. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private AboutActivity about;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the singletons pick up this test's context.
        AppHost.reset();
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void showsVersionAndCopyrightAndEachActionSendsItsIntent() {
        assertEquals("Sürüm 1.0", text(R.id.versionTxt));
        // Reads the year from the calendar at run time, so the check passes in any year.
        assertTrue(text(R.id.copyrightTxt).startsWith("© " + Calendar.getInstance().get(Calendar.YEAR) + " "));

        assertView("https://www.facebook.com/", tap(R.id.facebookImg));
        assertView("https://twitter.com/", tap(R.id.twitterImg));
        assertView("https://site.example/", tap(R.id.websiteTxt));
        assertView("market://details?id=com.torlavan.diyanet.kurban", tap(R.id.rateLayout));

        Intent chooser = tap(R.id.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as an extra, so the test unwraps it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.torlavan.diyanet.kurban"));

        Intent feedback = tap(R.id.feedbackLayout);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:iletisim@site.example", feedback.getDataString());
    }

    private Intent tap(int id) {
        // performClick runs the click synchronously, and idling the main looper then runs anything
        // the click posted.
        about.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the next started intent off the queue, so every tap is matched to its
        // own intent.
        return AppHost.nextIntent(about);
    }

    private String text(int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
