/*
 * Creates the binding that attaches a PosterActivity to its views from the given source and
 * returns it as its Unbinder.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PosterActivity_ViewBinder implements ViewBinder<PosterActivity> {
  @Override
  public Unbinder bind(Finder finder, PosterActivity target, Object source) {
    return new PosterActivity_ViewBinding<>(target, finder, source);
  }
}
