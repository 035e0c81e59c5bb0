/*
 * Creates the KesimYeriListActivity view binding for ButterKnife; the returned Unbinder releases
 * the bound toolbar, progress bar and list.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KesimYeriListActivity_ViewBinder implements ViewBinder<KesimYeriListActivity> {
  @Override
  public Unbinder bind(Finder finder, KesimYeriListActivity target, Object source) {
    return new KesimYeriListActivity_ViewBinding<>(target, finder, source);
  }
}
