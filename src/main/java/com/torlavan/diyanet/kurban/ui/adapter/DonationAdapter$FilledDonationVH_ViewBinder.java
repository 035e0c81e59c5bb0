/*
 * Hands a filled donation row holder to its binding. `bind` creates a
 * `DonationAdapter$FilledDonationVH_ViewBinding`, which looks up the holder's views in `source`,
 * and returns it as the `Unbinder`.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DonationAdapter$FilledDonationVH_ViewBinder implements ViewBinder<DonationAdapter.FilledDonationVH> {
  @Override
  public Unbinder bind(Finder finder, DonationAdapter.FilledDonationVH target, Object source) {
    return new DonationAdapter$FilledDonationVH_ViewBinding<>(target, finder, source);
  }
}
