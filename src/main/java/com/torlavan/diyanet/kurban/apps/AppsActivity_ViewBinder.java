/*
 * Gives ButterKnife the binding for AppsActivity by wrapping the target, finder and source in an
 * AppsActivity_ViewBinding.
 */
package com.torlavan.diyanet.kurban.apps;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppsActivity_ViewBinder implements ViewBinder<AppsActivity> {
  @Override public Unbinder bind(Finder finder, AppsActivity target, Object source) {
    return new AppsActivity_ViewBinding<>(target, finder, source);
  }
}
