/*
 * Creates an OnlineDonationActivity_ViewBinding for the activity, and that binding serves as the
 * Unbinder that later releases the bound views.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineDonationActivity_ViewBinder implements ViewBinder<OnlineDonationActivity> {
  @Override
  public Unbinder bind(Finder finder, OnlineDonationActivity target, Object source) {
    return new OnlineDonationActivity_ViewBinding<>(target, finder, source);
  }
}
