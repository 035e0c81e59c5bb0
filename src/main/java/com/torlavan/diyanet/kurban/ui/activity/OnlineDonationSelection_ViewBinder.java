/*
 * Creates the binding that attaches an OnlineDonationSelection to its views from the given source
 * and returns it as the Unbinder for later release.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineDonationSelection_ViewBinder implements ViewBinder<OnlineDonationSelection> {
  @Override
  public Unbinder bind(Finder finder, OnlineDonationSelection target, Object source) {
    return new OnlineDonationSelection_ViewBinding<>(target, finder, source);
  }
}
