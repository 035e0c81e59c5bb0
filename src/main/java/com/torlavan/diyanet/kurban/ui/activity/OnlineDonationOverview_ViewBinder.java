/*
 * Creates an OnlineDonationOverview_ViewBinding for the overview screen, and that binding is
 * returned as the Unbinder that later clears its views.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineDonationOverview_ViewBinder implements ViewBinder<OnlineDonationOverview> {
  @Override
  public Unbinder bind(Finder finder, OnlineDonationOverview target, Object source) {
    return new OnlineDonationOverview_ViewBinding<>(target, finder, source);
  }
}
