/*
 * Base class for the app's screens. It provides transition helpers, starting and finishing, and
 * handling of the home button. Every transition call is gated on API 21 or higher; on older
 * devices the helpers fall back to a plain finish or startActivityForResult, or they do nothing.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.transition.Slide;
import android.view.MenuItem;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each given view id is left out of the explode animation, so those views stay in place. A
     * null array applies the explode to all views.
     */
    public void setExplosionTransition(Integer... views) {
        if (Build.VERSION.SDK_INT >= 21) {
            Explode explode = new Explode();

            if (views != null) {
                for (int view : views) {
                    explode.excludeTarget(view, true);
                }
            }

            // One Explode object serves as both the exit and the enter transition of this window.
            getWindow().setExitTransition(explode);
            getWindow().setEnterTransition(explode);
        }
    }

    /**
     * side is a Gravity edge passed to Slide; the same slide is also used when this screen
     * re-enters after a child activity closes.
     */
    public void setSlideTransition(int side) {
        if (Build.VERSION.SDK_INT >= 21) {
            Slide slide = new Slide(side);

            getWindow().setExitTransition(slide);
            getWindow().setEnterTransition(slide);
            getWindow().setReenterTransition(slide);
        }
    }

    /**
     * Starts the activity with no transition options, so the window transitions set above are not
     * used with a shared scene.
     */
    public void startActivityWithTransition(Intent intent) {

        startActivity(intent);

    }

    public void finishActivity() {

        if (Build.VERSION.SDK_INT >= 21) {

            // On API 21 and above, any running exit transition plays before the activity closes.
            finishAfterTransition();

        } else {
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow finishes the screen through finishActivity instead of
            // navigating to a parent.
            case android.R.id.home:
                finishActivity();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The result comes back to this activity's onActivityResult; the scene transition bundle is
     * added only on LOLLIPOP and above.
     */
    public void startActivityWithTransitionForResult(Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same as the activity version, but the fragment starts the request, so the result is
     * delivered to the fragment.
     */
    public void startActivityWithTransitionForResult(Fragment fragment, Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
