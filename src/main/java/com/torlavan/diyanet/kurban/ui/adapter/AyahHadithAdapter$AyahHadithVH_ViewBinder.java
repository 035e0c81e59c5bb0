/*
 * Implements ButterKnife's ViewBinder for the adapter's row holder: it constructs the matching
 * ViewBinding, which fills the holder's three text views and later clears them.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AyahHadithAdapter$AyahHadithVH_ViewBinder implements ViewBinder<AyahHadithAdapter.AyahHadithVH> {
  @Override
  public Unbinder bind(Finder finder, AyahHadithAdapter.AyahHadithVH target,
      Object source) {
    return new AyahHadithAdapter$AyahHadithVH_ViewBinding<>(target, finder, source);
  }
}
