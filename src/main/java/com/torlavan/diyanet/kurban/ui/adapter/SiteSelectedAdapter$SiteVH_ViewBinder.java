/*
 * Gives ButterKnife the binder for a SiteSelectedAdapter row holder: bind creates a
 * SiteVH_ViewBinding that finds that holder's views inside source.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteSelectedAdapter$SiteVH_ViewBinder implements ViewBinder<SiteSelectedAdapter.SiteVH> {
  @Override
  public Unbinder bind(Finder finder, SiteSelectedAdapter.SiteVH target, Object source) {
    return new SiteSelectedAdapter$SiteVH_ViewBinding<>(target, finder, source);
  }
}
