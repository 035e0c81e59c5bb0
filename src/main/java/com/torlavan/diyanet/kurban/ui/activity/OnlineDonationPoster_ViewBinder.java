/*
 * Creates the binding that attaches an OnlineDonationPoster to its views from the given source and
 * returns it as the Unbinder that releases them.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineDonationPoster_ViewBinder implements ViewBinder<OnlineDonationPoster> {
  @Override
  public Unbinder bind(Finder finder, OnlineDonationPoster target, Object source) {
    return new OnlineDonationPoster_ViewBinding<>(target, finder, source);
  }
}
