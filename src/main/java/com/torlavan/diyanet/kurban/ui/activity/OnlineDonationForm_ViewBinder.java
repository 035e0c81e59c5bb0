/*
 * Creates an OnlineDonationForm_ViewBinding for the donation list screen; that binding is what
 * later releases its bound views.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineDonationForm_ViewBinder implements ViewBinder<OnlineDonationForm> {
  @Override
  public Unbinder bind(Finder finder, OnlineDonationForm target, Object source) {
    return new OnlineDonationForm_ViewBinding<>(target, finder, source);
  }
}
