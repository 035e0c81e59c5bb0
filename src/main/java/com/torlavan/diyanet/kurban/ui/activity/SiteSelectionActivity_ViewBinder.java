/*
 * Creates the binding that attaches a SiteSelectionActivity to its views from the given source and
 * returns it as the Unbinder to call later.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteSelectionActivity_ViewBinder implements ViewBinder<SiteSelectionActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteSelectionActivity target, Object source) {
    return new SiteSelectionActivity_ViewBinding<>(target, finder, source);
  }
}
