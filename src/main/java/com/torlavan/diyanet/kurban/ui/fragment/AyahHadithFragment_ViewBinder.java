/*
 * Gives ButterKnife the binder for AyahHadithFragment: bind creates an
 * AyahHadithFragment_ViewBinding for that fragment's views within source.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AyahHadithFragment_ViewBinder implements ViewBinder<AyahHadithFragment> {
  @Override
  public Unbinder bind(Finder finder, AyahHadithFragment target, Object source) {
    return new AyahHadithFragment_ViewBinding<>(target, finder, source);
  }
}
