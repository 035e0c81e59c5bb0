/*
 * Binds a SelectSiteFragment's views by passing target, finder and source to
 * SelectSiteFragment_ViewBinding, whose Unbinder later releases them.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectSiteFragment_ViewBinder implements ViewBinder<SelectSiteFragment> {
  @Override
  public Unbinder bind(final Finder finder, final SelectSiteFragment target, Object source) {
    return new SelectSiteFragment_ViewBinding<>(target, finder, source);
  }
}
