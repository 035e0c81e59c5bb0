/*
 * Butter Knife binding for AyahHadithFragment. The constructor looks up the required views in
 * source and writes them into the fragment's fields, and unbind nulls those fields and drops the
 * target.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the fragment's list and progress view from its inflated layout.
 */
public class AyahHadithFragment_ViewBinding<T extends AyahHadithFragment> implements Unbinder {
  protected T target;

  public AyahHadithFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or holds another view type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressBar = null;

    this.target = null;
  }
}
