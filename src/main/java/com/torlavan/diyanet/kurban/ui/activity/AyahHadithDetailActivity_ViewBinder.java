package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a fresh binding for AyahHadithDetailActivity on every bind call.
 */
public final class AyahHadithDetailActivity_ViewBinder implements ViewBinder<AyahHadithDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AyahHadithDetailActivity target, Object source) {
    return new AyahHadithDetailActivity_ViewBinding<>(target, finder, source);
  }
}
