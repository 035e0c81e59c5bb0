/*
 * Binds a SelectIKYSSiteFragment's views by passing target, finder and source to
 * SelectIKYSSiteFragment_ViewBinding, whose Unbinder later releases them.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectIKYSSiteFragment_ViewBinder implements ViewBinder<SelectIKYSSiteFragment> {
  @Override
  public Unbinder bind(final Finder finder, final SelectIKYSSiteFragment target, Object source) {
    return new SelectIKYSSiteFragment_ViewBinding<>(target, finder, source);
  }
}
