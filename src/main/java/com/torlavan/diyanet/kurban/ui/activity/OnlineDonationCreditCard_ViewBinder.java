/*
 * Creates an OnlineDonationCreditCard_ViewBinding for the card screen, and the binding returned is
 * what later clears its views.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineDonationCreditCard_ViewBinder implements ViewBinder<OnlineDonationCreditCard> {
  @Override
  public Unbinder bind(Finder finder, OnlineDonationCreditCard target, Object source) {
    return new OnlineDonationCreditCard_ViewBinding<>(target, finder, source);
  }
}
