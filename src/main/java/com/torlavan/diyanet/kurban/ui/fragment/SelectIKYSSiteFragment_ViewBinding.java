/*
 * Butter Knife binding for SelectIKYSSiteFragment. The constructor writes the list, empty text and
 * progress bar from source into the fragment's fields, and unbind clears them in the same order
 * and then drops its own target.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the fragment's list, empty view and progress bar from its inflated layout.
 */
public class SelectIKYSSiteFragment_ViewBinding<T extends SelectIKYSSiteFragment> implements Unbinder {
  protected T target;

  public SelectIKYSSiteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails immediately when the id is missing or the view is not of the requested
    // type, so layout mistakes surface as soon as the fragment binds.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyView = null;
    target.progressBar = null;

    // Dropping the target keeps the binding from holding the fragment.
    this.target = null;
  }
}
