/*
 * Hands a menu row holder to its binding: `bind` creates a `MenuAdapter$MenuVH_ViewBinding`, which
 * looks up the title and image views in `source`.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuAdapter$MenuVH_ViewBinder implements ViewBinder<MenuAdapter.MenuVH> {
  @Override
  public Unbinder bind(Finder finder, MenuAdapter.MenuVH target, Object source) {
    return new MenuAdapter$MenuVH_ViewBinding<>(target, finder, source);
  }
}
