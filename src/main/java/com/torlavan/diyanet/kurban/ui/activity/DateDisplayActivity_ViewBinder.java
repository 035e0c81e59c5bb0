/*
 * Butter Knife entry for DateDisplayActivity: bind only creates a DateDisplayActivity_ViewBinding,
 * which does the lookups and serves as the Unbinder.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DateDisplayActivity_ViewBinder implements ViewBinder<DateDisplayActivity> {
  @Override
  public Unbinder bind(Finder finder, DateDisplayActivity target, Object source) {
    return new DateDisplayActivity_ViewBinding<>(target, finder, source);
  }
}
