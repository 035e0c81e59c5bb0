package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for AyahHadithActivity. The returned Unbinder clears it later.
 */
public final class AyahHadithActivity_ViewBinder implements ViewBinder<AyahHadithActivity> {
  @Override
  public Unbinder bind(Finder finder, AyahHadithActivity target, Object source) {
    return new AyahHadithActivity_ViewBinding<>(target, finder, source);
  }
}
