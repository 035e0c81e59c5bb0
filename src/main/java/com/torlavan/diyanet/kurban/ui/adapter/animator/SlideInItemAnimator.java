/*
 * Places each added row a third of the root view's width to the left and fully transparent. It
 * then animates the row into place at full opacity over the add duration and reports the add as
 * finished when the animation ends.
 */
package com.torlavan.diyanet.kurban.ui.adapter.animator;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Slides added rows in from the left while they fade in; other changes animate as by default.
 */
public class SlideInItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Example: a root view 1080 px wide starts the row at -360 px.
        holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth() / 3f);
        holder.itemView.setAlpha(0f);
        holder.itemView.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(getAddDuration())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after the slide ends, so the RecyclerView learns the add is
                        // over at the right moment.
                        dispatchAddFinished(holder);
                    }
                })
                .start();
        return false;
    }
}
