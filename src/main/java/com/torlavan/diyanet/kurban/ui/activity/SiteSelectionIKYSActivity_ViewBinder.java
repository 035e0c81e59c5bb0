/*
 * Creates the binding that attaches a SiteSelectionIKYSActivity to its views from the given source
 * and returns it as the Unbinder to call later.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteSelectionIKYSActivity_ViewBinder implements ViewBinder<SiteSelectionIKYSActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteSelectionIKYSActivity target, Object source) {
    return new SiteSelectionIKYSActivity_ViewBinding<>(target, finder, source);
  }
}
