/*
 * Hands an unfilled donation form holder to its binding. `bind` creates a
 * `DonationAdapter$UnFilledDonationVH_ViewBinding`, which looks up the holder's views in `source`,
 * and returns it as the `Unbinder`.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DonationAdapter$UnFilledDonationVH_ViewBinder implements ViewBinder<DonationAdapter.UnFilledDonationVH> {
  @Override
  public Unbinder bind(Finder finder, DonationAdapter.UnFilledDonationVH target, Object source) {
    return new DonationAdapter$UnFilledDonationVH_ViewBinding<>(target, finder, source);
  }
}
