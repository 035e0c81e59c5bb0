/*
 * Loads the shipped menu through JsonUtils and feeds its items to MenuUtils.parseClickEvent,
 * checking which screen each content type opens and what extras it carries. route clicks one
 * top-level item, asserts the activity it started and that nothing else followed. item looks up an
 * entry by exact header and fails the test when there is none.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.activity.AyahHadithActivity;
import com.torlavan.diyanet.kurban.ui.activity.HolidayPrayerTimeActivity;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.activity.MenuListActivity;
import com.torlavan.diyanet.kurban.ui.activity.PosterActivity;
import com.torlavan.diyanet.kurban.ui.activity.SiteSelectionIKYSActivity;
import com.torlavan.diyanet.kurban.ui.activity.StringHtmlActivity;
import com.torlavan.diyanet.kurban.util.JsonUtils;
import com.torlavan.diyanet.kurban.util.MenuUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** The menu JSON's items open their screens through MenuUtils. */
@RunWith(RobolectricTestRunner.class)
public class MenuRoutingTest {

    private MainActivity main;
    private List<MenuModel.Children> menu;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        main = AppHost.home();
        // Only the top level is kept, so item cannot find entries nested under another item.
        menu = JsonUtils.loadMenuFromJson(main).childrenList;
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void itemWithChildrenOpensTheirListAndARowOpensItsPage() {
        MenuUtils.parseClickEvent(main, item("Kurban Rehberi"));
        MenuListActivity list = AppHost.next(main, MenuListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // getChildCount counts the row views laid out, here all three children of the guide.
        assertEquals(3, rows.getChildCount());
        assertEquals("Kesim Adabı", ((TextView) rows.getChildAt(2).findViewById(R.id.text)).getText().toString());

        // A row is clicked in the list screen just started, so the next intent is read from that
        // activity, not from main.
        rows.getChildAt(2).performClick();
        Intent page = AppHost.nextIntent(list);
        assertEquals(StringHtmlActivity.class.getName(), page.getComponent().getClassName());
        // The row passes its Children wrapped by Parceler; unwrapping recovers it so its file
        // field can be checked.
        MenuModel.Children shown = Parcels.unwrap(page.getParcelableExtra(StringHtmlActivity.EXTRA_CHILDREN));
        assertEquals("kesim_adabi", shown.file);
    }

    @Test
    public void eachContentTypeOpensItsScreen() {
        Intent page = route("Kurban Duası", StringHtmlActivity.class);
        assertEquals("kurban_duasi", ((MenuModel.Children) Parcels.unwrap(
                page.getParcelableExtra(StringHtmlActivity.EXTRA_CHILDREN))).file);
        route("Afiş", PosterActivity.class);
        route("Ayet ve Hadisler", AyahHadithActivity.class);
        // Sale places and slaughter places share one screen and differ only in the "type" extra, 1
        // or 2; the default 0 means the extra is missing.
        assertEquals(1, route("Kurban Satış Yerleri", SiteSelectionIKYSActivity.class).getIntExtra("type", 0));
        assertEquals(2, route("Kurban Kesim Yerleri", SiteSelectionIKYSActivity.class).getIntExtra("type", 0));
        route("Bayram Namazı Vakitleri", HolidayPrayerTimeActivity.class);
    }

    private Intent route(String header, Class<?> screen) {
        MenuUtils.parseClickEvent(main, item(header));
        Intent intent = AppHost.nextIntent(main);
        // The header is the failure message, naming which menu item routed wrongly.
        assertEquals(header, screen.getName(), intent.getComponent().getClassName());
        // A second null read proves one click started exactly one screen.
        assertNull(header + " started a second screen", AppHost.nextIntent(main));
        return intent;
    }

    private MenuModel.Children item(String header) {
        for (MenuModel.Children child : menu) {
            if (child.header.equals(header)) {
                return child;
            }
        }
        // Throwing instead of calling fail lets the method compile without a trailing return.
        throw new AssertionError("menu.json has no item " + header);
    }
}
