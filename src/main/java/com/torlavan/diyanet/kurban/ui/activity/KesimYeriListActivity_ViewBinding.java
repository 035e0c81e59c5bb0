/*
 * Assigns a KesimYeriListActivity's toolbar, progress bar and RecyclerView from source, and nulls
 * them in unbind. The target field doubles as the used-once flag: unbind sets it to null, so a
 * second call finds it null and throws.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the toolbar, progress bar and list of a KesimYeriListActivity.
 */
public class KesimYeriListActivity_ViewBinding<T extends KesimYeriListActivity> implements Unbinder {
  protected T target;

  /**
   * The binding keeps the target so unbind can reach the same fields later; each view is required
   * and type-checked.
   */
  public KesimYeriListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.progressBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
