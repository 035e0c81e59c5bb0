/*
 * Creates the MenuListActivity view binding for ButterKnife; the returned Unbinder releases the
 * bound toolbar and list.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuListActivity_ViewBinder implements ViewBinder<MenuListActivity> {
  @Override
  public Unbinder bind(Finder finder, MenuListActivity target, Object source) {
    return new MenuListActivity_ViewBinding<>(target, finder, source);
  }
}
