/*
 * Opens the poster screen through the menu's Afiş item, as a user's tap would, then checks which
 * image resource it shows and that its close button finishes it.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.activity.PosterActivity;
import com.torlavan.diyanet.kurban.util.JsonUtils;
import com.torlavan.diyanet.kurban.util.MenuUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's poster item shows the poster, and its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void posterShowsAndCloseFinishesIt() {
        MainActivity main = AppHost.home();
        // Every item with this header is clicked; with none, AppHost.next below fails, and with
        // two, a second screen would start.
        for (MenuModel.Children item : JsonUtils.loadMenuFromJson(main).childrenList) {
            if (item.header.equals("Afiş")) {
                MenuUtils.parseClickEvent(main, item);
            }
        }
        PosterActivity poster = AppHost.next(main, PosterActivity.class);
        ImageView image = (ImageView) poster.findViewById(R.id.imgPoster);
        // getCreatedFromResId reports the drawable resource the image was loaded from, so the
        // check does not depend on pixels.
        assertEquals(R.drawable.afis, shadowOf(image.getDrawable()).getCreatedFromResId());

        poster.findViewById(R.id.btnClose).performClick();
        // The close click may post its work, so the looper runs before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(poster.isFinishing());
    }
}
