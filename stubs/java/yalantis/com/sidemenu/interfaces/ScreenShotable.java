// Stand-in for the Yalantis Side-Menu library (yalantis.com.sidemenu), written for this project from its callers.
package yalantis.com.sidemenu.interfaces;

import android.graphics.Bitmap;

/** Content that can take a screenshot of itself for the menu's switch animation. */
public interface ScreenShotable {
    void takeScreenShot();

    Bitmap getBitmap();
}
