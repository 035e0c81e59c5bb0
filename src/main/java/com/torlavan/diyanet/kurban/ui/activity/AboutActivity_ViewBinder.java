/*
 * Butter Knife entry point for AboutActivity: bind simply creates an AboutActivity_ViewBinding,
 * which does all the lookups and acts as the Unbinder.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
