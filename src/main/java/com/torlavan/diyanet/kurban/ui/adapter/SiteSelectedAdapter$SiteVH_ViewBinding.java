/*
 * Fills the four view fields of a SiteVH from source when it is constructed, and nulls them again
 * on unbind. It keeps the target only between those two calls.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class SiteSelectedAdapter$SiteVH_ViewBinding<T extends SiteSelectedAdapter.SiteVH> implements Unbinder {
  protected T target;

  public SiteSelectedAdapter$SiteVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so findRequiredViewAsType fails, naming the quoted field, if the id
    // is absent from source or the view is not of the given class.
    target.txtCityName = finder.findRequiredViewAsType(source, R.id.txtCityName, "field 'txtCityName'", TextView.class);
    target.txtCountyName = finder.findRequiredViewAsType(source, R.id.txtCountyName, "field 'txtCountyName'", TextView.class);
    target.txtDate = finder.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because the first one cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCityName = null;
    target.txtCountyName = null;
    target.txtDate = null;
    target.container = null;

    this.target = null;
  }
}
