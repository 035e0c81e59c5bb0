/*
 * Binds only the toolbar of an OnlineDonationActivity. unbind nulls it and the stored target, and
 * throws if the binding was already cleared.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the toolbar of an OnlineDonationActivity; unbind may run only once.
 */
public class OnlineDonationActivity_ViewBinding<T extends OnlineDonationActivity> implements Unbinder {
  protected T target;

  public OnlineDonationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    // Dropping the target is what marks this binding as used up.
    this.target = null;
  }
}
