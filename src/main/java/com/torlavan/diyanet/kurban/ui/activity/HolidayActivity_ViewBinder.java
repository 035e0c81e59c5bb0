package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the HolidayActivity binding. The caller keeps the Unbinder to release the views.
 */
public final class HolidayActivity_ViewBinder implements ViewBinder<HolidayActivity> {
  @Override
  public Unbinder bind(Finder finder, HolidayActivity target, Object source) {
    return new HolidayActivity_ViewBinding<>(target, finder, source);
  }
}
