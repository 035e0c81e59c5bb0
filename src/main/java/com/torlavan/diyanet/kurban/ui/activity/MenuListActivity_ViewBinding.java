/*
 * Assigns a MenuListActivity's toolbar and RecyclerView from source and clears both in unbind. The
 * constructor must run against a view tree that holds both ids.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the toolbar and list of a MenuListActivity; unbind may run only once.
 */
public class MenuListActivity_ViewBinding<T extends MenuListActivity> implements Unbinder {
  protected T target;

  public MenuListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and checking it for null makes a repeated unbind fail loudly
    // instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
