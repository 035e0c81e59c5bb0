/*
 * Looks up a menu row's text and image views into the holder's fields, both as required lookups,
 * and `unbind` nulls them once; a second `unbind` throws.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class MenuAdapter$MenuVH_ViewBinding<T extends MenuAdapter.MenuVH> implements Unbinder {
  protected T target;

  public MenuAdapter$MenuVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The `title` field is bound to the view whose id is `text`.
    target.title = finder.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.image = null;

    this.target = null;
  }
}
