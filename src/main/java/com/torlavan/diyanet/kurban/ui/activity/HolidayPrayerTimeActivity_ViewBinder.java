package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the HolidayPrayerTimeActivity binding. The caller keeps the Unbinder to release the views.
 */
public final class HolidayPrayerTimeActivity_ViewBinder implements ViewBinder<HolidayPrayerTimeActivity> {
  @Override
  public Unbinder bind(Finder finder, HolidayPrayerTimeActivity target, Object source) {
    return new HolidayPrayerTimeActivity_ViewBinding<>(target, finder, source);
  }
}
