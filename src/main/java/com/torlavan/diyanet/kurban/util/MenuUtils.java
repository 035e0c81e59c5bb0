/*
 * Routes a tapped menu entry to the screen that matches its content type code by starting an
 * activity from the host. Type "1" entries open a nested list when they have children and an HTML
 * page when they don't. The other known codes open fixed screens, and two of them share one
 * site-selection activity that is told apart only by an int extra.
 */
package com.torlavan.diyanet.kurban.util;

import android.content.Intent;

import com.torlavan.diyanet.kurban.data.model.MenuModel;
import com.torlavan.diyanet.kurban.ui.activity.AyahHadithActivity;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;
import com.torlavan.diyanet.kurban.ui.activity.HolidayPrayerTimeActivity;
import com.torlavan.diyanet.kurban.ui.activity.MenuListActivity;
import com.torlavan.diyanet.kurban.ui.activity.PosterActivity;
import com.torlavan.diyanet.kurban.ui.activity.SiteSelectionIKYSActivity;
import com.torlavan.diyanet.kurban.ui.activity.StringHtmlActivity;

import org.parceler.Parcels;

public class MenuUtils {
    private static final String TYPE_HTML_STRING = "1";
    private static final String TYPE_HTML_AFIS = "2";
    private static final String TYPE_HTML_AYAH_HADITH = "3";
    private static final String TYPE_HTML_MARKET_POINTS = "4";
    private static final String TYPE_HTML_SLAUGHTER_PLACES = "5";
    private static final String TYPE_HTML_PRAYER_TIME = "6";

    /**
     * The destination is chosen by comparing contentType with the string constants above; a code
     * that matches none of them falls through the switch and starts nothing, and a null
     * contentType makes the String switch throw a NullPointerException.
     */
    public static void parseClickEvent(BaseActivity host, MenuModel.Children category) {

        switch (category.contentType) {
            case TYPE_HTML_STRING:
                // A null or empty childrenList is treated as a leaf, so the entry goes to
                // StringHtmlActivity instead of MenuListActivity; either way the whole entry is
                // wrapped with Parceler so the target can read it back from the extra.
                if (category.childrenList != null && category.childrenList.size() > 0) {
                    Intent intent = new Intent(host, MenuListActivity.class);
                    intent.putExtra(MenuListActivity.EXTRA_CHILDREN, Parcels.wrap(category));
                    host.startActivityWithTransition(intent);
                } else {
                    Intent intent = new Intent(host, StringHtmlActivity.class);
                    intent.putExtra(StringHtmlActivity.EXTRA_CHILDREN, Parcels.wrap(category));
                    host.startActivityWithTransition(intent);
                }
                break;
            case TYPE_HTML_AFIS:
                // Unlike every other branch, this one uses plain startActivity, so the host's
                // transition is not applied to the poster screen.
                host.startActivity(new Intent(host, PosterActivity.class));
                break;
            case TYPE_HTML_AYAH_HADITH:
                host.startActivityWithTransition(new Intent(host, AyahHadithActivity.class));
                break;
            case TYPE_HTML_MARKET_POINTS:
                Intent marketPoints = new Intent(host, SiteSelectionIKYSActivity.class);
                // Market points and slaughter places open the same activity, and the int "type"
                // extra (1 here, 2 below) is the only thing that tells the two apart.
                marketPoints.putExtra("type", 1);
                host.startActivityWithTransition(marketPoints);
                break;
            case TYPE_HTML_SLAUGHTER_PLACES:
                Intent slaughter = new Intent(host, SiteSelectionIKYSActivity.class);
                slaughter.putExtra("type", 2);
                host.startActivityWithTransition(slaughter);
                break;
            case TYPE_HTML_PRAYER_TIME:
                host.startActivityWithTransition(new Intent(host, HolidayPrayerTimeActivity.class));
                break;
        }

    }

}
