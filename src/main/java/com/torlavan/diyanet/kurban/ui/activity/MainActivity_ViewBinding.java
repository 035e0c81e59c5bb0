/*
 * Binds MainActivity's toolbar, drawer layout and left drawer panel from source, each looked up by
 * id and checked for its class. unbind reverses this by nulling the three fields and the target.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills MainActivity's toolbar, drawer layout and left drawer; unbind may run only once.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The third argument is only the field name used in the error message when the lookup fails;
    // the ids themselves use underscores.
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.leftDrawer = finder.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.drawerLayout = null;
    target.leftDrawer = null;

    this.target = null;
  }
}
