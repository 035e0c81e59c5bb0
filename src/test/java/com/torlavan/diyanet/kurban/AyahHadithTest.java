/*
 * Walks from the home screen's menu to the ayah and hadith screen and checks both tabs' row titles
 * against the lists the utility class returns. It then opens the second hadith's detail and its
 * share intent. The menu is read from the same JSON the app loads, and the click goes through the
 * menu's own click handler, so the test follows the real navigation path. Helpers reach the
 * recycler view inside each pager page and read text views by id from either a view or an
 * activity.
 */
package com.torlavan.diyanet.kurban;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlavan.diyanet.kurban.data.model.AyahHadithModel;
import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.activity.AyahHadithActivity;
import com.torlavan.diyanet.kurban.ui.activity.AyahHadithDetailActivity;
import com.torlavan.diyanet.kurban.ui.activity.MainActivity;
import com.torlavan.diyanet.kurban.ui.adapter.PagerAdapter;
import com.torlavan.diyanet.kurban.util.AyahHadithUtils;
import com.torlavan.diyanet.kurban.util.JsonUtils;
import com.torlavan.diyanet.kurban.util.MenuUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two tabs list the ayahs and hadiths; a row opens its detail, which shares its text. */
@RunWith(RobolectricTestRunner.class)
public class AyahHadithTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        AppHost.finish();
    }

    @Test
    public void tabsListAyahsAndHadithsAndARowOpensItsSharableDetail() {
        MainActivity main = AppHost.home();
        // Only the entry whose header matches is clicked; if no header matched, nothing would be
        // clicked and no screen would open.
        for (MenuModel.Children item : JsonUtils.loadMenuFromJson(main).childrenList) {
            if (item.header.equals("Ayet ve Hadisler")) {
                MenuUtils.parseClickEvent(main, item);
            }
        }
        AyahHadithActivity screen = AppHost.next(main, AyahHadithActivity.class);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Ayetler", tabs.getTabAt(0).getText().toString());
        assertEquals("Hadisler", tabs.getTabAt(1).getText().toString());
        // Expected rows come from AyahHadithUtils itself, so the check is that every item is bound
        // in order, not that the texts have particular values.
        assertTitles(AyahHadithUtils.getAyahList(), rows(screen, 0));
        List<AyahHadithModel> hadiths = AyahHadithUtils.getHadithList();
        RecyclerView hadithRows = rows(screen, 1);
        assertTitles(hadiths, hadithRows);

        // Index one is used so that a wrong position, such as always opening the first item, shows
        // up as a mismatch in the detail texts.
        hadithRows.getChildAt(1).performClick();
        AyahHadithDetailActivity detail = AppHost.next(screen, AyahHadithDetailActivity.class);
        assertEquals(hadiths.get(1).arabic, text(detail, R.id.txtArabic));
        assertEquals(hadiths.get(1).turkish, text(detail, R.id.txtTurkish));

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = AppHost.nextIntent(detail);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Kurban Rehberi - " + hadiths.get(1).title, share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text joins the Arabic and Turkish texts with a blank line, and the subject
        // puts a fixed prefix before the item title.
        assertEquals(hadiths.get(1).arabic + "\n\n" + hadiths.get(1).turkish,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static RecyclerView rows(AyahHadithActivity screen, int tab) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        View page = ((PagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    private static void assertTitles(List<AyahHadithModel> expected, RecyclerView rows) {
        assertEquals(expected.size(), rows.getChildCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).title, text(rows.getChildAt(i), R.id.txtTitle));
        }
    }

    /**
     * Accepts either a row view or an activity, since both have findViewById but share no common
     * type for it.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof View ? ((View) parent).findViewById(id)
                : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
